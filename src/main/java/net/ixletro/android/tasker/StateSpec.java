package net.ixletro.android.tasker;

public class StateSpec extends Spec {
    public final int id;
    public final int group;

    public StateSpec(int id, int titleId, int group, String action, String action2, String name, Object... values) {
        this.id = id;
        this.group = group;
    }

    public String getValueAt(int i) {
        return "";
    }

    public String getName() {
        return null;
    }

    public int getOptionRes(int i) {
        return 0;
    }

    public int getTitleRes() {
        return 0;
    }

    public int getValueCount() {
        return 0;
    }

    public PrivacyLevel getFlagsAt(int i) {
        return null;
    }

    public String getHint() {
        return null;
    }

    public String getTag() {
        return null;
    }

    public int getValueMode(int i) {
        return 0;
    }
}
