package app.ui.base;

public abstract class BackPressFragment extends BaseFragment {

    public BackPressFragment() {
    }

    /**
     * Consumes every back press after calling pop(), so the back event never propagates further.
     */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

}
