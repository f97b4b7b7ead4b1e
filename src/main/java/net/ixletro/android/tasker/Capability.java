/*
 * Version gate for a feature the app offers only from a given Android release.
 */
package net.ixletro.android.tasker;

public final class Capability {
    // Quick settings tiles came with SDK 24.
    public static boolean hasQuickSettings() {
        return SystemUtil.getSdkVersion() >= 24;
    }
}
