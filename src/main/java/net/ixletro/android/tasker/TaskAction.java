/*
 * Models one task action as a numeric code with typed arguments. Plain Java values are converted
 * to Arg subclasses when the action is built. Callers read an argument's kind with getArgKind and
 * then fetch it through the getter for that kind. The menu item list is the only part that can
 * change, through setList after construction.
 */
package net.ixletro.android.tasker;

import java.util.List;

/**
 * One action of a task: its code, its arguments and, for a menu, its item list. The argument
 * kinds are numbered as the action spec tables number option kinds.
 */
public class TaskAction {
    public static final int KIND_INT = 0;
    public static final int KIND_STRING = 1;
    public static final int KIND_APP = 2;
    public static final int KIND_BOOL = 3;

    private final int code;
    private final Arg[] args;
    /**
     * Starts null, and getList returns null until setList is called.
     */
    private List list;

    /** values: an Arg, or a String, Boolean or Integer for a string, bool or number argument. */
    public TaskAction(int code, Object... values) {
        this.code = code;
        // One slot per value, in call order; a call with no values gives an action with no
        // arguments.
        args = new Arg[values.length];
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            // Anything that is not an Arg, Boolean or Integer is cast to String, so other types
            // fail here with ClassCastException. A null value reaches the last branch and becomes
            // a KIND_STRING argument holding null.
            if (v instanceof Arg)
                args[i] = (Arg) v;
            else if (v instanceof Boolean)
                args[i] = new BoolArg(((Boolean) v).booleanValue());
            else if (v instanceof Integer)
                args[i] = new NumArg(((Integer) v).intValue());
            else
                args[i] = new StringArg(KIND_STRING, (String) v);
        }
    }

    public int getCode() {
        return code;
    }

    public int argCount() {
        return args.length;
    }

    public int getArgKind(int i) {
        return args[i].kind;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    /**
     * Casts without checking the kind, so a BoolArg or NumArg slot throws ClassCastException here;
     * check getArgKind first. KIND_STRING and KIND_APP arguments both come back through this
     * getter.
     */
    public StringArg getArg(int i) {
        return (StringArg) args[i];
    }

    public BoolArg getBoolArg(int i) {
        return (BoolArg) args[i];
    }

    public NumArg getNumArg(int i) {
        return (NumArg) args[i];
    }

    public static class Arg {
        /**
         * One of the KIND_ constants; it is package-private so that getArgKind can read it
         * directly.
         */
        final int kind;

        Arg(int kind) {
            this.kind = kind;
        }
    }

    /** A text argument, or (KIND_APP) the package name of an app. */
    public static class StringArg extends Arg {
        private final String value;

        public StringArg(int kind, String value) {
            super(kind);
            this.value = value;
        }

        public String getString() {
            return value;
        }
    }

    public static class BoolArg extends Arg {
        private final boolean value;

        public BoolArg(boolean value) {
            super(KIND_BOOL);
            this.value = value;
        }

        public boolean getBool() {
            return value;
        }
    }

    /** A number, or a variable that stands for one (then getInt is 0). */
    public static class NumArg extends Arg {
        private final int value;
        private final String variable;

        public NumArg(int value) {
            super(KIND_INT);
            this.value = value;
            // A null variable is what makes isVariable report a literal number.
            this.variable = null;
        }

        public NumArg(String variable) {
            super(KIND_INT);
            this.value = 0;
            this.variable = variable;
        }

        public int getInt() {
            return value;
        }

        public boolean isVariable() {
            return variable != null;
        }
    }
}
