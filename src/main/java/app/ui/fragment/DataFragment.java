/*
 * Concrete data-loading fragment that only supplies the fragment_data layout to BaseDataFragment.
 */
package app.ui.fragment;

import com.gartaro.aiparty.R;

public class DataFragment extends BaseDataFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }
}
