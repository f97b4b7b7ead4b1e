package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;

public final class ExecuteService {
    public static String getArgString(Context context, int argIndex, TaskAction action, Bundle localVars) {
        return "";
    }
}
