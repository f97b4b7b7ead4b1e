/*
 * Immutable record of a fired event: the code plus its int arguments, each wrapped in an Arg in
 * the order given.
 */
package net.ixletro.android.tasker;

/**
 * One occurrence of an event: its code and its argument values.
 */
public class EventInstance {
    private final int code;
    private final Arg[] args;

    public EventInstance(int code, int... values) {
        this.code = code;
        // The array is as long as the varargs, so calling with no values gives zero arguments.
        args = new Arg[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = new Arg(values[i]);
        }
    }

    public int getCode() {
        return code;
    }

    public Arg getArg(int i) {
        // i must be below the number of values given at construction, or
        // ArrayIndexOutOfBoundsException is thrown.
        return args[i];
    }

    public static class Arg {
        private final int value;

        public Arg(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
