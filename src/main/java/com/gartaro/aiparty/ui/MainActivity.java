/*
 * Hosts the app's fragment stack in fl_container. onCreate either starts the SDKs at once or first
 * runs the privacy-agreement loop. initSdks requests storage permissions and registers for push,
 * and once the permission request answers, routeByActivation picks the root fragment. Agreement is
 * remembered under the MMKV key MMKV_KEY_AGREE, so later launches skip the dialog. Key presses go
 * first to the visible child fragment, and push intents that reach a running instance are
 * forwarded on the activity-scoped event bus.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.R;
import com.gartaro.base.BaseActivity;
import com.gartaro.entity.gson.ActivateResult;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import androidx.lifecycle.Lifecycle;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import app.ui.base.BaseDialog;
import app.ui.base.BaseFragment;
import app.config.AppConfig;
import app.data.TextHolder;
import app.ui.dialog.ExitConfirmDialog;
import app.ui.dialog.PrivacyPolicyView;
import app.web.listener.KeyListener;
import app.ui.fragment.HomeFragment;
import app.user.UserInfoManager;
import app.util.ActivateStore;
import com.tbruyelle.rxpermissions3.RxPermissions;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import app.ui.base.BaseFragment;
import me.yokeyword.fragmentation.ISupportFragment;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //设置该Activity的主题
        setTheme(R.style.Theme_MainApp_Splash);

        // The splash theme is set before super.onCreate so that it is in effect when the window
        // and content are created.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //禁止截屏
        if (!AppConfig.activationEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Binding has to follow setContentView, because mFlContainer is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // When activation is enabled the agreement dialog is never shown. Otherwise the SDKs start
        // only after an agreement is found in storage or given in the dialog.
        if (AppConfig.activationEnabled || MMKV.defaultMMKV().getBoolean("MMKV_KEY_AGREE", false)) {
            //如果本地记录隐私政策已经同意则直接初始化sdk
            initSdks();
        } else {
            //否则弹出隐私政策选择弹窗
            showAgreementDialog();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The cast assumes the top fragment extends BaseFragment. Its top child gets the key
        // first, and if that child returns true the event is consumed here; otherwise the default
        // handling runs.
        BaseFragment fragment = (BaseFragment) getTopFragment();
        if (fragment != null) {
            ISupportFragment interceptor = fragment.getTopChildFragment();
            if (interceptor != null && interceptor instanceof KeyListener && ((KeyListener) interceptor).onKeyEvent(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs only for intents delivered to an instance that is already running; the launch
        // intent is read in routeByActivation instead.
        handlePushIntent(intent);
    }

    /**
     * 初始化sdk
     */
    public final void initSdks() {

        QbSdk.initX5Environment(this, null);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Routing waits for the storage permission request to emit its combined result. The
        // subscription is disposed at ON_DESTROY, so a late answer does not route a destroyed
        // activity.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(aBoolean -> routeByActivation(aBoolean));

        XGPushConfig.enableDebug(this, true);
        // Push registration runs alongside the permission request, and its callbacks do not affect
        // routing. A registration failure is ignored.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onFail(Object o, int i, String s) {
            }

            @Override
            public void onSuccess(Object o, int i) {
                // Only for a logged-in user, the push accounts are first cleared through
                // unregisterPush, then the list from buildAccountList is upserted. The result of
                // the upsert is only logged.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    UserInfoManager.getInstance().unregisterPush();
                    XGPushManager.upsertAccounts(App.getApplication(), UserInfoManager.getInstance().buildAccountList(), new XGIOperateCallback() {
                        @Override
                        public void onFail(Object o, int i, String s) {
                            Log.e("MainActivity", "upsertAccounts onFail");
                        }

                        @Override
                        public void onSuccess(Object o, int i) {
                            Log.e("MainActivity", "upsertAccounts onSuccess");
                        }
                    });

                }
            }
        });
    }

    /**
     * With activation enabled, a stored result of type 546, or of type 819 with a positive period
     * validity, leads to HomeFragment. Anything else, including no stored result, leads to
     * ActivateFragment. Without activation HomeFragment is used. The findFragment checks stop a
     * second root from being loaded when the stack already holds one, for example after the
     * activity is recreated.
     */
    private void routeByActivation(Boolean fileGranted) throws Throwable {
        if (AppConfig.activationEnabled) {
            ActivateResult result = ActivateStore.getActivateResult();
            if (result != null &&
                    (result.getActivateType() == 546 ||
                            (result.getActivateType() == 819 && result.getPeriodValidity() > 0L))) {
                //如果激活有效且未过期，则跳转主页
                if (findFragment(HomeFragment.class) == null) {
                    // A launch-intent KEY_PUSH_TYPE of exactly "remind" is passed to
                    // HomeFragment.newInstance; any other value, or none, gives a plain
                    // HomeFragment.
                    Intent intent = getIntent();
                    HomeFragment fragment;
                    if (intent != null) {
                        String push = intent.getStringExtra("KEY_PUSH_TYPE");
                        if (!TextUtils.isEmpty(push) && push.equals("remind")) {
                            fragment = HomeFragment.newInstance(push);
                        } else {
                            fragment = new HomeFragment();
                        }
                    } else {
                        fragment = new HomeFragment();
                    }
                    loadRootFragment(R.id.fl_container, fragment);
                }
                mFlContainer.setBackgroundColor(getResources().getColor(R.color.bgGray));
            } else {
                //激活无效或者已经过期，则显示激活页面
                if (findFragment(ActivateFragment.class) == null) {
                    loadRootFragment(R.id.fl_container, new ActivateFragment());
                }
            }
        } else {
            if (findFragment(HomeFragment.class) == null) {
                loadRootFragment(R.id.fl_container, new HomeFragment());
            }
            mFlContainer.setBackgroundColor(getResources().getColor(R.color.bgGray));
        }
        mFlContainer.setBackgroundColor(getResources().getColor(R.color.bgGray));
    }

    /**
     * A non-empty KEY_PUSH_TYPE is wrapped in a TextHolder and posted on this activity's EventBus
     * scope, where its fragments can receive it. Empty or missing values are dropped.
     */
    public final void handlePushIntent(Intent intent) {
        if (intent != null) {
            String type = intent.getStringExtra("KEY_PUSH_TYPE");
            if (!TextUtils.isEmpty(type)) {
                EventBusActivityScope.getDefault(this).post(new TextHolder(type));
            }
        }
    }

    public final void showAgreementDialog() {
        PrivacyPolicyView dialog = new PrivacyPolicyView(this);
        // The dialog reports the user's choice to onAgreementChoice.
        dialog.showPolicyText(this::onAgreementChoice);
        dialog.show();
    }

    //用户选择了隐私政策选项时，并且点了同意时，记录同意隐私政策状态值并且初始化sdks
    // 点不同意按钮时，就显示退出确认弹窗
    private void onAgreementChoice(int choice) {
        // Choice 0 opens the exit confirmation, 1 closes the activity, and 2 stores the agreement
        // and starts the SDKs. Any other value does nothing.
        switch (choice) {
            case 0:
                showExitConfirm();
                break;
            case 1:
                finish();
                break;
            case 2:
                // The flag is written before initSdks, so the next launch goes straight from
                // onCreate to initSdks.
                MMKV.defaultMMKV().putBoolean("MMKV_KEY_AGREE", true);
                initSdks();
                break;
        }
    }

    //当退出确认弹窗关闭时，再次显示政策确认弹窗
    public final void showExitConfirm() {
        BaseDialog dialog = new ExitConfirmDialog(this);
        // However the exit dialog closes, the listener reopens the agreement dialog. The user
        // therefore cycles between the two dialogs until choosing to agree or to finish.
        dialog.setOnDismissListener(this::onAgreementDialogDismiss);
        dialog.show();
    }

    private void onAgreementDialogDismiss(DialogInterface dialogInterface) {
        showAgreementDialog();
    }
}
