/*
 * Shows one plan's report as a horizontal strip of modules linked to a ViewPager that holds one
 * page fragment per module. Both are filled from a module list fetched from the server. A screen
 * can be bound by scanning a code with the camera, and the scanned token is kept in the shared
 * StringHolder value, where a non-empty value means "bound". While bound, page changes and module
 * reloads post the current plan id and module number to the server, and a failed post clears the
 * binding locally. A full-screen mode animates the top, left, right and bottom panels between zero
 * and their dimension sizes, and a separate animation collapses or expands the control strip.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.CustomPlanInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.ui.adapter.FragmentListPagerAdapter;
import app.ui.adapter.ModuleAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.HookableFragment;
import app.ui.dialog.SelectPopup;
import app.ui.dialog.TipView;
import app.data.NameHolder;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * initView reads the arguments, wires the module strip and pager, and starts the first module
 * load. onSupportVisible then fetches the custom look each time the fragment becomes visible, so
 * every request here depends on planInfo having been set in initView.
 */
public class OnlineReportFragment extends BaseFragment {

    @BindView(R.id.iv_control)
    public ImageView mIvControl;

    @BindView(R.id.iv_online_report_1)
    public ImageView mIvLogo;

    @BindView(R.id.iv_pager_bg)
    public ImageView mIvPagerBg;

    @BindView(R.id.iv_remark)
    public View mIvRemark;

    @BindView(R.id.iv_scan)
    public ImageView mIvScan;

    @BindView(R.id.iv_setting)
    public View mIvSetting;

    @BindView(R.id.iv_material_2)
    public View mLayoutBottom;

    @BindView(R.id.layout_content)
    public View mLayoutContent;

    @BindView(R.id.layout_label)
    public View mLayoutLabel;

    @BindView(R.id.layout_left)
    public View mLayoutLeft;

    @BindView(R.id.layout_remark)
    public View mLayoutRemark;

    @BindView(R.id.layout_right)
    public View mLayoutRight;

    @BindView(R.id.layout_tip)
    public View mLayoutTip;

    @BindView(R.id.layout_top)
    public View mLayoutTop;

    @BindView(R.id.ll_control)
    public View mLlControl;

    @BindView(R.id.view_online_report_1)
    public View mLoadingView;

    @BindView(R.id.cl_item_four)
    public ViewPager mPagerContent;

    @BindView(R.id.cl_item_five)
    public RecyclerView mRvItem;

    @BindView(R.id.tv_label)
    public TextView mTvLabel;

    @BindView(R.id.tv_online_report_1)
    public TextView mTvRemark;

    @BindView(R.id.tv_scan)
    public TextView mTvScan;

    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    @BindView(R.id.tv_online_report_2)
    public TextView mTvTitle;

    /**
     * Running control-strip animator; cancelControlAnimation cancels it and sets it back to null.
     */
    public ValueAnimator controlAnimator;
    public ModuleAdapter moduleAdapter;
    public FragmentListPagerAdapter pagerAdapter;
    public PlanInfo planInfo;
    /**
     * Running panel animator, cleared the same way by cancelPanelAnimation.
     */
    public ValueAnimator panelAnimator;
    /**
     * Full panel sizes in pixels, read from dimension resources in initView and used as the
     * animation targets; a panel's size is 0 when fully collapsed.
     */
    public int leftWidth;
    public int rightWidth;
    public int controlWidth;
    /**
     * True while the four panels are collapsed. It flips only on the final animation frame, so
     * during an animation it still holds the state the animation started from.
     */
    public boolean fullScreen = false;
    /**
     * True while the control strip is at controlWidth; like fullScreen, it flips only when an
     * animation reaches fraction 1.
     */
    public boolean controlExpanded = true;
    public int topHeight;
    public int bottomHeight;
    /**
     * Backing list handed to ModuleAdapter at construction. Its index i matches pageFragments
     * index i and pager position i, so both lists are cleared and refilled together in
     * loadModules.
     */
    public List<PlanModule> planModules = new ArrayList<>();
    /**
     * Page fragments built by buildPageFragments, with exactly one entry per planModules entry.
     */
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Logo URL from the last custom plan info, also posted on the activity-scoped event bus.
     */
    public String logoUrl = "";

    /**
     * Switches the pager to the tapped module's position without a smooth scroll; onPageSelected
     * then highlights the module and syncs the screen.
     */
    private void onModuleSelected(BaseQuickAdapter abstractItemAdapter, View view, int i) {
        this.mPagerContent.setCurrentItem(i, false);
    }

    /**
     * Launches the scanner with request code 2184, which onActivityResult matches to read the
     * scanned content; a denial only shows a toast.
     */
    private void onCameraPermissionResult(Boolean bool) throws Throwable {
        if (bool) {
            startActivityForResult(new Intent(this._mActivity, CaptureActivity.class), 2184);
        } else {
            ToastUtils.show("你未授予相机权限，无法扫码");
        }
    }

    /**
     * str is the binding token captured when the menu was opened, so item 0 binds or unbinds
     * according to that snapshot and not the current value. Any other index exits full screen.
     */
    private void onMoreMenuItemClick(String str, BaseQuickAdapter abstractItemAdapter, View view, int i) {
        if (i == 0) {
            if (TextUtils.isEmpty(str)) {
                requestCameraPermission();
                return;
            } else {
                unbindDevice();
                return;
            }
        }
        togglePanel();
    }

    /**
     * Width moves linearly with the animation fraction: with controlWidth 200 and the strip
     * expanded, fraction 0.25 gives width 150 and fraction 1 gives 0; when collapsed, the same
     * fractions give 50 and 200.
     */
    private void updateControlAnimation(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        ViewGroup.LayoutParams layoutParams = this.mLlControl.getLayoutParams();
        if (this.controlExpanded) {
            layoutParams.width = (int) (this.controlWidth * (1.0f - animatedFraction));
        } else {
            layoutParams.width = (int) (this.controlWidth * animatedFraction);
        }
        this.mLlControl.setLayoutParams(layoutParams);
        // The flag flips only on the last frame. If the animator is cancelled earlier, the flag
        // keeps its old value while the width stays wherever it stopped.
        if (animatedFraction == 1.0f) {
            this.controlExpanded = !this.controlExpanded;
        }
        // The icon follows the flag on every frame, so it changes only after the flip on the final
        // frame.
        if (this.controlExpanded) {
            this.mIvControl.setImageResource(R.drawable.ic_control_collapse);
        } else {
            this.mIvControl.setImageResource(R.drawable.ic_control_expand);
        }
    }

    /**
     * In full screen the panels grow from 0 toward their full size; otherwise they shrink. With
     * topHeight 120, fraction 0.5 gives height 60 in both directions, and fraction 1 gives 120
     * (leaving full screen) or 0 (entering it).
     */
    private void updatePanelAnimation(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        ViewGroup.LayoutParams layoutParams = this.mLayoutTop.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = this.mLayoutLeft.getLayoutParams();
        ViewGroup.LayoutParams layoutParams3 = this.mLayoutRight.getLayoutParams();
        ViewGroup.LayoutParams layoutParams4 = this.mLayoutBottom.getLayoutParams();
        if (this.fullScreen) {
            layoutParams.height = (int) (this.topHeight * animatedFraction);
            layoutParams2.width = (int) (this.leftWidth * animatedFraction);
            layoutParams3.width = (int) (this.rightWidth * animatedFraction);
            layoutParams4.height = (int) (animatedFraction * this.bottomHeight);
        } else {
            layoutParams.height = (int) (this.topHeight * (1.0f - animatedFraction));
            layoutParams2.width = (int) (this.leftWidth * (1.0f - animatedFraction));
            layoutParams3.width = (int) (this.rightWidth * (1.0f - animatedFraction));
            layoutParams4.height = (int) (this.bottomHeight * (1.0f - animatedFraction));
        }
        this.mLayoutTop.setLayoutParams(layoutParams);
        this.mLayoutLeft.setLayoutParams(layoutParams2);
        this.mLayoutRight.setLayoutParams(layoutParams3);
        this.mLayoutBottom.setLayoutParams(layoutParams4);
        // Same end-of-animation flip as the control strip: fullScreen changes only once the panels
        // have reached their final sizes.
        if (animatedFraction == 1.0f) {
            this.fullScreen = !this.fullScreen;
        }
    }

    /**
     * Packs the plan and the initial full-screen flag under the keys that initView reads back;
     * initView expects KEY_INFO to be present.
     */
    public static OnlineReportFragment newInstance(PlanInfo planInfo, boolean z) {
        OnlineReportFragment onlineReportFragment = new OnlineReportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", planInfo);
        bundle.putBoolean("KEY_FULL", z);
        onlineReportFragment.setArguments(bundle);
        return onlineReportFragment;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Accepts only a successful (RESULT_OK) result for the scanner request code with a
        // non-null intent; the token is read from the "codedContent" extra.
        if (i2 == -1 && i == 2184 && intent != null) {
            bindScanResult(intent.getStringExtra("codedContent"));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // While the loading or error view is showing (visibility 0 is VISIBLE), back leaves the
        // fragment. Otherwise, full screen is left first and a second back press pops.
        if (this.mLoadingView.getVisibility() == 0 || this.mLayoutTip.getVisibility() == 0) {
            pop();
        } else if (this.fullScreen) {
            togglePanel();
        } else {
            pop();
        }
        // Always reports the back press as handled, including after a pop.
        return true;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Both of these ids close the fragment.
            case R.id.iv_control:
            case R.id.iv_online_report_1:
                pop();
                return;
            case R.id.view_online_report_2:
                toggleControl();
                return;
            case R.id.view_online_report_3:
                this.mLayoutRemark.setVisibility(8);
                return;
            case R.id.view_online_report_4:
                toggleRemark();
                return;
            case R.id.view_online_report_5:
                showMoreMenu();
                return;
            // Opens the plan editor on a copy of the module list, so the editor cannot change
            // planModules directly. Request code 34952 makes onFragmentResult reload the plan and
            // modules when the editor returns.
            case R.id.layout_online_report_1:
                int size = this.planModules.size();
                ArrayList<PlanModule> arrayList = new ArrayList<>();
                arrayList.addAll(this.planModules);
                // Passes -1 as the page index when no modules are loaded, because getCurrentItem
                // would not refer to a module then.
                startForResult(size == 0 ? EditPlanFragment.newInstance(this.planInfo, arrayList, -1) : EditPlanFragment.newInstance(this.planInfo, arrayList, this.mPagerContent.getCurrentItem()), 34952);
                return;
            case R.id.iv_remark:
                togglePanel();
                return;
            // The setting icon binds when no token is stored (camera permission, then scan) and
            // unbinds when one is.
            case R.id.iv_setting:
                if (TextUtils.isEmpty(StringHolder.getInstance().getValue())) {
                    requestCameraPermission();
                    return;
                } else {
                    unbindDevice();
                    return;
                }
            // Reloads the module list, for example from the error view shown by showTip.
            case R.id.tv_common_9:
                loadModules();
                return;
            case R.id.tv_online_report_3:
                showHelpDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both animators stops their update listeners from resizing views after the
        // view hierarchy is gone.
        cancelPanelAnimation();
        cancelControlAnimation();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadCustomPlanInfo();
    }

    @Override
    public void onFragmentResult(int i, int i2, Bundle bundle) {
        super.onFragmentResult(i, i2, bundle);
        // Only the editor's request code triggers a reload; the title and the module list are
        // refetched separately.
        if (i == 34952) {
            loadPlanInfo();
            loadModules();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_report;
    }

    @Override
    public void initView() {
        // Left and right panels share one dimension, so both collapse and expand by the same
        // width.
        this.controlWidth = getResources().getDimensionPixelOffset(R.dimen.report_control_width);
        this.topHeight = getResources().getDimensionPixelOffset(R.dimen.report_top_height);
        this.leftWidth = getResources().getDimensionPixelOffset(R.dimen.report_side_width);
        this.rightWidth = getResources().getDimensionPixelOffset(R.dimen.report_side_width);
        this.bottomHeight = getResources().getDimensionPixelOffset(R.dimen.report_bottom_height);
        Bundle arguments = getArguments();
        // The plan sets the title at once; its id is used by every server request in this class.
        PlanInfo planInfo = (PlanInfo) arguments.getParcelable("KEY_INFO");
        this.planInfo = planInfo;
        this.mTvTitle.setText(planInfo.getName());
        boolean z = arguments.getBoolean("KEY_FULL", false);
        this.fullScreen = z;
        // Starting in full screen collapses the panels to 0 directly, without an animation, and
        // shows the overlay controls that togglePanel normally shows when entering full screen.
        if (z) {
            ViewGroup.LayoutParams layoutParams = this.mLayoutTop.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = this.mLayoutLeft.getLayoutParams();
            ViewGroup.LayoutParams layoutParams3 = this.mLayoutRight.getLayoutParams();
            ViewGroup.LayoutParams layoutParams4 = this.mLayoutBottom.getLayoutParams();
            layoutParams.height = 0;
            layoutParams2.width = 0;
            layoutParams3.width = 0;
            layoutParams4.height = 0;
            this.mLayoutTop.setLayoutParams(layoutParams);
            this.mLayoutLeft.setLayoutParams(layoutParams2);
            this.mLayoutRight.setLayoutParams(layoutParams3);
            this.mLayoutBottom.setLayoutParams(layoutParams4);
            this.mLayoutLabel.setVisibility(0);
            this.mIvSetting.setVisibility(0);
            this.mIvRemark.setVisibility(0);
        }
        refreshScanState();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so modules scroll sideways as tabs.
        this.mRvItem.setLayoutManager(new LinearLayoutManager(this._mActivity, 0, false));
        DividerDecoration.DividerDecorationBuilder dividerDecorationBuilder = new DividerDecoration.DividerDecorationBuilder(this._mActivity);
        dividerDecorationBuilder.setColor(getResources().getColor(R.color.divider_light));
        dividerDecorationBuilder.setSize(getResources().getDimensionPixelSize(R.dimen.spacing_small));
        DividerDecoration build = dividerDecorationBuilder.build();
        this.mRvItem.addItemDecoration(build);
        ModuleAdapter moduleAdapter = new ModuleAdapter(this.planModules);
        this.moduleAdapter = moduleAdapter;
        // Only taps on the item_view child are delivered, because that is the single id registered
        // below.
        moduleAdapter.setOnItemChildClickListener((abstractItemAdapter, view, i3) -> onModuleSelected(abstractItemAdapter, view, i3));
        moduleAdapter.addChildClickViewIds(R.id.item_view);
        this.mRvItem.setAdapter(this.moduleAdapter);
        this.mPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i3) {
            }

            @Override
            public void onPageScrolled(int i3, float f, int i4) {
            }

            @Override
            public void onPageSelected(int i3) {
                // Hides the remark panel because the remark it shows belongs to the previous page.
                OnlineReportFragment.this.mLayoutRemark.setVisibility(8);
                OnlineReportFragment.this.moduleAdapter.setSelectedPosition(i3);
                // Sends the new current module to a bound screen with flag 0; postFlush returns at
                // once when nothing is bound.
                OnlineReportFragment.this.postFlush(0);
                Fragment fragment = (Fragment) OnlineReportFragment.this.pageFragments.get(i3);
                // Only page fragments implementing HookableFragment are told that their page
                // became current.
                if (fragment == null || !(fragment instanceof HookableFragment)) {
                    return;
                }
                ((HookableFragment) fragment).onReady();
            }
        });
        // The first load runs after the listeners are attached, so the strip and pager are ready
        // when data arrives.
        loadModules();
    }

    /**
     * Appends one fragment per module in list order, choosing the class by the module type and
     * requiring the parameters that type needs. For example, "member-static" with customParam
     * "edu" and a non-empty orgId yields PartyMemberEducationFragment, while the same module with
     * an empty orgId yields a home page. Callers must clear pageFragments first, as loadModules
     * does, or pages are duplicated.
     */
    public final void buildPageFragments() {
        for (PlanModule planModule : this.planModules) {
            String customParam = planModule.getCustomParam();
            String orgId = planModule.getOrgId();
            String type = planModule.getType();
            if (type.equals("home")) {
                this.pageFragments.add(ReportHomeFragment.newInstance(planModule.getTitle()));
                continue;
            } else if (type.equals("org-course")) {
                if (!TextUtils.isEmpty(orgId)) {
                    this.pageFragments.add(BranchCourseFragment.newInstance(planModule));
                    continue;
                }
            } else if (type.equals("member-structure")) {
                if (!TextUtils.isEmpty(customParam)) {
                    this.pageFragments.add(MemberStructureFragment.newInstance(planModule.getTitle(), customParam));
                    continue;
                }
            } else if (type.equals("member-static")) {
                if (!TextUtils.isEmpty(customParam) && !TextUtils.isEmpty(orgId)) {
                    if (customParam.equals("basic")) {
                        this.pageFragments.add(PartyMemberBaseFragment.newInstance(planModule.getTitle(), orgId));
                        continue;
                    } else if (customParam.equals("edu")) {
                        this.pageFragments.add(PartyMemberEducationFragment.newInstance(planModule.getTitle(), orgId));
                        continue;
                    } else if (customParam.equals("status")) {
                        this.pageFragments.add(PartyMemberStatusFragment.newInstance(planModule.getTitle(), orgId));
                        continue;
                    } else if (customParam.equals("age")) {
                        this.pageFragments.add(PartyMemberAgeFragment.newInstance(planModule.getTitle(), orgId));
                        continue;
                    }
                }
            } else if (type.equals("org-life")) {
                if (!TextUtils.isEmpty(customParam)) {
                    this.pageFragments.add(OrgLifeFragment.newInstance(planModule.getTitle(), customParam));
                    continue;
                }
            } else if (type.equals("photo-album")) {
                if (!TextUtils.isEmpty(customParam)) {
                    this.pageFragments.add(PhotoAlbumFragment.newInstance(planModule.getTitle(), customParam));
                    continue;
                }
            } else if (type.equals("org-structure")) {
                this.pageFragments.add(OrgStructureFragment.newInstance(planModule.getTitle()));
                continue;
            } else if (type.equals("org-honor")) {
                this.pageFragments.add(OrgHonorFragment.newInstance(planModule));
                continue;
            } else if (type.equals("matter-list")) {
                if (!TextUtils.isEmpty(customParam)) {
                    this.pageFragments.add(MatterListFragment.newInstance(planModule));
                    continue;
                }
            } else if (type.equals("matter-detail") && !TextUtils.isEmpty(customParam)) {
                this.pageFragments.add(MatterDetailFragment.newInstance(planModule));
                continue;
            }
            // Modules that are unknown or lack their parameters fall back to the home page
            this.pageFragments.add(ReportHomeFragment.newInstance(planModule.getTitle()));
        }
    }

    /**
     * Safe to call when nothing is running; cancelling leaves controlExpanded unchanged, as
     * described for updateControlAnimation.
     */
    public final void cancelControlAnimation() {
        ValueAnimator valueAnimator = this.controlAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.controlAnimator = null;
        }
    }

    /**
     * Same as cancelControlAnimation, but for the panel animator and fullScreen.
     */
    public final void cancelPanelAnimation() {
        ValueAnimator valueAnimator = this.panelAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.panelAnimator = null;
        }
    }

    /**
     * Registers the scanned token with the server for this plan and the module on the current
     * page. On success the token is stored in StringHolder, which switches the whole fragment to
     * the bound state.
     */
    public final void bindScanResult(final String str) {
        // Binding needs a module number, so it is refused until modules have loaded.
        if (this.planModules.size() == 0) {
            ToastUtils.show("请先查询出方案内容，再做绑定");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("companyOrgId", UserInfoManager.getInstance().getCompanyOrgId2());
        requestParams.put("jsessionid", UserInfoManager.getInstance().getSessionId());
        requestParams.put("userId", UserInfoManager.getInstance().getUserId2());
        requestParams.put("planId", this.planInfo.getId());
        requestParams.put("token", str);
        // The current pager position indexes planModules, relying on the two being kept in step.
        requestParams.put("num", this.planModules.get(this.mPagerContent.getCurrentItem()).getNum());
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.operStartPath, requestParams).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onStart() {
                OnlineReportFragment.this.showLoading();
            }

            @Override
            public void onFinish() {
                OnlineReportFragment.this.dismissLoading();
            }

            @Override
            public void onSuccess(EmptyData emptyData) {
                ToastUtils.show("绑定成功");
                // Storing the token is what later enables postFlush and flips the bind button and
                // menu text.
                StringHolder.getInstance().setValue(str);
                OnlineReportFragment.this.refreshScanState();
            }

            @Override
            public void onFail(String str2, String str3) {
                ToastUtils.show(str3);
            }

            @Override
            public void onException(Throwable th) {
                ToastUtils.show("绑定失败，请稍后再试");
            }
        });
    }

    /**
     * Sends the stored token to the unbind endpoint. On success or on a server-reported failure,
     * the local token is cleared and the button is reset.
     */
    public final void unbindDevice() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", StringHolder.getInstance().getValue());
        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operNextPath, hashMap).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onStart() {
                OnlineReportFragment.this.showLoading();
            }

            @Override
            public void onFinish() {
                OnlineReportFragment.this.dismissLoading();
            }

            @Override
            public void onSuccess(EmptyData emptyData) {
                ToastUtils.show("解绑成功");
                StringHolder.getInstance().setValue("");
                OnlineReportFragment.this.refreshScanState();
            }

            @Override
            public void onFail(String str, String str2) {
                ToastUtils.show(str2);
                // A server-side failure also drops the local binding, so the app shows "unbound"
                // whatever the server reported.
                StringHolder.getInstance().setValue("");
                OnlineReportFragment.this.refreshScanState();
            }

            @Override
            public void onException(Throwable th) {
                ToastUtils.show("解绑失败，请稍后再试");
            }
        });
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    /**
     * Fetches the custom look for this plan. Every failure is ignored, so the current background,
     * label and logos stay as they were.
     */
    public final void loadCustomPlanInfo() {
        ApiClient.getApiService().getCustomPlan(ApiPaths.imgHost + ApiPaths.demoPlanCustomPath + "/" + this.planInfo.getId()).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<CustomPlanInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(CustomPlanInfo customPlanInfo) {
                OnlineReportFragment.this.applyCustomPlanInfo(customPlanInfo);
            }

            @Override
            public void onFail(String str, String str2) {
            }

            @Override
            public void onException(Throwable th) {
            }
        });
    }

    /**
     * Refreshes planInfo and the title after editing; failures leave the old planInfo in place.
     */
    public final void loadPlanInfo() {
        ApiClient.getApiService().getPlanInfo(ApiPaths.imgHost + ApiPaths.demoPlanDetailPath + "/" + this.planInfo.getId()).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<PlanInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PlanInfo planInfo) {
                OnlineReportFragment.this.planInfo = planInfo;
                OnlineReportFragment.this.mTvTitle.setText(OnlineReportFragment.this.planInfo.getName());
            }

            @Override
            public void onFail(String str, String str2) {
            }

            @Override
            public void onException(Throwable th) {
            }
        });
    }

    /**
     * Fetches the plan's modules and rebuilds the strip and pager from them. Server failures and
     * exceptions replace the content with the error view.
     */
    public final void loadModules() {
        ApiClient.getApiService().listPlanModules(ApiPaths.imgHost + ApiPaths.demoModuleListPath + "/" + this.planInfo.getId()).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucListObserver<PlanModule>() {
            @Override
            public void onStart() {
                // The full-screen loading view appears only on the first load; a reload keeps the
                // current pages visible until new data arrives.
                if (OnlineReportFragment.this.planModules.size() == 0) {
                    OnlineReportFragment.this.showLoadingState();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(List<PlanModule> list) {
                // Both parallel lists are cleared before refilling, so their indexes stay matched
                // even when the new list is empty.
                OnlineReportFragment.this.planModules.clear();
                OnlineReportFragment.this.pageFragments.clear();
                if (list != null && list.size() > 0) {
                    OnlineReportFragment.this.planModules.addAll(list);
                    OnlineReportFragment.this.moduleAdapter.notifyDataSetChanged();
                    OnlineReportFragment.this.mPagerContent.setVisibility(0);
                    OnlineReportFragment.this.buildPageFragments();
                    // The pager adapter is created once, with pageFragments; later loads refill
                    // that list and only notify the existing adapter.
                    if (OnlineReportFragment.this.pagerAdapter == null) {
                        OnlineReportFragment onlineReportFragment = OnlineReportFragment.this;
                        onlineReportFragment.pagerAdapter = new FragmentListPagerAdapter(onlineReportFragment.getChildFragmentManager(), OnlineReportFragment.this.pageFragments);
                        OnlineReportFragment.this.mPagerContent.setAdapter(OnlineReportFragment.this.pagerAdapter);
                    } else {
                        OnlineReportFragment.this.pagerAdapter.notifyDataSetChanged();
                    }
                    // onPageSelected does not fire for the page already showing, so the current
                    // page's hook is called here instead.
                    Fragment fragment = (Fragment) OnlineReportFragment.this.pageFragments.get(OnlineReportFragment.this.mPagerContent.getCurrentItem());
                    if (fragment != null && (fragment instanceof HookableFragment)) {
                        ((HookableFragment) fragment).onReady();
                    }
                    // When a screen is bound, the reloaded current module is sent with flag 1,
                    // unlike page changes, which use 0.
                    if (!TextUtils.isEmpty(StringHolder.getInstance().getValue())) {
                        OnlineReportFragment.this.postFlush(1);
                    }
                }
                OnlineReportFragment.this.showContent();
                // An empty result shows the content area with a toast, and notifies any existing
                // adapters so that stale modules and pages disappear.
                if (OnlineReportFragment.this.planModules.size() == 0) {
                    ToastUtils.show("该方案暂未配置信息");
                    if (OnlineReportFragment.this.moduleAdapter != null) {
                        OnlineReportFragment.this.moduleAdapter.notifyDataSetChanged();
                    }
                    if (OnlineReportFragment.this.pagerAdapter != null) {
                        OnlineReportFragment.this.pagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String str, String str2) {
                OnlineReportFragment.this.showTip(str2);
            }

            @Override
            public void onException(Throwable th) {
                OnlineReportFragment.this.showTip("加载失败，请稍后再试");
            }
        });
    }

    /**
     * A null result changes nothing.
     */
    public final void applyCustomPlanInfo(CustomPlanInfo customPlanInfo) {
        if (customPlanInfo == null) {
            return;
        }
        String backgroundUrl = customPlanInfo.getBackgroundUrl();
        // An empty background falls back to the bundled image; a remote one uses that image as its
        // placeholder while loading.
        if (TextUtils.isEmpty(backgroundUrl)) {
            this.mIvPagerBg.setImageResource(R.mipmap.bg_report_pager);
        } else {
            Glide.with(this).load(ApiPaths.resolveImageUrl(backgroundUrl)).apply(new RequestOptions().placeholder(R.mipmap.bg_report_pager)).into(this.mIvPagerBg);
        }
        String label = customPlanInfo.getLabel();
        if (TextUtils.isEmpty(label)) {
            // Visibility 8 is GONE, so an empty label takes up no space in the layout.
            this.mTvLabel.setVisibility(8);
        } else {
            this.mTvLabel.setText(label);
            this.mTvLabel.setVisibility(0);
        }
        String rightLogoUrl = customPlanInfo.getRightLogoUrl();
        if (TextUtils.isEmpty(rightLogoUrl)) {
            this.mIvLogo.setVisibility(8);
        } else {
            this.mIvLogo.setVisibility(0);
            Glide.with(this).load(ApiPaths.resolveImageUrl(rightLogoUrl)).into(this.mIvLogo);
        }
        // The logo URL is stored for getLogoUrl and posted in a NameHolder to subscribers scoped
        // to the hosting activity.
        this.logoUrl = customPlanInfo.getLogoUrl();
        EventBusActivityScope.getDefault(this._mActivity).post(new NameHolder(this.logoUrl));
    }

    /**
     * Sets the bind button's icon and text from whether a token is stored; call it after every
     * change to StringHolder's value.
     */
    public void refreshScanState() {
        if (TextUtils.isEmpty(StringHolder.getInstance().getValue())) {
            this.mIvScan.setImageResource(R.drawable.ic_screen_unbound);
            this.mTvScan.setText("绑定屏幕");
            return;
        }
        this.mIvScan.setImageResource(R.drawable.ic_screen_bound);
        this.mTvScan.setText("解绑屏幕");
    }

    /**
     * Requests camera and storage permissions together. RxPermissions' request emits a single true
     * only when all of them are granted, and the result goes to onCameraPermissionResult.
     */
    public void requestCameraPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        permissionRequester.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(bool -> onCameraPermissionResult(bool));
    }

    /**
     * Shows a fixed help text explaining how to show the report on a large screen; it has no
     * effect on state.
     */
    public final void showHelpDialog() {
        TipView tipView = new TipView(this._mActivity);
        tipView.setContent("温馨提示", "如果您需要投屏到大屏上汇报，可以通过以下两种方式：\n\n1、使用“无线投屏”功能，投屏到您的智能屏幕；\n2、大屏打开汇报地址：http://report.example。再点击工具本左上角【绑定屏幕】按钮，扫描大屏上的“屏幕连接码”进行绑定，绑定成功即可开始同屏汇报。");
        tipView.show();
    }

    /**
     * The loading view, error tip and content are mutually exclusive; showContent,
     * showLoadingState and showTip each show one of them and hide the other two.
     */
    public final void showContent() {
        this.mLoadingView.setVisibility(8);
        this.mLayoutTip.setVisibility(8);
        this.mLayoutContent.setVisibility(0);
    }

    public final void showLoadingState() {
        this.mLoadingView.setVisibility(0);
        this.mLayoutTip.setVisibility(8);
        this.mLayoutContent.setVisibility(8);
    }

    /**
     * Hides the remark panel if it is open. Otherwise it opens the panel with the current module's
     * remarks, or shows a toast when that module has none.
     */
    public final void toggleRemark() {
        if (this.mLayoutRemark.getVisibility() == 0) {
            this.mLayoutRemark.setVisibility(8);
            return;
        }
        int currentItem = this.mPagerContent.getCurrentItem();
        // With no modules loaded, the current index is not below the size, so nothing happens.
        if (this.planModules.size() > currentItem) {
            String remarks = this.planModules.get(currentItem).getRemarks();
            if (TextUtils.isEmpty(remarks)) {
                ToastUtils.show("该页面无批注");
                return;
            }
            this.mTvRemark.setText(remarks);
            this.mLayoutRemark.setVisibility(0);
        }
    }

    /**
     * Builds a two-item menu: item 0 binds or unbinds according to the current token, and item 1
     * leaves full screen.
     */
    public final void showMoreMenu() {
        ArrayList arrayList = new ArrayList();
        // Captured once, so the click handler acts on the binding state as it was when the menu
        // opened.
        final String value = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(value)) {
            arrayList.add("绑定屏幕");
        } else {
            arrayList.add("解绑屏幕");
        }
        arrayList.add("退出全屏");
        SelectPopup selectPopup = new SelectPopup(this._mActivity);
        selectPopup.setData(arrayList, (abstractItemAdapter, view, i) -> onMoreMenuItemClick(value, abstractItemAdapter, view, i));
        selectPopup.showAtAnchor(this.mIvSetting, 2, 4);
    }

    /**
     * Replaces the content with the error tip and its message, which onBackPressedSupport treats
     * as a reason to leave the fragment.
     */
    public final void showTip(String str) {
        this.mLoadingView.setVisibility(8);
        this.mLayoutTip.setVisibility(0);
        this.mLayoutContent.setVisibility(8);
        this.mTvTip.setText(str);
    }

    /**
     * Animates the control strip over 300 ms; the direction comes from controlExpanded, read on
     * every frame.
     */
    public final void toggleControl() {
        // Restarting cancels the previous animator first. A tap during an animation therefore
        // starts again from fraction 0 with the unchanged flag, taking the width straight to that
        // direction's starting value.
        cancelControlAnimation();
        this.controlAnimator = ObjectAnimator.ofInt(0, 1);
        this.controlAnimator.setDuration(300L);
        this.controlAnimator.addUpdateListener(valueAnimator -> updateControlAnimation(valueAnimator));
        this.controlAnimator.start();
    }

    /**
     * Starts a 300 ms panel animation whose direction comes from fullScreen, which is flipped only
     * when the animation completes.
     */
    public final void togglePanel() {
        // When leaving full screen, the overlay controls and any open remark are hidden at once;
        // when entering it, they are shown at once, before the panels finish collapsing.
        if (this.fullScreen) {
            this.mLayoutLabel.setVisibility(8);
            this.mIvSetting.setVisibility(8);
            this.mIvRemark.setVisibility(8);
            this.mLayoutRemark.setVisibility(8);
        } else {
            this.mLayoutLabel.setVisibility(0);
            this.mIvSetting.setVisibility(0);
            this.mIvRemark.setVisibility(0);
        }
        cancelPanelAnimation();
        this.panelAnimator = ObjectAnimator.ofInt(0, 1);
        this.panelAnimator.setDuration(300L);
        this.panelAnimator.addUpdateListener(valueAnimator -> updatePanelAnimation(valueAnimator));
        this.panelAnimator.start();
    }

    /**
     * Tells a bound screen which plan and module are current, with the given flag; it returns at
     * once when no token is stored. The current pager position is used as an index into
     * planModules.
     */
    public final void postFlush(int i) {
        String value = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", value);
        hashMap.put("planId", this.planInfo.getId());
        hashMap.put("num", this.planModules.get(this.mPagerContent.getCurrentItem()).getNum());
        hashMap.put("flushFlag", i);
        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.OPER_FLUSH_PATH, hashMap).retryWhen(new RetryWithDelay(2, 1500)).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.bind(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(EmptyData emptyData) {
            }

            // A server-reported failure shows the message and treats the binding as lost, clearing
            // the token and resetting the button; success and exceptions are silent.
            @Override
            public void onFail(String str, String str2) {
                ToastUtils.show(str2);
                StringHolder.getInstance().setValue("");
                OnlineReportFragment.this.refreshScanState();
            }

            @Override
            public void onException(Throwable th) {
            }
        });
    }
}
