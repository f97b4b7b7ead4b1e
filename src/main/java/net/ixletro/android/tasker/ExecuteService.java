/*
 * Argument access for running actions. It reads a string argument of a TaskAction and expands its
 * variables through ValueResolver with the task's local values.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;

public final class ExecuteService {
    /** The text of string argument argIndex with its %variables replaced from localVars. */
    public static String getArgString(Context context, int argIndex, TaskAction action, Bundle localVars) {
        return ValueResolver.resolve(context, action.getArg(argIndex).getString(), localVars);
    }
}
