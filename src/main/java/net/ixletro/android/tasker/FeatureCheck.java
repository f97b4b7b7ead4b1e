/*
 * Reports whether the companion app is installed by looking up its package name through
 * PackageUtil.
 */
package net.ixletro.android.tasker;

import android.content.Context;

public final class FeatureCheck {
    // The companion app that builds stand-alone apps from tasks.
    static final String FACTORY_PACKAGE = "net.ixletro.android.appfactory";

    public static boolean isFactoryInstalled(Context context) {
        return PackageUtil.isInstalled(context.getPackageManager(), FACTORY_PACKAGE);
    }
}
