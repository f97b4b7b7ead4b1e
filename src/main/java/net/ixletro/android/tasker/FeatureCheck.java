package net.ixletro.android.tasker;

import android.content.Context;

public final class FeatureCheck {
    public static boolean isFactoryInstalled(Context context) {
        return false;
    }
}
