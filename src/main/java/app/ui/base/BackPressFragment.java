package app.ui.base;

public abstract class BackPressFragment extends BaseFragment {

    public BackPressFragment() {
    }

    /**
     * Consumes every back press after calling ތ(), so the back event never propagates further.
     */
    @Override
    public boolean onBackPressedSupport() {
        ތ();
        return true;
    }

}
