/*
 * An edit screen for one album's name, opened with that album in its arguments. initView fills the
 * text box from it. Both buttons call submitAlbum, which sends the album id, the organisation id
 * and the typed name. On success it replaces this screen with one of two follow-up screens, chosen
 * by the button that was pressed. A loading indicator covers the request and is dismissed in
 * onFinish.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BaseFragment;
import app.user.UserInfoManager;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UpdateAlbumFragment extends BaseFragment {

    @BindView(R.id.et_name)
    public EditText mEtName;

    /**
     * Read from the arguments in initView. The fragment must be created through newInstance, since
     * with a null bundle initView fails.
     */
    public AlbumInfo album;

    public UpdateAlbumFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_album;
    }

    public static UpdateAlbumFragment newInstance(AlbumInfo album) {
        UpdateAlbumFragment fragment = new UpdateAlbumFragment();

        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", album);
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Type 1 leads to the completion screen with a message naming the album; type 2 leads
            // to AlbumAddPlanFragment.
            case R.id.btn_save:
                submitAlbum(1);
                break;
            case R.id.btn_add_plan:
                submitAlbum(2);
                break;
        }
    }

    @Override
    public void initView() {
        album = getArguments().getParcelable("KEY_INFO");
        mEtName.setText(album.getName());
    }

    /**
     * Rejects only a null or zero-length name; a name of only spaces passes TextUtils.isEmpty and
     * is sent. This request has no retryWhen, unlike the album loads, so a failure goes straight
     * to onFail or onException.
     */
    public final void submitAlbum(int type) {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入相册名字");
            return;
        }

        RequestParams params = new RequestParams();
        params.putString("id", album.getId());
        params.putString("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.putString("name", name);

        ApiClient.getApiService().updateAlbum(ApiPaths.imgHost + ApiPaths.updateDemoPhotoAlbumPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(final EmptyData emptyData) {
                        // type is the button's code, captured when submitAlbum was called.
                        if (type == 1) {
                            replaceFragment(PdfToPlanCompleteFragment.newInstance("图片已存入云端的【" + name + "】相册！"), false);
                        } else {
                            // album is the object taken from the arguments, and its name is not
                            // updated here. The next screen therefore gets the name as it was
                            // before the edit.
                            replaceFragment(AlbumAddPlanFragment.newInstance(album), false);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        ToastUtils.showShort(errorMessage);
                    }

                    @Override
                    public void onException(final Throwable exception) {
                        ToastUtils.showShort("编辑相册失败,请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

}
