package net.ixletro.android.tasker;

import java.util.List;

public class TaskAction {
    public int getCode() {
        return 0;
    }

    public int argCount() {
        return 0;
    }

    public int getArgKind(int i) {
        return 0;
    }

    public List getList() {
        return null;
    }

    public void setList(List list) {
    }

    public StringArg getArg(int i) {
        return null;
    }

    public BoolArg getBoolArg(int i) {
        return null;
    }

    public NumArg getNumArg(int i) {
        return null;
    }

    public static class StringArg {
        public String getString() {
            return "";
        }
    }

    public static class BoolArg {
        public boolean getBool() {
            return false;
        }
    }

    public static class NumArg {
        public int getInt() {
            return 0;
        }

        public boolean isVariable() {
            return false;
        }
    }
}
