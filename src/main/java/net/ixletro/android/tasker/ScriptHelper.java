package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;

public final class ScriptHelper {
    public static String getScriptFromAction(Context context, TaskAction action, Bundle localVars) {
        return "";
    }

    public static boolean scriptHasDialogs(String script) {
        return false;
    }
}
