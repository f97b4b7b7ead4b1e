/*
 * Kinds of scene elements, each passed by its element class to the LayoutElement constructor.
 */
package net.ixletro.android.tasker;

public enum ElementType {
    BUTTON, IMAGE, MAP, MENU, RECTANGLE, TEXT, TEXTEDIT, WEB
}
