package net.ixletro.android.tasker;

public enum WebMode {
    Direct
}
