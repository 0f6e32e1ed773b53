/*
 * Shows one line of text in mTvAna, plus a trial label whose visibility follows the stored
 * activation result. The text is today's saved line if one was saved today. Otherwise a random
 * cached line or built-in quote is shown at once while a fresh list is fetched; a random entry
 * from that list replaces the text and the whole list is cached. The trial label is refreshed
 * after the storage permission request completes and on every ActivateEvent from the
 * activity-scoped event bus, which the fragment joins in initView and leaves in onDestroyView.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.AnaInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.widget.LabelView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import app.core.event.ActivateEvent;
import app.user.Constants;
import app.util.ActivateStore;
import app.util.DateUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import androidx.lifecycle.Lifecycle;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import org.greenrobot.eventbus.Subscribe;

public class XiAnaFragment extends BaseFragment {

    @BindView(R.id.labelTrial)
    public LabelView mLabelTrial;
    @BindView(R.id.tvAna)
    public TextView mTvAna;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xi_ana;
    }

    /**
     * Runs whether or not permission was granted; the flag is ignored, and the request only serves
     * as the first trigger for updateTrialLabel.
     */
    private void onStoragePermissionResult(Boolean b) throws Throwable {
        updateTrialLabel();
    }

    @OnClick
    public void onClick() {
        // Navigation goes through the parent fragment's stack; if the parent is not a
        // BaseFragment, the tap does nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            ((BaseFragment) parentFragment).start(new SysSettingFragment());
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView, so onActivateEvent fires only while the
        // view exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(XiAnaFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(b -> onStoragePermissionResult(b));

        //先显示一条，避免空白
        String currentDate = DateUtils.formatDate(DateUtils.currentDate("yyyy-MM-dd"));
        String anaDate = MMKV.defaultMMKV().getString("TODAY_ANA_DATE", "");
        String todayAna = MMKV.defaultMMKV().getString("TODAY_ANA", "");
        // Today's saved line is reused only when both keys are set and the date matches exactly;
        // in that case no request is made at all.
        if (!anaDate.isEmpty() && !todayAna.isEmpty() && currentDate.equals(anaDate)) {
            mTvAna.setText(todayAna);
        } else {
            Set<String> anaInfo = MMKV.defaultMMKV().getStringSet("ANA_INFO", null);

            if (anaInfo != null && anaInfo.size() != 0) {
                List<String> anaContent = new ArrayList<>();
                for (String content : anaInfo) {
                    anaContent.add(content);
                }
                // The set's iteration order is unspecified, so it is copied into a list and a
                // random index is drawn over the whole list.
                int index = new Random().nextInt(anaContent.size());
                mTvAna.setText(anaContent.get(index));
            } else {
                int index = new Random().nextInt(Constants.quotes.length);
                mTvAna.setText(Constants.quotes[index]);
            }

            // The placeholder shown above is replaced in onSuccess when the fetch returns entries.
            fetchAnalysis();
        }
    }

    public final void fetchAnalysis() {
        // Failures are retried through RetryWithDelay before they reach onException; the
        // subscription ends at ON_DESTROY.
        ApiClient.getApiService().listAnaInfo(ApiPaths.imgHost + ApiPaths.analysisInfoPath)
                .retryWhen(new RetryWithDelay(10, 1500))
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(XiAnaFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<AnaInfo>() {
                    @Override
                    public void onFinish() {
                        //保存最后一次展示的内容，下次打开当天就不需要再读一次
                        MMKV.defaultMMKV().putString("TODAY_ANA_DATE", DateUtils.formatDate(DateUtils.currentDate("yyyy-MM-dd")));
                        // Saves whatever text is showing when the request finishes, together with
                        // today's date, so later opens on the same day skip the fetch.
                        MMKV.defaultMMKV().putString("TODAY_ANA", mTvAna.getText().toString());
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(List<AnaInfo> listData) {
                        if (listData != null && listData.size() > 0) {
                            // A null or empty list leaves both the placeholder and the old cache
                            // untouched.
                            int index = new Random().nextInt(listData.size());
                            mTvAna.setText(listData.get(index).getAnaContent());

                            //保存下感言，防止下次一起来是空白
                            Set<String> anaInfo = new HashSet<>();
                            // Stored as a set, so duplicate contents collapse into one cached
                            // entry.
                            for (AnaInfo ana : listData) {
                                anaInfo.add(ana.getAnaContent());
                            }
                            MMKV.defaultMMKV().putStringSet("ANA_INFO", anaInfo);
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onActivateEvent(ActivateEvent event) {
        updateTrialLabel();
    }

    public final void updateTrialLabel() {
        // The label is shown only for a stored result whose activateType is 819; when there is no
        // stored result, it is hidden.
        ActivateResult activateResult = ActivateStore.getActivateResult();
        if (activateResult != null && activateResult.getActivateType() == 819) {
            mLabelTrial.setVisibility(View.VISIBLE);
        } else {
            mLabelTrial.setVisibility(View.GONE);
        }
    }
}
