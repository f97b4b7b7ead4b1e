package net.ixletro.android.tasker;

public class ActionSpec extends Spec {
    public final int code;
    public final int group;

    public ActionSpec(int code, int titleId, int group, int kind, String name, Object... options) {
        this.code = code;
        this.group = group;
    }

    public boolean hasTarget() {
        return false;
    }

    public boolean isRepeatable() {
        return false;
    }

    public int getOptionKind(int option) {
        return 0;
    }

    public int getOptionLabelResId(int option) {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    public int getArgCount() {
        return 0;
    }

    public PrivacyLevel getOptionFlag(int option) {
        return null;
    }

    public boolean hasSpecialFlag() {
        return false;
    }

    public int getOptionType(int option) {
        return 0;
    }

    public boolean hasRequiredOption() {
        return false;
    }

    public String getHelpText() {
        return null;
    }

    public String getOptionSpec(int option) {
        return "";
    }
}
