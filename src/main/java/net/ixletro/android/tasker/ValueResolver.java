package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;

public final class ValueResolver {
    public static String resolve(Context context, String value, Bundle localVars) {
        return value;
    }
}
