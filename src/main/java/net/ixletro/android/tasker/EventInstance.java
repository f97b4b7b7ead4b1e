package net.ixletro.android.tasker;

public class EventInstance {
    public int getCode() {
        return 0;
    }

    public Arg getArg(int i) {
        return null;
    }

    public static class Arg {
        public int getValue() {
            return 0;
        }
    }
}
