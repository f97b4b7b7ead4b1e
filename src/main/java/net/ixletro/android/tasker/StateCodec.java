package net.ixletro.android.tasker;

public final class StateCodec {
    public static int getTypeId(String spec) {
        return 0;
    }

    public static boolean isFlagged(String spec) {
        return false;
    }

    public static int getFlags(String spec) {
        return 0;
    }

    public static int getMin(String spec) {
        return 0;
    }

    public static String getTypeName(int type) {
        return "";
    }

    public static int getCode(String spec) {
        return 0;
    }

    public static boolean hasFlag(String spec) {
        return false;
    }

    public static String getLabel(String spec) {
        return "";
    }

    public static int getLimit(String spec) {
        return 0;
    }

    public static int getKind(String spec) {
        return 0;
    }

    public static int getMinLength(String spec) {
        return 0;
    }
}
