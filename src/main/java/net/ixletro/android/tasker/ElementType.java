package net.ixletro.android.tasker;

public enum ElementType {
    TEXTEDIT
}
