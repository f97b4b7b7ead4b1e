package net.ixletro.android.tasker;

public class Task {
    public IconRef getIcon() {
        return null;
    }

    public String getName() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
