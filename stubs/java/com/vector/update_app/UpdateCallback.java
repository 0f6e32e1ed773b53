// Stand-in for update-app (com.vector.update_app), which no registry here serves: the steps of an
// update check; the app overrides parseJson and hasNewApp.
package com.vector.update_app;

public class UpdateCallback {

    /**
     * This stub ignores the JSON and always gives an empty bean, whereas the library's default
     * parseJson reads the update fields from the JSON.
     */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    /** There is a newer version; this stand-in shows no dialog of its own. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
