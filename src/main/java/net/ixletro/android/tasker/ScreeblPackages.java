/*
 * Constant package names and one broadcast action, read by other classes; nothing here runs code.
 */
package net.ixletro.android.tasker;

public final class ScreeblPackages {
    public static final String[] packages = {
            "com.keyes.screebl.full",
            "com.keyes.screebl.lite"
    };
    // Event 424's broadcast.
    public static final String action = "com.keyes.screebl.EVENT";
}
