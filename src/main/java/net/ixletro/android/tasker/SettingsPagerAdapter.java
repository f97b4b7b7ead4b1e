/*
 * Keeps the settings ViewPager and the action bar tabs in step, and builds each page on demand.
 * Tabs added through addTab set the page count and page order. instantiateItem inflates the
 * matching layout, wires it to Settings and loads stored values, saving and restoring
 * Settings.changeFlags around the load. Once every page has been built, it runs the steps that
 * span pages. release drops all references, and the callbacks check for null afterwards.
 */
package net.ixletro.android.tasker;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * The four pages of the settings screen, one per action bar tab. Each page is set up and loaded
 * from the preferences when the pager first builds it (at its first layout, after onCreate).
 */
public class SettingsPagerAdapter extends PagerAdapter implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
    private Settings settings;
    private Settings itemListener;
    private ViewPager pager;
    private final ArrayList<ActionBar.Tab> tabs = new ArrayList<ActionBar.Tab>();
    /**
     * Counts the pages built so far; compared with getCount to detect the last first build.
     */
    private int pagesReady = 0;

    public SettingsPagerAdapter(Settings settings, Settings itemListener, ViewPager pager) {
        this.settings = settings;
        this.itemListener = itemListener;
        this.pager = pager;
        // Set after the fields, since the pager calls back into this object.
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
    }

    public void addTab(ActionBar.Tab tab) {
        tabs.add(tab);
        tab.setTabListener(this);
        // A tab's position in tabs and in the action bar must match, because onTabSelected uses
        // tab.getPosition as the page index.
        settings.getActionBar().addTab(tab);
    }

    public void release() {
        if (pager != null)
            pager.setOnPageChangeListener(null);
        tabs.clear();
        settings = null;
        itemListener = null;
        pager = null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Settings s = settings;
        // position indexes settingsLayouts, so that array needs one layout per tab.
        ScrollView page = (ScrollView) s.getLayoutInflater().inflate(Settings.settingsLayouts[position], container, false);
        container.addView(page);

        // Loading the stored values is no change by the user.
        int flags = Settings.changeFlags;
        s.setLabelTexts(page);
        s.setHelpButtonListeners(page);
        s.bindCheckBoxes(page);
        Settings.collectHideableViews(s, page);
        switch (position) {
            case 0:
                Settings.initUiViews(s, page);
                s.loadUiValues();
                s.initialLangIndex = watch(s.langSpinner);
                s.initialOrientation = watch(s.orientationSpinner);
                s.initialDragModeIndex = watch(s.dragModeSpinner);
                s.initialThemeIndex = watch(s.themeSpinner);
                break;
            case 1:
                s.initSpinners();
                s.loadMonitorValues();
                s.initialCustomPulldownIndex = watch(s.customPulldownSpinner);
                break;
            case 2:
                s.initTaskViews();
                s.loadTaskValues();
                break;
            // Position 3, and any higher one, builds the update page.
            default:
                s.initUpdateViews();
                s.loadUpdateValues();
                s.initialChangeTrackIndex = watch(s.changeTrackSpinner);
                break;
        }
        // These look through all pages, so they run once, when the last page is up.
        if (++pagesReady == getCount()) {
            s.loadCheckBoxes();
            s.applyDividerColor();
            s.addTimeWatchers();
        }
        Settings.changeFlags = flags;
        return page;
    }

    // The spinner's loaded position; from now on its changes go to the item listener.
    private int watch(Spinner spinner) {
        // The position is read after the load above, so it is the stored value rather than the
        // spinner's default.
        spinner.setOnItemSelectedListener(itemListener);
        return spinner.getSelectedItemPosition();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (pager != null)
            pager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public void onPageSelected(int position) {
        if (settings != null)
            settings.getActionBar().setSelectedNavigationItem(position);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
