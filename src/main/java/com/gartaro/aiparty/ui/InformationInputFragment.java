/*
 * Opens one of three add-entry pages from the tapped row and keeps the rows' visibility in step
 * with flags stored in the default MMKV instance. initView registers with the activity-scoped
 * event bus and applies the flags once, and onDestroyView unregisters, so events are handled only
 * while the view exists. Leaving through pop also posts a MainPopEvent on the same bus for other
 * listeners in the activity.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BackPressFragment;
import app.core.event.InformationChangedEvent;
import app.core.event.MainPopEvent;
import com.gartaro.aiparty.R;
import com.tencent.mmkv.MMKV;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * Menu of three entry pages, each shown or hidden by a stored flag and refreshed whenever a
 * InformationChangedEvent event arrives.
 */
public class InformationInputFragment extends BackPressFragment {

    @BindView(R.id.ll_information1)
    public View mLlInformation1;
    @BindView(R.id.ll_control)
    public View mLlInformation2;
    @BindView(R.id.layout_tip)
    public View mLlInformation3;

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_information1:
                start(new MassesAddFragment());
                break;
            case R.id.ll_information2:
                start(new VisitorAddFragment());
                break;
            case R.id.ll_information3:
                start(new PartyMemberAddFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView. Without it the bus would keep calling
        // updateInformationVisibility on views that no longer exist.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onInformationEvent(InformationChangedEvent event) {
        updateInformationVisibility();
    }

    @Override
    public void pop() {
        super.pop();
        // Posted on every pop of this page so listeners on the activity's bus learn that it
        // closed.
        EventBusActivityScope.getDefault(_mActivity).post(new MainPopEvent());
    }

    @Override
    public void initView() {
        // Registering before the first update means a change event posted after this point is not
        // missed.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        updateInformationVisibility();
    }

    public final void updateInformationVisibility() {
        // each entry stays visible unless its flag is switched off
        if (MMKV.defaultMMKV().getBoolean("INFORMATION3", true)) {
            mLlInformation1.setVisibility(View.VISIBLE);
        } else {
            mLlInformation1.setVisibility(View.GONE);
        }
        if (MMKV.defaultMMKV().getBoolean("INFORMATION2", true)) {
            mLlInformation2.setVisibility(View.VISIBLE);
        } else {
            mLlInformation2.setVisibility(View.GONE);
        }
        if (MMKV.defaultMMKV().getBoolean("INFORMATION1", true)) {
            mLlInformation3.setVisibility(View.VISIBLE);
        } else {
            mLlInformation3.setVisibility(View.GONE);
        }
    }
}
