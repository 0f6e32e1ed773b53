/*
 * Menu screen whose three buttons start other fragments: courses and local files are pushed on
 * this fragment's own stack, while the web page is started from the parent fragment, so it lands
 * on the parent's stack.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.view.View;

import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.core.event.MainPopEvent;
import app.ui.base.BackPressFragment;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Study menu with entries for courses, local files and a web page. It posts a MainPopEvent event
 * when popped.
 */
public class StudyFragment extends BackPressFragment {

    @OnClick({R.id.btn_course, R.id.btn_curing, R.id.btn_tmlimage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_course:
                start(new MettingDirFragment());
                break;
            case R.id.btn_curing:
                start(LocalFileFragment.newInstance(136));
                break;
            case R.id.btn_tmlimage:
                ((BaseFragment)getParentFragment()).start(WebFragment.newInstance("http://img.portal.example"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.study_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void pop() {
        super.pop();
        EventBusActivityScope.getDefault(_mActivity).post(new MainPopEvent());
    }
}
