/*
 * Shows a form for adding or editing a shipping address, with a three-level province, city and
 * district picker, and posts the result to the server. initView loads the region tree into three
 * parallel lists. The picker and setAddressInfo both read and write the three selected indices, so
 * reopening the picker starts at the last chosen or parsed region. The region is stored as the
 * concatenated labels from the picker, and setAddressInfo recovers the indices by matching label
 * prefixes. When the save succeeds, the parent AddressFragment is told to reload.
 */
package com.gartaro.aiparty.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.RegionInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserInfoManager;
import app.util.RegionLoader;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

/**
 * 添加地址，编辑地址
 */
public class EditAddressFragment extends BaseFragment {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.tv_region)
    public TextView mTvRegion;
    @BindView(R.id.et_address)
    public EditText mEtAddress;
    @BindView(R.id.sw_default)
    public SwitchButton mSwDefault;

    /**
     * The three lists are parallel trees. cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of cities.get(i).get(j). The index lookups below
     * depend on these shapes matching.
     */
    public List<RegionInfo> provinces = new ArrayList<>();
    public List<List<RegionInfo>> cities = new ArrayList<>();
    public List<List<List<RegionInfo>>> districts = new ArrayList<>();

    public OptionsPickerView<RegionInfo> regionPicker;

    /**
     * Zero-based picker positions, one per level. They are set by onRegionPicked, by the prefix
     * matching in setAddressInfo, and reset to 0 when the form is cleared.
     */
    public int selectedProvince;
    public int selectedCity;
    public int selectedDistrict;

    /**
     * Null means the form adds a new address. A non-null value makes saveAddress send an update
     * that carries this address's id.
     */
    public AddressInfo address;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_address;
    }

    @Override
    public void initView() {
        // The region lists must be filled before showRegionPicker or setAddressInfo runs, because
        // both index into them.
        RegionLoader.loadRegions(provinces, cities, districts);
    }

    /**
     * A new picker is built on each call and stored in regionPicker, so the cancel and confirm
     * handlers act on the dialog that is currently showing.
     */
    public final void showRegionPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> onRegionPicked(options1, options2, options3, v));
        builder.setLayoutRes(R.layout.layout_region_picker, v -> bindPickerButtons(v));
        builder.setContentTextSize(DimenUtils.toPixelSize(getResources().getDimension(R.dimen.dialog_location_height)));
        // All three wheels wrap around from last to first.
        builder.setCyclic(true, true, true);

        regionPicker = builder.build();
        regionPicker.setPicker(provinces, cities, districts);
        // Puts the wheels back at the last picked or parsed region. After a reset, that is the
        // first entry at each level.
        regionPicker.setSelectOptions(selectedProvince, selectedCity, selectedDistrict);
        regionPicker.show();
    }

    private void bindPickerButtons(View v) {
        v.findViewById(R.id.btn_cancel).setOnClickListener(view -> onPickerCancel(view));
        v.findViewById(R.id.btn_submit).setOnClickListener(view -> onPickerConfirm(view));
    }

    private void onPickerCancel(View v) {
        regionPicker.dismiss();
    }

    private void onPickerConfirm(View v) {
        // returnData reports the current wheel positions to the select listener, which is
        // onRegionPicked. Only after that is the dialog closed. Cancel skips this step, so the
        // indices and the region text stay as they were.
        regionPicker.returnData();
        regionPicker.dismiss();
    }

    /**
     * Stores the chosen positions and writes the three labels joined with no separator. For
     * example, picking labels "P", "C" and "D" shows "PCD", and setAddressInfo parses that same
     * format back.
     */
    private void onRegionPicked(int option1, int option2, int option3, View v) {
        selectedProvince = option1;
        selectedCity = option2;
        selectedDistrict = option3;

        String provinceName = provinces.get(option1).getLabel();
        String cityName = cities.get(option1).get(option2).getLabel();
        String districtName = districts.get(option1).get(option2).get(option3).getLabel();
        mTvRegion.setText(provinceName + cityName + districtName);
    }

    /**
     * Fills the form from info and works out the picker indices from the stored region text. A
     * null info clears the form and resets the indices to 0.
     */
    public void setAddressInfo(AddressInfo info) {
        address = info;
        if (info != null) {
            mEtName.setText(info.getConsignee());
            mEtPhone.setText(info.getConsigneePhone());

            String region = info.getInventorCity();
            mTvRegion.setText(region);
            mEtAddress.setText(info.getDetailedAddress());
            // The switch is on only when defaultStatus is exactly 1, matching the 1 or 0 that
            // saveAddress sends.
            mSwDefault.setChecked(info.getDefaultStatus() == 1);

            // 省
            for (int i = 0; i < provinces.size(); i++) {
                String name = provinces.get(i).getLabel();
                // The first province whose label prefixes the region wins, and the matched part is
                // cut off. For example, "PCD" with province "P" leaves "CD" to be matched against
                // that province's cities. If no label matches, selectedProvince keeps its earlier
                // value and the city search runs inside that province.
                if (region.startsWith(name)) {
                    selectedProvince = i;
                    // Only the leading name is cut off before the city is matched.
                    region = region.substring(name.length());
                    break;
                }
            }
            // 市
            List<RegionInfo> listCities = cities.get(selectedProvince);
            // The same prefix test is applied to the cities of the chosen province. A match
            // removes the city label, leaving only the district part.
            for (int i = 0; i < listCities.size(); i++) {
                RegionInfo info1 = listCities.get(i);
                String name = info1.getLabel();
                if (region.startsWith(name)) {
                    selectedCity = i;
                    region = region.substring(name.length());
                    break;
                }
            }
            // 区县
            List<RegionInfo> listDistricts = districts.get(selectedProvince).get(selectedCity);
            // The district match only sets the index. No text is cut because nothing is parsed
            // after this level.
            for (int i = 0; i < listDistricts.size(); i++) {
                RegionInfo info1 = listDistricts.get(i);
                String name = info1.getLabel();
                if (region.startsWith(name)) {
                    selectedDistrict = i;
                    break;
                }
            }
        } else {
            // The text fields are cleared only when the views are already bound. The indices are
            // still reset either way.
            if (mEtName != null) {
                mEtName.setText("");
                mEtPhone.setText("");
                mTvRegion.setText("");
                mEtAddress.setText("");
                mSwDefault.setChecked(false);
            }
            selectedProvince = 0;
            selectedCity = 0;
            selectedDistrict = 0;
        }
    }

    @OnClick
    public void onClick(View v) {
        // The ids handled here are the ones wired in EditAddressFragment_ViewBinding.
        switch (v.getId()) {
            case R.id.layout_region:
                showRegionPicker();
                break;
            case R.id.btn_save:
                saveAddress();
                break;
            // Cancel asks the parent to update its layout. getParentFragment must be an
            // AddressFragment, or the cast throws.
            case R.id.btn_cancel:
                ((AddressFragment) getParentFragment()).updateLayout();
                break;
            default:
                break;
        }
    }

    /**
     * The fields are checked in order, and the first failure shows a toast and returns before any
     * request is built. The phone must pass RegexUtils.isMobile, not just be non-empty.
     */
    public final void saveAddress() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u6536\u8d27\u4eba");
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        String region = mTvRegion.getText().toString();
        if (TextUtils.isEmpty(region)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u6240\u5728\u57ce\u5e02");
            return;
        }
        // This local shadows the address field, which is why the field is read below as
        // this.address.
        String address = mEtAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
            return;
        }
        boolean isChecked = mSwDefault.isChecked();

        RequestParams params = new RequestParams();
        params.put("consignee", name);
        params.put("consigneePhone", phone);
        // The switch is sent as 1 or 0.
        params.putInt("defaultStatus", isChecked ? 1 : 0);
        params.put("detailedAddress", address);
        params.put("inventorCity", region);
        params.put("userId", UserInfoManager.getInstance().getUserId2());

        String url;
        // Editing adds the existing id and uses the update path, while adding uses the add path.
        // Both paths are appended to ApiPaths.imgHost.
        if (this.address != null) {
            params.put("id", this.address.getId());
            url = ApiPaths.imgHost + ApiPaths.updateShipAddressPath;
        } else {
            url = ApiPaths.imgHost + ApiPaths.addShipAddressPath;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread. The
        // subscription is disposed at ON_DESTROY, so callbacks stop arriving once the fragment is
        // destroyed.
        ApiClient.getApiService().updateStatus(url, params)
            .subscribeOn(SchedulerHelper.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new BaseSucObserver<EmptyData>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFail(String code, String message) {
                    ToastUtils.show(message);
                }

                // On success the parent AddressFragment reloads its address list. As with cancel,
                // this cast requires that parent type.
                @Override
                public void onSuccess(EmptyData data) {
                    ((AddressFragment) getParentFragment()).reloadAddresses();
                }

                // The loading indicator shown in onStart is dismissed here.
                @Override
                public void onFinish() {
                    dismissLoading();
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.show("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.release(_mActivity);
    }

}
