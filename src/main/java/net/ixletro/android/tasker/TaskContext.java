/*
 * Lets callers check by name whether a task exists and fetch that task's icon.
 */
package net.ixletro.android.tasker;

public interface TaskContext {
    boolean hasTask(String name);

    IconRef getTaskIcon(String name);
}
