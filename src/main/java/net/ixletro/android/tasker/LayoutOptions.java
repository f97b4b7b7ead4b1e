package net.ixletro.android.tasker;

public class LayoutOptions {
    public String label;
}
