/*
 * Shows the scene work menu: new case, draft and my-scene entries, each behind a login check, plus
 * a badge with the client progress count cached by SocketManager. initView draws the badge and
 * registers for scene-count pushes, each of which redraws it; onDestroyView unregisters. Popping
 * this screen also posts MainPopEvent on the activity-scoped bus.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.SceneCount;

import app.ui.base.BaseFragment;
import app.ui.base.BackPressFragment;
import app.core.event.MainPopEvent;
import app.user.SocketManager;
import app.user.UserManager;
import app.web.listener.SceneCountListener;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SceneWorkFragment extends BackPressFragment implements SceneCountListener {
    @BindView(R.id.tv_scene_count)
    public TextView mTvSceneCount;


    @OnClick({
            R.id.tv_my_scene,
            R.id.tv_add_case,
            R.id.tv_draft
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_case:
                // Add-case and draft both open EditSceneFragment on the parent's stack, differing
                // only in the flag passed to newSingleInstance.
                if(ensureLoggedIn())((BaseFragment) getParentFragment()).start(EditSceneFragment.newSingleInstance(true));
                break;
            case R.id.tv_draft:
                if(ensureLoggedIn())((BaseFragment) getParentFragment()).start(EditSceneFragment.newSingleInstance(false));
                break;
            case R.id.tv_my_scene:
                if(ensureLoggedIn())((BaseFragment) getParentFragment()).start(new MySceneFragment());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onSceneCountUpdated() {
        refreshSceneCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_work;
    }

    @Override
    public void pop() {
        super.pop();
        // Posts MainPopEvent on the bus once the default back handling has run.
        EventBusActivityScope.getDefault(_mActivity).post(new MainPopEvent());
    }

    @Override
    public void initView() {
        refreshSceneCount();
        SocketManager.getInstance().addListener(this);
    }

    /**
     * When logged out, LoginFragment is started on this fragment and false is returned, so the
     * caller skips its own navigation.
     */
    private boolean ensureLoggedIn() {
        UserManager manager=UserManager.getInstance();
        boolean loggedIn = manager.isLoggedIn();
        if(!loggedIn){
            start(new LoginFragment());
        }
        return  loggedIn;
    }

    private void refreshSceneCount() {
        // Activity.runOnUiThread runs at once when already on the UI thread and otherwise posts,
        // so both initView and socket pushes can call this.
        _mActivity.runOnUiThread(this::updateSceneCount);
    }

    private void updateSceneCount() {
        SceneCount sceneCount = SocketManager.getInstance().getSceneCount();
        // A null count or a count of zero or less hides the badge; a count of 3 shows "3".
        if(sceneCount==null||sceneCount.getClient_progress_count()<=0){
            mTvSceneCount.setVisibility(View.GONE);
        }else{
            // Concatenating with "" turns the int into text, so setText(CharSequence) is called
            // instead of setText(int), which would treat the number as a resource id.
            mTvSceneCount.setText(""+sceneCount.getClient_progress_count());
            mTvSceneCount.setVisibility(View.VISIBLE);
        }
    }
}
