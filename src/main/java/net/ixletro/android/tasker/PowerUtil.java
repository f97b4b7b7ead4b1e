/*
 * Passes the command name to RootUtil.hasCommand and returns its answer.
 */
package net.ixletro.android.tasker;

public final class PowerUtil {
    // The named reboot command is on the PATH.
    public static boolean hasReboot(String command) {
        return RootUtil.hasCommand(command);
    }
}
