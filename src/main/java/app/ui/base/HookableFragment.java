/*
 * Adds an empty onReady hook that subclasses may override.
 */
package app.ui.base;

public abstract class HookableFragment extends BaseFragment {

    public void onReady() {
    }
}
