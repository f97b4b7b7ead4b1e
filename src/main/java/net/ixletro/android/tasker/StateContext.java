package net.ixletro.android.tasker;

public interface StateContext {
}
