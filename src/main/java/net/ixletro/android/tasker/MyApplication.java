/*
 * Runs once per process, before any activity, and readies the registries in three passes: load the
 * names, mark what this device cannot offer, then group and sort.
 */
package net.ixletro.android.tasker;

import android.app.Application;

/**
 * The app start: readies the action, event and state registries.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActionSpecs.initActionNames(this);
        EventSpecs.loadNames(this);
        StateRegistry.loadStateNames(this);
        ConditionRegistry.scan(this);
        // The false argument is passed to each of the three availability passes alike.
        ActionSpecs.refreshAvailability(this, false);
        EventSpecs.refreshUnavailable(this, false);
        StateRegistry.updateUnavailableStates(this, false);
        ActionSpecs.initGroups(this);
        EventSpecs.sortEvents(this);
        StateRegistry.sortStates(this);
    }
}
