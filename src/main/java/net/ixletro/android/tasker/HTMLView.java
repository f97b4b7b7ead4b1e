package net.ixletro.android.tasker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;

public class HTMLView {
    public static File getLangDir(String lang) {
        return null;
    }

    public static String getLangFileName(Resources res, String lang) {
        return null;
    }

    public static int getLangIndex(Resources res, String lang) {
        return 0;
    }

    public static boolean startLangDownload(Context context, String lang) {
        return false;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return null;
    }

    public static void showPage(Context context, String page, int anchor, DialogMode mode) {
    }

    public static void showUserGuide(Context context, String page) {
    }

    public static String getLangCode(Resources res, int position) {
        return null;
    }
}
