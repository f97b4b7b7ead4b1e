package net.ixletro.android.tasker;

/**
 * What the action, event and state specs have in common.
 */
public abstract class Spec {
}
