/*
 * Two-method callback notified on start and on stop.
 */
package app.web.listener;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
