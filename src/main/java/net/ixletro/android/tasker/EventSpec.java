package net.ixletro.android.tasker;

public class EventSpec extends Spec {
    public final int code;
    public final int category;

    public EventSpec(int code, int nameId, int category, String name, String intentAction, String kind, boolean b1, boolean b2, Object... args) {
        this.code = code;
        this.category = category;
    }

    public int getArgCount() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public int getArgNameResId(int arg) {
        return 0;
    }

    public String getArgSpec(int arg) {
        return "";
    }

    public int getArgType(int arg) {
        return 0;
    }

    public String getIntentAction() {
        return null;
    }

    public boolean isRestricted() {
        return false;
    }

    public String getAction() {
        return null;
    }

    public boolean isPriority() {
        return false;
    }

    public PrivacyLevel getArgPrivacy(int arg) {
        return null;
    }

    public int getNameResId() {
        return 0;
    }
}
