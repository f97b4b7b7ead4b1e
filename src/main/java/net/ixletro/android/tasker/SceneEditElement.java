/*
 * Declares no members; all its behaviour is inherited from MyActivity.
 */
package net.ixletro.android.tasker;

public class SceneEditElement extends MyActivity {
}
