// Stand-in for EventBusActivityScope (me.yokeyword.eventbusactivityscope), which no registry here
// serves: one greenrobot EventBus per activity, dropped when that activity is destroyed.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EventBusActivityScope {
    private static final Map<Activity, EventBus> BUSES = new HashMap<>();
    private static Application sWatched;

    private EventBusActivityScope() {
    }

    /** The activity's own bus; EventBus.getDefault() when there is no activity. */
    public static EventBus getDefault(Activity activity) {
        if (activity == null) {
            return EventBus.getDefault();
        }
        watch(activity.getApplication());
        synchronized (BUSES) {
            EventBus bus = BUSES.get(activity);
            if (bus == null) {
                bus = new EventBus();
                BUSES.put(activity, bus);
            }
            return bus;
        }
    }

    private static synchronized void watch(Application application) {
        if (application == null || application == sWatched) {
            return;
        }
        sWatched = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (BUSES) {
                    BUSES.remove(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
