package net.ixletro.android.tasker;

import android.content.Context;

import java.util.ArrayList;

public class TaskManager {
    public static Snapshot getSnapshot(Context context) {
        return new Snapshot();
    }

    public static TaskManager getInstance(Context context) {
        return new TaskManager();
    }

    public int getProfileCount() {
        return 0;
    }

    public static class Snapshot implements TaskContext {
        public ArrayList<Task> getTasks(int profileId, SortMode mode) {
            return new ArrayList<Task>();
        }

        public boolean hasTask(String name) {
            return false;
        }

        public IconRef getTaskIcon(String name) {
            return null;
        }
    }
}
