/*
 * Fragment that only inflates fragment_simple and does no view setup after inflation.
 */
package app.ui;

import com.gartaro.aiparty.R;

import app.ui.base.BaseFragment;

public class SimpleFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple;
    }

    @Override
    public void initView() {

    }

}
