package net.ixletro.android.tasker;

import android.app.ActionBar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class SettingsPagerAdapter extends PagerAdapter {
    public SettingsPagerAdapter(Settings settings, Settings listener, ViewPager pager) {
    }

    public void addTab(ActionBar.Tab tab) {
    }

    public void release() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
