package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

public final class LayoutFactory {
    public static ScreenLayout lockLayout(Context context) {
        return null;
    }

    public static ScreenLayout enterKeyLayout(Context context) {
        return null;
    }

    public static ScreenLayout popupLayout(Context context) {
        return null;
    }

    public static ScreenLayout menuLayout(Context context, LayoutStyle style, int columns) {
        return null;
    }

    public static ScreenLayout taskButtonsLayout(Context context) {
        return null;
    }

    public static ScreenLayout textEditLayout(Context context, boolean flag) {
        return null;
    }

    public static ScreenLayout htmlPopupLayout() {
        return null;
    }

    public static LayoutOptions lockOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static LayoutOptions enterKeyOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static LayoutOptions popupOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static LayoutOptions menuOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static LayoutOptions taskButtonOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static LayoutOptions htmlPopupOptions(Resources res, ScreenLayout parent) {
        return null;
    }

    public static String menuLayoutName() {
        return "Menu";
    }

    public static String popupLayoutName() {
        return "Popup";
    }

    public static void setTitleCount(ScreenLayout l, int count) {
    }

    public static void setItemCount(ScreenLayout l, int count) {
    }
}
