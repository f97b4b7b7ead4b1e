/*
 * Each titled builder starts from titled, which puts a header and a title across the top, and then
 * adds elements with place, which sets a landscape and a portrait box and adds the element to the
 * scene. footer puts a full-width status line at a given y for each orientation and, through size,
 * makes the scene end at its bottom edge. Every scene width is the fixed landscape or portrait
 * width, so only heights differ between scenes. The options methods pair a scene with an option
 * label looked up through ActionSpecs.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.content.res.Resources;

/**
 * Builds the built-in popup scenes. Sizes are in dp, converted to pixels; each scene has a
 * landscape and a portrait geometry. A scene is named as the popup title it serves, so the
 * title and footer rules of ActionSpecs.fillPopup apply to it.
 */
public final class LayoutFactory {
    /**
     * Scene widths in dp for landscape and portrait; every scene and every full-width element uses
     * them.
     */
    private static final int LAND_W = 464;
    private static final int PORT_W = 320;
    /**
     * Height of the Header and Title strip across the top of titled scenes.
     */
    private static final int TITLE_H = 48;
    private static final int FOOTER_H = 32;
    /**
     * Height of one row, also the icon size and the Index column width in menus.
     */
    private static final int ROW_H = 48;
    /**
     * Margin between elements and from the sides of the scene.
     */
    private static final int M = 8;

    public static String menuLayoutName() {
        return "Menu";
    }

    public static String popupLayoutName() {
        return "Popup List";
    }

    /** The names createLayoutByName builds. */
    public static String[] sceneNames() {
        // Menu and Popup List come from menuLayout with IconGrid and with Standard; each other
        // name is the one its builder gives its scene.
        return new String[]{menuLayoutName(), popupLayoutName(), "Lock", "Popup", "HTML Popup",
                "Popup Task Buttons", "Variable Query", "Enter Key"};
    }

    public static ScreenLayout lockLayout(Context context) {
        ScreenLayout l = titled("Lock");
        EditElement code = new EditElement("TextEdit1");
        code.setInputType(InputType.PassCode);
        // The code field sits a margin below the title, at 48 + 8 = 56 dp.
        row(l, code, TITLE_H + M);
        // The cancel button is one row and another margin lower, at 48 + 48 + 16 = 112 dp.
        row(l, new ButtonElement("CancelButton", 0, null), TITLE_H + ROW_H + 2 * M);
        // Footer at 48 + 96 + 24 = 168 dp in both orientations, so the Lock scene is 200 dp tall.
        footer(l, TITLE_H + 2 * ROW_H + 3 * M, TITLE_H + 2 * ROW_H + 3 * M);
        return l;
    }

    public static ScreenLayout enterKeyLayout(Context context) {
        ScreenLayout l = titled("Enter Key");
        EditElement key = new EditElement("TextEdit1");
        key.setInputType(InputType.Password);
        row(l, key, TITLE_H + M);
        // Footer at 48 + 48 + 16 = 112 dp, so the scene ends at 144 dp.
        footer(l, TITLE_H + ROW_H + 2 * M, TITLE_H + ROW_H + 2 * M);
        return l;
    }

    /** The Variable Query scene; withFooter adds the status line. */
    public static ScreenLayout textEditLayout(Context context, boolean withFooter) {
        ScreenLayout l = titled("Variable Query");
        row(l, new EditElement("TextEdit1"), TITLE_H + M);
        int bottom = TITLE_H + ROW_H + 2 * M;
        // With the footer the scene ends 32 dp lower, at 144 dp; without it, size ends the scene
        // at 112 dp, where the footer would have begun.
        if (withFooter)
            footer(l, bottom, bottom);
        else
            size(l, bottom, bottom);
        return l;
    }

    public static ScreenLayout popupLayout(Context context) {
        ScreenLayout l = titled("Popup");
        // Text1 starts right under the title with no margin and is 112 dp tall in landscape and
        // 192 dp in portrait.
        place(l, new LayoutElement("Text1", ElementType.TEXT),
                M, TITLE_H, LAND_W - 2 * M, 112, M, TITLE_H, PORT_W - 2 * M, 192);
        // The footer follows the text directly, so the scene is 192 dp tall in landscape and 272
        // dp in portrait.
        footer(l, TITLE_H + 112, TITLE_H + 192);
        return l;
    }

    /** The web area starts a margin below the title and ends a margin above the footer. */
    public static ScreenLayout htmlPopupLayout() {
        ScreenLayout l = titled("HTML Popup");
        place(l, new WebElement("Web1"),
                M, TITLE_H + M, LAND_W - 2 * M, 160, M, TITLE_H + M, PORT_W - 2 * M, 320);
        // Footer at 48 + 160 + 16 = 224 dp in landscape and 48 + 320 + 16 = 384 dp in portrait.
        footer(l, TITLE_H + 160 + 2 * M, TITLE_H + 320 + 2 * M);
        return l;
    }

    /** Text1 above a row of three equal buttons, a margin apart and from the sides. */
    public static ScreenLayout taskButtonsLayout(Context context) {
        String name = "Popup Task Buttons";
        // Built without titled, so this scene has no Header or Title and Text1 starts a margin
        // from the top.
        ScreenLayout l = new ScreenLayout(name);
        place(l, new LayoutElement("Text1", ElementType.TEXT),
                M, M, LAND_W - 2 * M, 96, M, M, PORT_W - 2 * M, 144);
        // Text1 ends at 8 + 96 = 104 dp in landscape (8 + 144 = 152 in portrait), so the buttons
        // start a margin lower, at 112 and 160 dp.
        int landY = 96 + 2 * M;
        int portY = 144 + 2 * M;
        // Four margins (both sides and two gaps) leave three equal widths: (464 - 32) / 3 = 144 dp
        // and (320 - 32) / 3 = 96 dp; integer division drops any remainder at the right edge.
        int landW = (LAND_W - 4 * M) / 3;
        int portW = (PORT_W - 4 * M) / 3;
        for (int i = 0; i < 3; i++) {
            // a tap closes the popup
            ButtonElement b = new ButtonElement("Button" + (i + 1), 0, new TaskAction(49, name));
            // Button i starts at 8 + i × (width + 8), so the landscape buttons sit at 8, 160 and
            // 312 dp.
            place(l, b, M + i * (landW + M), landY, landW, ROW_H, M + i * (portW + M), portY, portW, ROW_H);
        }
        // Footer a margin below the buttons: 112 + 48 + 8 = 168 dp in landscape and 160 + 48 + 8 =
        // 216 dp in portrait.
        footer(l, landY + ROW_H + M, portY + ROW_H + M);
        return l;
    }

    /**
     * A menu: IconGrid shows icon items in the given columns, Standard a one-column list with
     * Index and Label in each item. The menu takes 4 rows of room in landscape and 7 in
     * portrait for a list, 2 and 3 for a grid.
     */
    public static ScreenLayout menuLayout(Context context, LayoutStyle style, int columns) {
        boolean grid = style == LayoutStyle.IconGrid;
        ScreenLayout l = titled(grid ? menuLayoutName() : popupLayoutName());
        // A list always has one column, whatever the caller passed.
        if (!grid)
            columns = 1;
        // The item screen is its own ScreenLayout sized to one cell; the menu's fit uses its
        // height as the height of a row.
        ScreenLayout item = new ScreenLayout(grid ? "Icon Item" : "List Item");
        // Cell width is the scene width split among the columns, e.g. 3 columns give 464 / 3 = 154
        // dp and 320 / 3 = 106 dp; columns must be at least 1, or the division throws
        // ArithmeticException.
        int landW = LAND_W / columns;
        int portW = PORT_W / columns;
        // A grid cell holds an icon row above a label row, so it is 96 dp tall; a list item is one
        // 48 dp row.
        int itemH = grid ? 2 * ROW_H : ROW_H;
        if (grid) {
            // The icon is a row-high square centred in the cell: with 154 dp cells, x = (154 - 48)
            // / 2 = 53 dp.
            place(item, new LayoutElement("Icon", ElementType.IMAGE),
                    (landW - ROW_H) / 2, 0, ROW_H, ROW_H, (portW - ROW_H) / 2, 0, ROW_H, ROW_H);
        }
        else {
            // Index fills a square at the left of a list item, and the label starts after it.
            place(item, new LayoutElement("Index", ElementType.TEXT), 0, 0, ROW_H, ROW_H, 0, 0, ROW_H, ROW_H);
        }
        // The label always fills the last row of the item, at y = itemH - 48: 48 dp in a grid and
        // 0 in a list.
        int labelX = grid ? 0 : ROW_H;
        place(item, new LayoutElement("Label", ElementType.TEXT),
                labelX, itemH - ROW_H, landW - labelX, ROW_H, labelX, itemH - ROW_H, portW - labelX, ROW_H);
        // The item screen's size is set here directly, without place: one cell wide and itemH
        // tall.
        item.setSize(Orientation.Land, px(landW), px(itemH));
        item.setSize(Orientation.Port, px(portW), px(itemH));

        // The room holds whole items: a list gets 4 × 48 = 192 dp in landscape and 7 × 48 = 336 dp
        // in portrait, a grid 2 × 96 and 3 × 96.
        int landRoom = (grid ? 2 : 4) * itemH;
        int portRoom = (grid ? 3 : 7) * itemH;
        // The height place sets goes through MenuElement.setHeight, which records it as the room
        // that fit may not exceed.
        place(l, new MenuElement("Menu", item, columns), 0, TITLE_H, LAND_W, landRoom, 0, TITLE_H, PORT_W, portRoom);
        // The footer position and the scene height are worked out here from the full room.
        footer(l, TITLE_H + landRoom, TITLE_H + portRoom);
        return l;
    }

    public static LayoutOptions lockOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 15);
    }

    public static LayoutOptions enterKeyOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 436);
    }

    public static LayoutOptions popupOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 550);
    }

    public static LayoutOptions menuOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 551);
    }

    public static LayoutOptions taskButtonOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 552);
    }

    public static LayoutOptions htmlPopupOptions(Resources res, ScreenLayout parent) {
        return options(res, parent, 941);
    }

    /** Adds the item count to the title text. */
    public static void setTitleCount(ScreenLayout l, int count) {
        LayoutElement title = l.getElement("Title");
        // A non-empty title gets a space before the count, so "Tasks" becomes "Tasks (5)" and an
        // empty title just "(5)"; every call appends again, and a scene without a Title is left
        // alone.
        if (title != null)
            title.setText((title.getText().length() > 0 ? title.getText() + " " : "") + "(" + count + ")");
    }

    /** Gives the item count to the menu's scroller; refreshOrientation then fits the menu. */
    public static void setItemCount(ScreenLayout l, int count) {
        ((MenuElement) l.getElement("Menu")).setScrollCount(count);
    }

    // the label of the action's scene option
    private static LayoutOptions options(Resources res, ScreenLayout parent, int code) {
        return new LayoutOptions(parent, ActionSpecs.getOptionLabel(res, code, ActionSpecs.getPopupIndex(code)));
    }

    // Header and Title across the top
    private static ScreenLayout titled(String name) {
        ScreenLayout l = new ScreenLayout(name);
        // Header and Title cover the same full-width 48 dp strip.
        place(l, new LayoutElement("Header", ElementType.RECTANGLE), 0, 0, LAND_W, TITLE_H, 0, 0, PORT_W, TITLE_H);
        place(l, new TitleElement("Title"), 0, 0, LAND_W, TITLE_H, 0, 0, PORT_W, TITLE_H);
        return l;
    }

    // a full-width row inside the margins
    private static void row(ScreenLayout l, LayoutElement e, int y) {
        // y is the top edge in dp; the width is the scene width less a margin on each side: 448 dp
        // in landscape and 304 dp in portrait.
        place(l, e, M, y, LAND_W - 2 * M, ROW_H, M, y, PORT_W - 2 * M, ROW_H);
    }

    // the status line at the bottom; the scene ends with it
    private static void footer(ScreenLayout l, int landY, int portY) {
        // The footer spans the full width with no side margins.
        place(l, new LayoutElement("Footer", ElementType.TEXT), 0, landY, LAND_W, FOOTER_H, 0, portY, PORT_W, FOOTER_H);
        size(l, landY + FOOTER_H, portY + FOOTER_H);
    }

    private static void size(ScreenLayout l, int landH, int portH) {
        // Only the height varies from scene to scene; the widths are always the fixed ones.
        l.setSize(Orientation.Land, px(LAND_W), px(landH));
        l.setSize(Orientation.Port, px(PORT_W), px(portH));
    }

    // dp boxes for both orientations; edges are converted, so adjacent boxes stay adjacent
    private static void place(ScreenLayout l, LayoutElement e, int lx, int ly, int lw, int lh,
                              int tx, int ty, int tw, int th) {
        // The width is px(x + w) - px(x), not px(w), so a box's right edge is the same converted
        // value that the next box uses as its left edge, whatever rounding px does.
        e.setBox(Orientation.Land, px(lx), px(ly), px(lx + lw) - px(lx), px(ly + lh) - px(ly));
        e.setBox(Orientation.Port, px(tx), px(ty), px(tx + tw) - px(tx), px(ty + th) - px(ty));
        l.add(e);
    }

    private static int px(int dp) {
        return DisplayUtil.toPixels(dp);
    }
}
