/*
 * Loads profiles and tasks from an XML file in the app's private files. Tasks go into a list and
 * profiles into a map from profile id to task ids. Every getInstance call parses the file anew,
 * and Snapshot wraps one loaded instance to answer task queries, filtered by profile and
 * optionally sorted by name. A parse failure is logged, and whatever was read before it stays in
 * place.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The user's profiles and tasks, read from the app's data file (DATA_FILE in its private files):
 * <pre>
 * &lt;data&gt;
 *   &lt;profile id="1" tasks="3 4"/&gt;            the ids of the tasks the profile runs
 *   &lt;task id="3" name="Quiet" icon="ic_launcher"/&gt;   icon: a drawable name or path, optional
 * &lt;/data&gt;
 * </pre>
 * A missing or unreadable file holds nothing.
 */
public class TaskManager {
    static final String DATA_FILE = "data.xml";
    /**
     * Profile id that makes getTasks skip profile filtering and return every task.
     */
    static final int ALL_TASKS = -2;

    /**
     * Kept in file order; repeated ids or names stay as separate entries.
     */
    private final ArrayList<Task> tasks = new ArrayList<Task>();
    /**
     * A profile id that appears twice keeps only the list from its last element.
     */
    private final HashMap<Integer, int[]> profileTasks = new HashMap<Integer, int[]>();

    private TaskManager(Context context) {
        File f = new File(context.getFilesDir(), DATA_FILE);
        // A missing file leaves both collections empty and logs nothing.
        if (f.exists()) {
            // Each failure is logged and swallowed, so construction never throws and the instance
            // keeps what was parsed before the error.
            try {
                read(f);
            } catch (IOException e) {
                Log.error("TaskManager", "read " + f, e);
            } catch (XmlPullParserException e) {
                Log.error("TaskManager", "parse " + f, e);
            } catch (NumberFormatException e) {
                Log.error("TaskManager", "bad id in " + f, e);
            }
        }
    }

    private void read(File f) throws IOException, XmlPullParserException {
        FileInputStream in = new FileInputStream(f);
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            // Acts only on start tags and matches elements by name at any depth, so it does not
            // check that they sit under data.
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev != XmlPullParser.START_TAG)
                    continue;
                if (p.getName().equals("task")) {
                    String icon = p.getAttributeValue(null, "icon");
                    // A missing id passes null to parseInt, which throws NumberFormatException and
                    // ends the read. A missing name is stored as null.
                    tasks.add(new Task(Integer.parseInt(p.getAttributeValue(null, "id")), p.getAttributeValue(null, "name"),
                        icon == null ? null : new IconRef(icon)));
                } else if (p.getName().equals("profile")) {
                    String list = p.getAttributeValue(null, "tasks");
                    // An absent or blank attribute gives an empty array; otherwise the ids are
                    // split on runs of whitespace, e.g. " 3  4 " gives {3, 4}.
                    String[] parts = (list == null || list.trim().length() == 0) ? new String[0] : list.trim().split("\\s+");
                    int[] taskIds = new int[parts.length];
                    for (int i = 0; i < taskIds.length; i++)
                        taskIds[i] = Integer.parseInt(parts[i]);
                    profileTasks.put(Integer.parseInt(p.getAttributeValue(null, "id")), taskIds);
                }
            }
        } finally {
            // The finally block closes the stream even when parsing throws.
            in.close();
        }
    }

    // Read afresh from the data file.
    public static TaskManager getInstance(Context context) {
        // No caching: each call re-reads the file from disk.
        return new TaskManager(context);
    }

    public static Snapshot getSnapshot(Context context) {
        return new Snapshot(getInstance(context));
    }

    public int getProfileCount() {
        // Counts distinct profile ids, since the map keeps one entry per id.
        return profileTasks.size();
    }

    /** The tasks as they were when it was taken. */
    public static class Snapshot implements TaskContext {
        private final TaskManager data;

        Snapshot(TaskManager data) {
            this.data = data;
        }

        // profileId: ALL_TASKS, or a profile's id for the tasks it runs (none for an unknown profile).
        public ArrayList<Task> getTasks(int profileId, SortMode mode) {
            ArrayList<Task> result = new ArrayList<Task>();
            // Null for an unknown profile. In the ALL_TASKS case this value is never consulted.
            int[] only = data.profileTasks.get(profileId);
            // Walks tasks in file order and keeps those whose id is in the profile's list. E.g. a
            // profile listing "4 3" yields the tasks with ids 3 and 4 in file order, not in the
            // profile's order.
            for (Task t : data.tasks)
                if (profileId == ALL_TASKS || (only != null && SystemUtil.indexOfValue(t.getId(), only) != -1))
                    result.add(t);
            if (mode == SortMode.Alpha)
                Collections.sort(result, new Comparator<Task>() {
                    public int compare(Task a, Task b) {
                        // String.valueOf turns a null name into "null", so the comparison cannot
                        // throw. Collections.sort is stable, so names that compare equal keep file
                        // order.
                        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
                    }
                });
            return result;
        }

        public boolean hasTask(String name) {
            return find(name) != null;
        }

        public IconRef getTaskIcon(String name) {
            Task t = find(name);
            return t == null ? null : t.getIcon();
        }

        private Task find(String name) {
            // Returns the first task whose name matches; a null name never matches.
            for (Task t : data.tasks)
                if (name != null && name.equals(t.getName()))
                    return t;
            return null;
        }
    }
}
