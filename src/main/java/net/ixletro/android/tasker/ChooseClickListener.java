package net.ixletro.android.tasker;

import android.view.View;

public class ChooseClickListener implements View.OnClickListener {
    public ChooseClickListener(Settings settings, int slot) {
    }

    public void onClick(View v) {
    }
}
