/*
 * An activity subclass that adds nothing to what MyActivity provides.
 */
package net.ixletro.android.tasker;

public class SceneEdit extends MyActivity {
}
