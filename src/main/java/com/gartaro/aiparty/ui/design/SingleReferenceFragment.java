/*
 * Shows a three-column grid of reference pictures for one industry and function, filtered by rows
 * of tag chips built from the tag types the server returns. initView first fetches the tag types
 * and builds one horizontal tag row per type. Only then does it query pictures, so the query can
 * read the selected tag in each row. Picking a tag or calling setFunction runs the picture query
 * again with the current selections. A picture's expand icon opens a viewer, or the login page
 * when no user is logged in, and its select control passes the picture to the parent design
 * fragment.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.FunctionTag;
import com.gartaro.entity.gson.FunctionType;
import com.gartaro.entity.gson.IndustryFunction;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.entity.gson.ReferencePictureData;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import app.ui.dialog.ImageViewerDialog;
import app.ui.adapter.FunctionTagAdapter;
import app.ui.adapter.ReferencePictureAdapter;
import app.user.UserManager;
import com.app.widget.decoration.GridSpaceDecoration;
import com.app.widget.decoration.LinearSpaceDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import app.util.ToastUtils;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Expects to sit under a BaseFragment parent, and under a SingleWallDesignFragment when pictures
 * are selected, because both casts of getParentFragment depend on it.
 */
public class SingleReferenceFragment extends BaseFragment {
    @BindView(R.id.rv_effect)
    public RecyclerView mRvEffect;
    @BindView(R.id.tv_empty_tip)
    public TextView mTvEmptyTip;
    @BindView(R.id.ll_classify)
    public LinearLayout mLlClassify;
    /**
     * Read from the arguments in initView; a missing id becomes an empty string.
     */
    public String industryId;
    /**
     * Must be non-null whenever loadReferencePictures runs, since every query reads its id.
     */
    public IndustryFunction function;
    public ReferencePictureAdapter pictureAdapter;
    /**
     * Holds one adapter per tag row, in the same order as the rows in mLlClassify; it is rebuilt
     * each time showClassify gets a non-empty list.
     */
    public List<FunctionTagAdapter> classifyAdapters = new ArrayList<>();
    /**
     * The picture adapter is built over this same list, so new results are copied in with clear
     * and addAll instead of replacing the list.
     */
    public List<ReferencePicture> pictures = new ArrayList<>();

    /**
     * The id list is cast to ArrayList for the bundle, so callers must pass an ArrayList or null;
     * with null, initView leaves the adapter's selection untouched.
     */
    public static SingleReferenceFragment newInstance(String industryId, IndustryFunction function, List<String> selectedReferenceIds) {
        SingleReferenceFragment fragment = new SingleReferenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", industryId);
        bundle.putParcelable("KEY_FUNCTION", function);
        bundle.putStringArrayList("KEY_IDS", (ArrayList<String>) selectedReferenceIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_effect;
    }

    @Override
    public void initView() {
        industryId = getArguments().getString("KEY_ID", "");
        function = getArguments().getParcelable("KEY_FUNCTION");
        ArrayList<String> selectedIds = getArguments().getStringArrayList("KEY_IDS");

        // Three columns, with a transparent horizontal and vertical gap between cells.
        mRvEffect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GridSpaceDecoration.Builder builder = new GridSpaceDecoration.Builder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.transparent_color));
        builder.setHorizontalSpace(_mActivity.getResources().getDimensionPixelSize(R.dimen.px_12));
        builder.setVerticalSpace(_mActivity.getResources().getDimensionPixelSize(R.dimen.divider_size));
        GridSpaceDecoration divider = builder.build();
        mRvEffect.addItemDecoration(divider);
        ((SimpleItemAnimator) mRvEffect.getItemAnimator()).setSupportsChangeAnimations(false);

        // Change animations were turned off just above, so the single-cell refresh after a select
        // does not animate.
        pictureAdapter = new ReferencePictureAdapter(pictures);
        if (selectedIds != null) {
            pictureAdapter.setSelectedIds(selectedIds);
        }
        // Only these two child views reach onItemChildClick, which tells them apart by view id.
        pictureAdapter.addChildClickViewIds(R.id.iv_expand, R.id.tv_select);
        pictureAdapter.setOnItemChildClickListener((adapter1, view, position) -> SingleReferenceFragment.this.onItemChildClick(adapter1, view, position));
        mRvEffect.setAdapter(pictureAdapter);
        // Pictures are not requested here; loadFunctionTypes requests them once the tag rows
        // exist.
        loadFunctionTypes();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_expand:
                showPreview(position);
                break;
            case R.id.tv_select:
                selectReference(position);
                break;
        }
    }

    public final void loadFunctionTypes() {
        // Fetches tag types from the image host with RetryWithDelay handling retries; the
        // subscription is disposed at ON_DESTROY, so no callback reaches a destroyed fragment.
        ApiClient.getApiService().listFunctionTypes(ApiPaths.imgHost + ApiPaths.tagTypePath).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(10000, 2000)).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucListObserver<FunctionType>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<FunctionType> functionTypes) {
                // Rows must exist before the picture query, because that query reads the selected
                // tag of each adapter in classifyAdapters.
                showClassify(functionTypes);
                loadReferencePictures();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // A failed tag request only shows a toast, so no picture query follows and the
                // grid stays as it was.
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("查询失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void loadReferencePictures() {
        RequestParams params = new RequestParams();
        // Asks for page 1 with a row cap of 100000, so results arrive as a single page and no
        // paging is done here.
        params.putInt("pageNo", 1);
        params.putInt("rows", 100000);
        params.putString("industryId", industryId);
        params.putString("functionId", function.getId());
        params.putString("isPublishedNo", "0");

        ParamList imgLabelList = new ParamList();
        // Collects the selected tag id from each row, skipping empty ids such as the leading "all"
        // entry. For example, rows [all, a, b] with b picked and [all, c] with all picked send
        // tagIds [b].
        for (FunctionTagAdapter adapter : classifyAdapters) {
            String id = adapter.getData().get(adapter.getSelectedPosition()).getId();
            if (!TextUtils.isEmpty(id)) {
                imgLabelList.add(id);
            }
        }
        params.putArray("tagIds", imgLabelList);

        ApiClient.getApiService().fetchReferencePictures(ApiPaths.imgHost + ApiPaths.picturePath, params).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 2000)).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseSucObserver<ReferencePictureData>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ReferencePictureData referencePictureData) {
                List<ReferencePicture> effectVOList = referencePictureData.getRows();
                // A null or empty result keeps the previous pictures in the list but hides the
                // grid behind the empty tip.
                if (effectVOList == null || effectVOList.size() == 0) {
                    mTvEmptyTip.setText("该条件下暂无参考效果图");
                    showEmptyView();
                } else {
                    pictures.clear();
                    pictures.addAll(effectVOList);
                    pictureAdapter.notifyDataSetChanged();
                    // Returns to the top, since a new filter can give a list shorter than the old
                    // scroll position.
                    mRvEffect.scrollToPosition(0);
                    showContentView();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Shows the server message with a load-failed line under it in the empty tip.
                mTvEmptyTip.setText(errorMsg + "\n加载失败");
                showEmptyView();
            }

            @Override
            public void onException(Throwable e) {
                mTvEmptyTip.setText("加载失败，请稍后再试");
                showEmptyView();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void showPreview(int position) {
        // Only a logged-in user gets the image viewer, which opens at the tapped position over the
        // shared pictures list.
        UserManager manager = UserManager.getInstance();
        boolean loggedIn = manager.isLoggedIn();
        if (loggedIn) {
            ImageViewerDialog imageViewerDialog = new ImageViewerDialog(_mActivity);
            imageViewerDialog.setPictures(this, pictures, position);
            imageViewerDialog.show();
        } else {
            // When no user is logged in, the parent must be a BaseFragment, and its start opens
            // the login page.
            BaseFragment parentFragment = (BaseFragment) getParentFragment();
            parentFragment.start(new LoginFragment());
        }
    }

    public final void showClassify(List<FunctionType> types) {
        // A null or empty list hides the whole filter area but leaves classifyAdapters unchanged,
        // so later queries still read the old rows.
        if (types == null || types.size() == 0) {
            mLlClassify.setVisibility(View.GONE);
        } else {
            int size = types.size();
            mLlClassify.setVisibility(View.VISIBLE);
            // Old rows and adapters are cleared together so each adapter's index keeps matching
            // its row.
            mLlClassify.removeAllViews();
            classifyAdapters.clear();

            for (int i = 0; i < size; i++) {
                View classifyView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_classify, null);
                TextView tvClassifyName = classifyView.findViewById(R.id.tv_classify_name);
                // Labels each row with the type name followed by a colon.
                tvClassifyName.setText(types.get(i).getTypeNm() + ":");

                RecyclerView rvClassify = classifyView.findViewById(R.id.rv_classify);
                rvClassify.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                LinearSpaceDecoration.Builder builder = new LinearSpaceDecoration.Builder(getActivity());
                builder.setColor(getActivity().getResources().getColor(R.color.transparent_color));
                int space = getActivity().getResources().getDimensionPixelSize(R.dimen.px_24);
                builder.setSpace(space);
                LinearSpaceDecoration decoration = builder.build();
                rvClassify.addItemDecoration(decoration);
                List<FunctionTag> functionTags = types.get(i).getTagVOList();
                if (functionTags == null) {
                    functionTags = new ArrayList<>();
                }
                // Leading "all" entry; its empty id adds no tag filter to the picture query.
                FunctionTag t = new FunctionTag();
                t.setTagNm("全部");
                t.setId("");
                functionTags.add(0, t);
                FunctionTagAdapter adapter = new FunctionTagAdapter(functionTags);
                // The lambda captures this row's adapter so onTagSelected knows whose selection to
                // change.
                adapter.setOnItemClickListener((adapter1, view, position) -> SingleReferenceFragment.this.onTagSelected(adapter, adapter1, view, position));
                rvClassify.setAdapter(adapter);
                classifyAdapters.add(adapter);
                mLlClassify.addView(classifyView);
            }
        }
    }

    /**
     * Marks the tapped tag in its own row only; other rows keep their picks, and the query runs
     * again with all of them.
     */
    private void onTagSelected(FunctionTagAdapter currentAdapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, final int i) {
        currentAdapter.setSelectedPosition(i);
        loadReferencePictures();
    }

    public final void selectReference(int position) {
        // The parent SingleWallDesignFragment keeps the selection; afterwards only the tapped cell
        // is redrawn.
        ReferencePicture picture = pictures.get(position);
        SingleWallDesignFragment parentFragment = (SingleWallDesignFragment) getParentFragment();
        parentFragment.togglePicture(picture, false);
        pictureAdapter.notifyItemChanged(position);
    }

    /**
     * The new ids always reach the adapter, but the grid is redrawn only when isVertical is true;
     * otherwise cells show the change on their next bind.
     */
    public void refreshSelection(List<String> selectedIds, boolean isVertical) {
        pictureAdapter.setSelectedIds(selectedIds);
        if (isVertical) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the query again for the new function and keeps the current tag selections.
     */
    public void setFunction(IndustryFunction function) {
        this.function = function;
        loadReferencePictures();
    }

    /**
     * Shows the grid and hides the tip; showEmptyView does the opposite, so only one of the two is
     * visible.
     */
    public final void showContentView() {
        mRvEffect.setVisibility(View.VISIBLE);
        mTvEmptyTip.setVisibility(View.GONE);
    }

    public final void showEmptyView() {
        mRvEffect.setVisibility(View.GONE);
        mTvEmptyTip.setVisibility(View.VISIBLE);
    }
}
