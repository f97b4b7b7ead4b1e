/*
 * Reads the kernel's CPU directory to tell whether governor settings exist and how many cores
 * there are.
 */
package net.ixletro.android.tasker;

import java.io.File;

public final class CpuUtil {

    private static final String CPU_DIR = "/sys/devices/system/cpu";

    // The kernel offers CPU frequency governors.
    public static boolean isSetCpuSupported() {
        // Only cpu0's governor file is checked.
        return new File(CPU_DIR + "/cpu0/cpufreq/scaling_governor").exists();
    }

    // The CPUs the kernel lists (cpu0, cpu1, ...), or the processors the runtime sees when the
    // list cannot be read.
    public static int getCpuCount() {
        // list() returns null when the directory cannot be read.
        String[] names = new File(CPU_DIR).list();
        int count = 0;
        if (names != null)
            for (int i = 0; i < names.length; i++)
                if (names[i].matches("cpu[0-9]+"))
                    count++;
        return (count > 0) ? count : Runtime.getRuntime().availableProcessors();
    }
}
