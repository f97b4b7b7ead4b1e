package net.ixletro.android.tasker;

public final class NotifCodec {
    public static int convert(int value) {
        return value;
    }
}
