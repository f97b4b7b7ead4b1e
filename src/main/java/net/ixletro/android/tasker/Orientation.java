package net.ixletro.android.tasker;

public enum Orientation {
    Land, Port
}
