package net.ixletro.android.tasker;

public final class DisplayUtil {
    public static int toPixels(int dp) {
        return dp;
    }
}
