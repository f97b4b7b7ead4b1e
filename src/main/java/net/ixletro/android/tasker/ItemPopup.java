package net.ixletro.android.tasker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

public class ItemPopup {
    public interface Listener {
        void onPick(int id, String name);
    }

    public ItemPopup(Activity activity, View anchor) {
    }

    public void addItem(IconRef icon, String name, int id, ItemPlacement placement) {
    }

    public int getItemCount() {
        return 0;
    }

    public void setSelected(int id, boolean selected, boolean scroll) {
    }

    public ItemPopup setListener(Listener listener) {
        return this;
    }

    public ItemPopup setEllipsize(TextUtils.TruncateAt where) {
        return this;
    }

    public void show() {
    }
}
