/*
 * Collects items into three parallel lists through addItem, then show builds a fresh modal
 * ListPopupWindow over them each time it is called. The selection recorded by setSelected is
 * applied only after the popup is showing, because the list view exists only then. A tap dismisses
 * the popup and then reports the tapped item's id and name to the listener, if one is set.
 */
package net.ixletro.android.tasker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/** A list of named items, each with an optional icon, dropped down from an anchor view; a tap picks one. */
public class ItemPopup {

    public interface Listener {
        void onPick(int id, String name);
    }

    private final Activity activity;
    private final View anchor;
    /**
     * Parallel lists: index i of names, ids and icons describes one item, and addItem is their
     * only writer, so they always have the same length.
     */
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Integer> ids = new ArrayList<Integer>();
    private final ArrayList<IconRef> icons = new ArrayList<IconRef>();
    private Listener listener;
    private TextUtils.TruncateAt ellipsize;
    /**
     * Position of the checked item, or -1 for none; setSelected with selected false resets it to
     * -1.
     */
    private int selectedPos = -1;
    private boolean scrollToSelected;

    public ItemPopup(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    // Bottom is the only placement: the item goes after those already added.
    public void addItem(IconRef icon, String name, int id, ItemPlacement placement) {
        icons.add(icon);
        names.add(name);
        ids.add(id);
    }

    public int getItemCount() {
        return names.size();
    }

    // Marks the item with the given id (if any) as the current one; scroll brings it into view.
    public void setSelected(int id, boolean selected, boolean scroll) {
        // The first item with a matching id wins; an unknown id leaves the earlier selection and
        // scroll flag as they were.
        int pos = ids.indexOf(id);
        if (pos != -1) {
            selectedPos = selected ? pos : -1;
            scrollToSelected = scroll;
        }
    }

    public ItemPopup setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public ItemPopup setEllipsize(TextUtils.TruncateAt where) {
        ellipsize = where;
        return this;
    }

    public void show() {
        final ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int pos, View convert, ViewGroup parent) {
                TextView tv = (TextView) super.getView(pos, convert, parent);
                tv.setSingleLine(true);
                tv.setEllipsize(ellipsize);
                // The icon goes on the left; drawableId gives 0 for no icon, which clears any
                // drawable left over on a reused row.
                tv.setCompoundDrawablesWithIntrinsicBounds(drawableId(icons.get(pos)), 0, 0, 0);
                return tv;
            }
        });
        popup.setAnchorView(anchor);
        View row = (View) anchor.getParent();
        // The popup is as wide as the wider of the anchor and its parent, e.g. a 120 px anchor in
        // a 400 px row gives 400 px; the parent is cast to View.
        popup.setWidth(Math.max(anchor.getWidth(), row.getWidth()));
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long rowId) {
                // Dismissed before the callback, so the listener runs with the popup already
                // closed.
                popup.dismiss();
                if (listener != null)
                    listener.onPick(ids.get(pos), names.get(pos));
            }
        });
        popup.show();
        // This runs after show because getListView has no list until the popup is showing.
        if (selectedPos != -1) {
            ListView list = popup.getListView();
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(selectedPos, true);
            // setSelection scrolls the popup's list so the checked row is in view.
            if (scrollToSelected)
                popup.setSelection(selectedPos);
        }
    }

    // An icon names a drawable of this app; none, or a name without a drawable, shows no icon.
    private int drawableId(IconRef icon) {
        if (icon == null || icon.getName() == null)
            return 0;
        return activity.getResources().getIdentifier(icon.getName(), "drawable", activity.getPackageName());
    }
}
