/*
 * Builds each built-in popup scene through ActionSpecs, both by option index and by name, checks
 * element geometry in both orientations, and then fills it from a sample TaskAction. The fill
 * helper creates a fresh named scene and passes it with the value 30 and optional variables to
 * fillPopup. The TaskContext field reports that only tasks A and B exist. Later tests cover option
 * value lists, how menus adopt items, lock visibility, variable query input, how task buttons
 * split the row, HTML popups, and the labels that choose an execution group.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The built-in popup scenes as ActionSpecs builds and fills them, and execution group labels. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    /**
     * Both orientations, looped over wherever geometry must hold in landscape and in portrait.
     * Arrays captured before filling are indexed by ordinal(), so Land must be ordinal 0 and Port
     * ordinal 1.
     */
    private static final Orientation[] BOTH = {Orientation.Land, Orientation.Port};
    /**
     * Codes of the actions that have built-in popup scenes. Their order must match the rows of the
     * needed table in the first test.
     */
    private static final int[] POPUP_CODES = {15, 436, 550, 551, 552, 595, 941};

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();

    // tasks "A" and "B" exist, with icons; any other name was removed
    private final TaskContext tasks = new TaskContext() {
        public boolean hasTask(String name) {
            return name.equals("A") || name.equals("B");
        }

        // Every name gets an icon named icon_ plus the task name, so the task button test can
        // check which icon was assigned.
        public IconRef getTaskIcon(String name) {
            return new IconRef("icon_" + name);
        }
    };

    // an action of each popup code, its arguments in the spec's kinds
    private static TaskAction sample(int code) {
        switch (code) {
            case 15: return new TaskAction(15, "T", "1234", true, false, false, "st", "Lock");
            case 436: return new TaskAction(436, "T", "k", true, "st", "Enter Key", 120);
            case 550: return new TaskAction(550, "T", "text", "st", "Popup", 5);
            case 551: return new TaskAction(551, "T", "st", "Menu", 30);
            // Click mode 2, then two task names and an empty third. The layout test only needs
            // this to fill without throwing.
            case 552: return new TaskAction(552, "T", 2, "A", "B", "", "st", "Popup Task Buttons");
            case 595: return new TaskAction(595, "T", "%v", 0, "", "st", "Variable Query");
            // Any code not listed falls through to the HTML popup, so 941 from POPUP_CODES also
            // lands here.
            default: return new TaskAction(941, "<p>x</p>", "HTML Popup");
        }
    }

    /**
     * Starts from an unmodified design on every call, so the tests in this class never see an
     * earlier fill's changes.
     */
    private ScreenLayout fill(String layoutName, TaskAction action, Bundle vars) {
        ScreenLayout l = ActionSpecs.createLayoutByName(ctx, layoutName);
        ActionSpecs.fillPopup(ctx, tasks, l, action, 30, vars);
        return l;
    }

    /**
     * Dereferences the element directly, so a missing element fails the test with a
     * NullPointerException instead of returning null.
     */
    private static String text(ScreenLayout l, String element) {
        return l.getElement(element).getText();
    }

    @Test
    public void eachPopupBuildsByOptionAndByNameAndFills() {
        // Each row holds the expected title first, followed by the elements the scene must
        // contain. The element check starts at index 1 so that the title is skipped.
        String[][] needed = {
            {"Lock", "Title", "Header", "CancelButton", "Footer"},
            {"Enter Key", "Title", "Header", "TextEdit1", "Footer"},
            {"Popup", "Title", "Header", "Text1", "Footer"},
            {"Menu", "Title", "Header", "Menu", "Footer"},
            {"Popup Task Buttons", "Text1", "Button1", "Button2", "Button3", "Footer"},
            {"Variable Query", "Title", "Header", "TextEdit1", "Footer"},
            {"HTML Popup", "Title", "Web1", "Footer"}};
        // A single parent scene is shared by every option view, so that createOptionView can be
        // checked to keep the very same instance.
        ScreenLayout parent = ActionSpecs.createLayoutByName(ctx, "Popup");
        for (int i = 0; i < POPUP_CODES.length; i++) {
            int code = POPUP_CODES[i];
            int option = ActionSpecs.getPopupIndex(code);
            String title = ActionSpecs.getTitleForGroup(code, option);
            assertEquals(needed[i][0], title);
            // Each code has exactly one popup option, so the index after it builds nothing.
            assertNull(ActionSpecs.createLayout(ctx, code, option + 1));

            ScreenLayout byOption = ActionSpecs.createLayout(ctx, code, option);
            ScreenLayout byName = ActionSpecs.createLayoutByName(ctx, title);
            // the menu option builds the standard list; the name "Menu" the icon grid
            assertEquals(code == 551 ? LayoutFactory.popupLayoutName() : title, byOption.getName());
            assertEquals(title, byName.getName());
            for (ScreenLayout l : new ScreenLayout[]{byOption, byName}) {
                for (int e = 1; e < needed[i].length; e++)
                    assertTrue(title + " " + needed[i][e], l.hasElement(needed[i][e]));
                for (Orientation o : BOTH) {
                    for (String name : needed[i]) {
                        LayoutElement le = l.getElement(name);
                        if (le != null) {
                            // Every element that exists must have positive size and stay within
                            // the scene's bottom and right edges. Names that are not elements,
                            // such as most titles, are skipped by the null check.
                            assertTrue(le.getHeight(o) > 0 && le.getWidth(o) > 0);
                            assertTrue(le.getBottom(o) <= l.getHeight(o));
                            assertTrue(le.getX(o) + le.getWidth(o) <= l.getWidth(o));
                        }
                    }
                }
                // Every popup design is wider in landscape than in portrait.
                assertTrue(l.getWidth(Orientation.Land) > l.getWidth(Orientation.Port));
                // Filling each build with its sample only needs to complete without an exception.
                // No variables are passed.
                ActionSpecs.fillPopup(ctx, tasks, l, sample(code), 30, null);
            }

            LayoutOptions opts = ActionSpecs.createOptionView(res, code, option, parent);
            assertSame(parent, opts.parent);
            // The option label is the action name, then a colon and a space, then the option's own
            // label.
            assertEquals(ActionSpecs.getActionName(code) + ": " + ActionSpecs.getOptionLabel(res, code, option),
                    opts.label);
            // As with createLayout, the index after the popup option yields no option view.
            assertNull(ActionSpecs.createOptionView(res, code, option + 1, parent));
        }
        ScreenLayout list = ActionSpecs.createLayoutByName(ctx, LayoutFactory.popupLayoutName());
        ScreenLayout items = ((MenuElement) list.getElement("Menu")).getMenuScreen();
        // The standard popup list's item screen has Index and Label elements, but the menu icon
        // grid's item screen has no Index. The menu test relies on this difference when placing
        // the count.
        assertTrue(items.hasElement("Index") && items.hasElement("Label"));
        ScreenLayout grid = ActionSpecs.createLayoutByName(ctx, LayoutFactory.menuLayoutName());
        assertFalse(((MenuElement) grid.getElement("Menu")).getMenuScreen().hasElement("Index"));
        // An unknown scene name gives null instead of an empty layout.
        assertNull(ActionSpecs.createLayoutByName(ctx, "No Such Scene"));

        // option lists built from the scene classes
        assertEquals(ElementType.values().length, ActionSpecs.getOptionValues(res, 69, 1, null).length);
        String[] scenes = ActionSpecs.getOptionValues(res, 194, 1, null);
        // Option 1 of code 194 starts with All, followed by scene names that include every
        // built-in popup title.
        assertEquals("All", scenes[0]);
        for (int code : POPUP_CODES) {
            String title = ActionSpecs.getTitleForGroup(code, ActionSpecs.getPopupIndex(code));
            assertTrue(Arrays.asList(scenes).contains(title));
            assertTrue(ActionSpecs.containsOption(title, code, ActionSpecs.getPopupIndex(code)));
        }
        // Option 2 of code 551 accepts the standard list layout's name, which is the layout that
        // createLayout(ctx, 551, 2) builds in the menu test.
        assertTrue(ActionSpecs.containsOption(LayoutFactory.popupLayoutName(), 551, 2));
    }

    @Test
    public void preferenceChoicesFollowTheFirstArgument() {
        // For code 133 the choices for argument 1 depend on argument 0 of the given action. 22
        // gives the preference options and 21 gives yes/no. 13 and a null action give no list,
        // while argument 0 itself always has 23 choices.
        assertArrayEquals(PrefOptions.getOptions(res),
                ActionSpecs.getOptionValues(res, 133, 1, new TaskAction(133, 22, 0, true)));
        assertArrayEquals(Settings.getYesNoOptions(res),
                ActionSpecs.getOptionValues(res, 133, 1, new TaskAction(133, 21, 0, true)));
        assertNull(ActionSpecs.getOptionValues(res, 133, 1, new TaskAction(133, 13, 0, true)));
        assertNull(ActionSpecs.getOptionValues(res, 133, 1, null));
        assertEquals(23, ActionSpecs.getOptionValues(res, 133, 0, null).length);
    }

    @Test
    public void popupTakesTitleTextAndStatusAndGivesAnEmptyTitlesRoomToTheText() {
        Bundle vars = new Bundle();
        vars.putString("%name", "Ann");
        // %name is replaced from the bundle in title and text. The unset variable stays literal in
        // the footer.
        ScreenLayout l = fill("Popup", new TaskAction(550, "Hi %name", "Body %name", "%unset", "Popup", 5), vars);
        assertEquals("Hi Ann", text(l, "Title"));
        assertEquals("Body Ann", text(l, "Text1"));
        assertEquals("%unset", text(l, "Footer"));
        // A non-empty title keeps the header visible; the next case shows an empty title hiding
        // it.
        assertTrue(l.getElement("Header").isVisible());

        // no title: the title shrinks to the footer's height (or half of it), the text moves up by
        // as much and grows by as much, its bottom staying; the header is hidden
        ScreenLayout before = ActionSpecs.createLayoutByName(ctx, "Popup");
        l = fill("Popup", new TaskAction(550, "", "Body", "", "Popup", 5), null);
        assertFalse(l.getElement("Header").isVisible());
        for (Orientation o : BOTH) {
            int titleH = before.getElement("Title").getHeight(o);
            int footerH = before.getElement("Footer").getHeight(o);
            // Worked example: title 40 and footer 48 give 48/2 = 24, so the text moves up 16 and
            // grows 16. Title 60 and footer 48 give 48, so the text moves up 12 and grows 12.
            int newH = titleH <= footerH ? footerH / 2 : footerH;
            LayoutElement text1 = l.getElement("Text1");
            assertEquals(newH, l.getElement("Title").getHeight(o));
            assertEquals(before.getElement("Text1").getY(o) - (titleH - newH), text1.getY(o));
            assertEquals(before.getElement("Text1").getBottom(o), text1.getBottom(o));
        }

        // a footer of 4dp or less: the text moves up by half the title and grows by as much;
        // a text edit moves up but keeps its height
        for (String name : new String[]{"Popup", "Variable Query"}) {
            l = ActionSpecs.createLayoutByName(ctx, name);
            for (Orientation o : BOTH)
                l.getElement("Footer").setHeight(o, DisplayUtil.toPixels(4));
            boolean edit = name.equals("Variable Query");
            LayoutElement main = l.getElement(edit ? "TextEdit1" : "Text1");
            // Position and height are captured before filling, Land first and then Port, to match
            // the ordinal indexing below.
            int[] y = {main.getY(Orientation.Land), main.getY(Orientation.Port)};
            int[] h = {main.getHeight(Orientation.Land), main.getHeight(Orientation.Port)};
            TaskAction a = edit ? new TaskAction(595, "", "%v", 0, "", "", "Variable Query")
                                : new TaskAction(550, "", "Body", "", "Popup", 5);
            ActionSpecs.fillPopup(ctx, tasks, l, a, 30, null);
            for (Orientation o : BOTH) {
                // half is read after filling, from the title's new height. A title of 30 moves the
                // main element up 15 and, for Text1 only, adds 15 to its height.
                int half = l.getElement("Title").getHeight(o) / 2;
                assertEquals(y[o.ordinal()] - half, main.getY(o));
                assertEquals(h[o.ordinal()] + (edit ? 0 : half), main.getHeight(o));
            }
        }

        // a scene not named as the popup's title keeps its geometry; Enter Key sets %bpar
        l = ActionSpecs.createLayoutByName(ctx, "Variable Query");
        int y = l.getElement("TextEdit1").getY(Orientation.Port);
        ActionSpecs.fillPopup(ctx, tasks, l, new TaskAction(436, "", "k", true, "st", "Enter Key", 120), 30, null);
        // The Enter Key action's title is not Variable Query, so the scene's text edit stays where
        // the design put it.
        assertEquals(y, l.getElement("TextEdit1").getY(Orientation.Port));
        // Filling stores %bpar on the layout as the string 1.
        assertEquals("1", l.getVariable("%bpar"));
        assertEquals("st", text(l, "Footer"));
    }

    @Test
    public void menuAdoptsTheLayoutsItemsAndShowsTheCountInTitleOrScroller() {
        // icon grid: no list on the action, so the layout's items are adopted and saved back;
        // the count goes to the title
        ScreenLayout l = ActionSpecs.createLayoutByName(ctx, LayoutFactory.menuLayoutName());
        MenuElement menu = (MenuElement) l.getElement("Menu");
        List designed = new ArrayList(Arrays.asList("a", "b", "c"));
        menu.setItems(designed);
        TaskAction action = new TaskAction(551, "Food", "pick one", "Menu", 30);
        int menuH = menu.getHeight(Orientation.Port);
        ActionSpecs.fillPopup(ctx, tasks, l, action, 30, null);
        // The action now holds the very list that was set on the menu, not a copy. Later edits to
        // one therefore show in the other.
        assertSame(designed, action.getList());
        // The count of three adopted items is appended to the title in parentheses.
        assertEquals("Food (3)", text(l, "Title"));
        assertEquals("pick one", text(l, "Footer"));
        // The icon grid keeps its designed height whatever the item count.
        assertEquals(menuH, menu.getHeight(Orientation.Port));

        // standard list: the action's items replace the layout's, and the count goes to the
        // scroller: the menu fits two rows and the footer and the scene follow it
        l = ActionSpecs.createLayout(ctx, 551, 2);
        menu = (MenuElement) l.getElement("Menu");
        int[] sceneH = {l.getHeight(Orientation.Land), l.getHeight(Orientation.Port)};
        int[] menuB = {menu.getBottom(Orientation.Land), menu.getBottom(Orientation.Port)};
        List two = Arrays.asList("x", "y");
        action = new TaskAction(551, "Food", "", "Menu", 30);
        action.setList(two);
        ActionSpecs.fillPopup(ctx, tasks, l, action, 30, null);
        // The action's own list replaces the layout's items by reference.
        assertSame(two, menu.getItems());
        // The title gets no count here because the standard list's item screen has Index and
        // Label.
        assertEquals("Food", text(l, "Title"));
        for (Orientation o : BOTH) {
            // Two items make the menu two item screens tall, and the footer starts at the menu's
            // bottom. The scene shrinks by as much as the menu bottom moved up: with bottom 500
            // moving to 300, a scene of 800 becomes 600.
            assertEquals(2 * menu.getMenuScreen().getHeight(o), menu.getHeight(o));
            assertEquals(menu.getBottom(o), l.getElement("Footer").getY(o));
            assertEquals(sceneH[o.ordinal()] - (menuB[o.ordinal()] - menu.getBottom(o)), l.getHeight(o));
        }

        // a custom scene counts in the scroller only if its item screen has Index and Label
        for (boolean simple : new boolean[]{true, false}) {
            ScreenLayout item = new ScreenLayout("item");
            item.add(new LayoutElement(simple ? "Index" : "Icon", ElementType.TEXT));
            item.add(new LayoutElement("Label", ElementType.TEXT));
            l = new ScreenLayout("Mine");
            l.add(new TitleElement("Title"));
            l.add(new MenuElement("Menu", item, 1));
            ActionSpecs.fillPopup(ctx, tasks, l, new TaskAction(551, "M", "", "Menu", 30), 30, null);
            // With Index and Label the plain title M is kept. With Icon in place of Index, the
            // count of the action's empty list is shown as M (0).
            assertEquals(simple ? "M" : "M (0)", text(l, "Title"));
        }
    }

    @Test
    public void lockShowsCancelAndTitleAsTheArgumentsSay() {
        ScreenLayout l = fill("Lock", new TaskAction(15, "Locked", "1234", true, false, false, "st", "Lock"), null);
        // With the flags true, false, false, the cancel button, title and header all show and the
        // title text is Locked.
        assertTrue(l.getElement("CancelButton").isVisible());
        assertTrue(l.getElement("Title").isVisible());
        assertEquals("Locked", text(l, "Title"));
        assertTrue(l.getElement("Header").isVisible());
        assertEquals("st", text(l, "Footer"));

        // With the first flag false and the last true, both the cancel button and the title are
        // hidden, although the title text is set.
        l = fill("Lock", new TaskAction(15, "Locked", "1234", false, false, true, "", "Lock"), null);
        assertFalse(l.getElement("CancelButton").isVisible());
        assertFalse(l.getElement("Title").isVisible());

        // an empty title hides the title and the header
        l = fill("Lock", new TaskAction(15, "", "1234", true, false, false, "", "Lock"), null);
        assertFalse(l.getElement("Title").isVisible());
        assertFalse(l.getElement("Header").isVisible());
    }

    @Test
    public void variableQueryTakesItsInputTypeAndText() {
        ScreenLayout l = fill("Variable Query",
                new TaskAction(595, "Q", "%v", InputType.Password.ordinal(), "preset", "st", "Variable Query"), null);
        EditElement edit = (EditElement) l.getElement("TextEdit1");
        assertEquals(InputType.Password, edit.getInputType());
        assertEquals("preset", edit.getText());
        // A non-empty preset fills the edit and marks its text as set. The empty preset below
        // leaves it unset.
        assertTrue(edit.isTextSet());
        assertEquals("st", text(l, "Footer"));

        l = fill("Variable Query",
                new TaskAction(595, "Q", "%v", InputType.PhoneNumber.ordinal(), "", "", "Variable Query"), null);
        edit = (EditElement) l.getElement("TextEdit1");
        assertEquals(InputType.PhoneNumber, edit.getInputType());
        assertFalse(edit.isTextSet());
    }

    /**
     * Buttons are looked up by the names Button1 to Button3.
     */
    private static ButtonElement button(ScreenLayout l, int i) {
        return (ButtonElement) l.getElement("Button" + i);
    }

    @Test
    public void taskButtonsShareTheRowAmongTheNamedTasks() {
        // one task (the third name): button 1 is button 3's width less button 1's x; icon and
        // action, left aligned (click mode 2)
        ScreenLayout design = ActionSpecs.createLayoutByName(ctx, "Popup Task Buttons");
        // Example: button 3 with width 300 and button 1 at x 10 give an expected width of 290.
        int width1 = button(design, 3).getWidth() - button(design, 1).getX();
        ScreenLayout l = fill("Popup Task Buttons", new TaskAction(552, "Pick", 2, "", "", "A", "st", "x"), null);
        assertEquals("Pick", text(l, "Text1"));
        assertEquals("st", text(l, "Footer"));
        ButtonElement b1 = button(l, 1);
        assertEquals(width1, b1.getWidth());
        assertEquals("A", b1.getText());
        assertEquals("icon_A", b1.getIcon(0).getName());
        assertNotNull(b1.getAction());
        assertEquals(TextAlignment.Left, b1.getAlignment());
        // With only one task named, buttons 2 and 3 are hidden.
        assertFalse(button(l, 2).isVisible() || button(l, 3).isVisible());

        // two tasks: buttons 1 and 3 split the row at the middle of button 2, a margin each side;
        // click mode 0 gives the icon without the action
        l = fill("Popup Task Buttons", new TaskAction(552, "Pick", 0, "A", "", "B", "", "x"), null);
        b1 = button(l, 1);
        ButtonElement b2 = button(l, 2);
        ButtonElement b3 = button(l, 3);
        // margin is button 1's left offset. halfWay is button 2's x plus half its content width: x
        // 100 and content 80 give 140. With a margin of 10, button 1 then ends at 130 and button 3
        // starts at 150 and ends at the scene width less 10.
        int margin = b1.getX();
        int halfWay = b2.getX() + b2.getContentWidth() / 2;
        assertEquals(halfWay - margin, b1.getX() + b1.getWidth());
        assertEquals(halfWay + margin, b3.getX());
        assertEquals(l.getWidth() - margin, b3.getX() + b3.getWidth());
        assertTrue(b1.isVisible() && !b2.isVisible() && b3.isVisible());
        assertEquals("B", b3.getText());
        assertEquals("icon_B", b3.getIcon(0).getName());
        assertNull(b1.getAction());
        assertEquals(TextAlignment.Center, b1.getAlignment());

        // three tasks, one removed: its button keeps the design text and action; click mode 1
        // gives the action without an icon
        l = fill("Popup Task Buttons", new TaskAction(552, "Pick", 1, "A", "Gone", "B", "", "x"), null);
        assertTrue(button(l, 1).isVisible() && button(l, 2).isVisible() && button(l, 3).isVisible());
        // The button of the removed task keeps the design's text and width, and it still carries
        // an action.
        assertEquals(button(design, 2).getText(), button(l, 2).getText());
        assertEquals(button(design, 2).getWidth(), button(l, 2).getWidth());
        assertNotNull(button(l, 2).getAction());
        assertEquals("B", button(l, 3).getText());
        assertNull(button(l, 1).getIcon(0));
        assertNotNull(button(l, 1).getAction());
    }

    @Test
    public void htmlPopupFitsTheWebAreaBetweenTitleAndFooter() {
        ScreenLayout l = fill("HTML Popup", new TaskAction(941, "<b>%w</b>", "HTML Popup"), null);
        WebElement web = (WebElement) l.getElement("Web1");
        for (Orientation o : BOTH) {
            // The web area spans from the title's bottom to the footer's top in both orientations.
            assertEquals(l.getElement("Title").getBottom(o), web.getY(o));
            assertEquals(l.getElement("Footer").getY(o), web.getBottom(o));
        }
        assertEquals(WebMode.Direct, web.getMode());
        // The source is kept exactly as given. Without variables %w stays in it, and it is shown
        // directly and at once.
        assertEquals("<b>%w</b>", web.getSource());
        assertTrue(web.isImmediate());
    }

    @Test
    public void actionLabelNamesTheExecutionGroup() throws Exception {
        Bundle vars = new Bundle();
        vars.putString("%scn", "Main");
        TaskAction show = new TaskAction(47, "%scn", 0, 0, 0, 0, true, false);
        // Code 47 names its group after the scene, with %scn replaced from the bundle. When the
        // last flag is true, no group label is returned.
        assertEquals("Scene Group Main", ActionSpecs.getActionLabel(ctx, show, vars, 0));
        show = new TaskAction(47, "%scn", 0, 0, 0, 0, true, true);
        assertNull(ActionSpecs.getActionLabel(ctx, show, vars, 0));
        for (int code : POPUP_CODES) {
            String title = ActionSpecs.getTitleForGroup(code, ActionSpecs.getPopupIndex(code));
            // Each popup action's group label is Scene Group followed by its scene title, and no
            // variables are needed.
            assertEquals("Scene Group " + title, ActionSpecs.getActionLabel(ctx, sample(code), null, 0));
        }

        // Code 129 script text that calls prompt goes to the Proxy Group. A word that merely
        // contains prompted does not, so the label becomes JSI followed by the last argument, 3.
        assertEquals("Proxy Group",
                ActionSpecs.getActionLabel(ctx, new TaskAction(129, "var a = prompt ('n');"), null, 3));
        assertEquals("JSI3", ActionSpecs.getActionLabel(ctx, new TaskAction(129, "var prompted = 1;"), null, 3));
        // Code 131 reads the script file named by its argument after %dir is replaced. A file that
        // calls confirm gives Proxy Group, and a missing file falls back to JSI1.
        File script = new File(ctx.getFilesDir(), "s.js");
        FileWriter w = new FileWriter(script);
        w.write("if (confirm('go?')) flash('x');");
        w.close();
        vars.putString("%dir", ctx.getFilesDir().getPath());
        assertEquals("Proxy Group", ActionSpecs.getActionLabel(ctx, new TaskAction(131, "%dir/s.js"), vars, 1));
        assertEquals("JSI1", ActionSpecs.getActionLabel(ctx, new TaskAction(131, "%dir/none.js"), vars, 1));

        // Code 1005 and code 123 take the last argument as a suffix, giving Plugin7 and Shell2.
        // Code 20 has no group and gives null.
        assertEquals("Plugin7", ActionSpecs.getActionLabel(ctx, new TaskAction(1005), null, 7));
        assertEquals("Shell2", ActionSpecs.getActionLabel(ctx, new TaskAction(123, "ls"), null, 2));
        assertNull(ActionSpecs.getActionLabel(ctx, new TaskAction(20, "pkg"), null, 0));
    }
}
