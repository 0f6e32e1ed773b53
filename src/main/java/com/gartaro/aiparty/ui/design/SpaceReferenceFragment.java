/*
 * Shows reference pictures for one industry, chosen at creation, and one function id, set later,
 * in a two-column grid with an empty-state text in place of the grid. Each call to setFunctionId
 * starts a network load that replaces the list or shows an empty or failure message. Tapping a
 * picture previews it for logged-in users or opens login through the parent. Tapping its select
 * control hands the picture to the parent RegionalSpaceDesignFragment to toggle. Selected ids come
 * from the arguments and can later be replaced through setSelectedIds.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.entity.gson.ReferencePictureData;
import com.gartaro.http.observer.BaseSucObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ReferencePictureAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.ImageViewerDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserManager;
import com.app.widget.decoration.GridDividerDecoration;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SpaceReferenceFragment extends BaseFragment {
	private static final String KEY_ID = "KEY_ID";
	private static final String KEY_IDS = "KEY_IDS";

	@BindView(R.id.rv_effect)
	public RecyclerView mRvEffect;
	@BindView(R.id.tv_empty_tip)
	public TextView mTvEmptyTip;

	/**
	 * The adapter holds this same list, so contents are always replaced in place (clear, then
	 * addAll) and never reassigned.
	 */
	public List<ReferencePicture> pictures = new ArrayList<>();
	public ReferencePictureAdapter effectAdapter;
	/**
	 * Stays empty until setFunctionId supplies one.
	 */
	public String functionId = "";
	public String industryId;

	/**
	 * ids must be an ArrayList or null because of the cast; null leaves the adapter's selection
	 * untouched in initView.
	 */
	public static SpaceReferenceFragment newInstance(String id, List<String> ids) {
		SpaceReferenceFragment fragment = new SpaceReferenceFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_ID, id);
		bundle.putStringArrayList(KEY_IDS, (ArrayList<String>) ids);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_space_reference;
	}

	@Override
	public void initView() {
		// Falls back to an empty industry id when none was passed.
		industryId = getArguments().getString(KEY_ID, "");
		ArrayList<String> ids = getArguments().getStringArrayList(KEY_IDS);
		mRvEffect.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		GridDividerDecoration.GridDividerDecorationBuilder dividerBuilder =
				new GridDividerDecoration.GridDividerDecorationBuilder(_mActivity);
		dividerBuilder.setColor(_mActivity.getResources().getColor(R.color.divider_light));
		dividerBuilder.setLeftPadding(_mActivity.getResources()
				.getDimensionPixelSize(R.dimen.grid_spacing));
		dividerBuilder.setRightPadding(_mActivity.getResources()
				.getDimensionPixelSize(R.dimen.divider_size));
		GridDividerDecoration divider = dividerBuilder.build();
		mRvEffect.addItemDecoration(divider);
		((SimpleItemAnimator) mRvEffect.getItemAnimator()).setSupportsChangeAnimations(false);
		effectAdapter = new ReferencePictureAdapter(pictures);
		if (ids != null) {
			effectAdapter.setSelectedIds(ids);
		}
		effectAdapter.addChildClickViewIds(R.id.iv_preview, R.id.iv_select);
		effectAdapter.setOnItemChildClickListener((adapter, view, position) -> onEffectItemClick(adapter, view, position));
		mRvEffect.setAdapter(effectAdapter);
	}

	/**
	 * Needs initView to have run, since effectAdapter is used without a check. Passing refresh as
	 * false updates the ids without redrawing.
	 */
	public void setSelectedIds(List<String> ids, boolean refresh) {
		effectAdapter.setSelectedIds(ids);
		if (refresh) {
			effectAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The list or empty state is chosen by whether any picture remains. An empty list shows the
	 * tip with whatever text it last held, because this method sets no text.
	 */
	public void setPictures(List<ReferencePicture> pictures) {
		this.pictures.clear();
		this.pictures.addAll(pictures);
		if (effectAdapter != null) {
			effectAdapter.notifyDataSetChanged();
		}
		if (this.pictures.size() > 0) {
			showListState();
		} else {
			showEmptyState();
		}
	}

	/**
	 * Each call starts a fresh load, even when the id is unchanged.
	 */
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
		loadReferencePictures();
	}

	/**
	 * Asks for page 1 with a row limit of 100000, so all matching pictures come back in a single
	 * page. The request runs on the IO scheduler, is retried through RetryWithDelay(2, 2000), and
	 * delivers results on the main thread. AutoDispose ends the subscription at ON_DESTROY, so no
	 * callback touches the views after that.
	 */
	public final void loadReferencePictures() {
		RequestParams params = new RequestParams();
		params.put("pageNo", 1);
		params.put("rows", 100000);
		params.put("industryId", industryId);
		params.put("functionId", functionId);
		params.put("isPublishedNo", "0");
		ApiClient.getApiService().fetchReferencePictures(ApiPaths.imgHost + ApiPaths.picturePath, params)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 2000))
				.observeOn(AndroidSchedulers.mainThread())
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
						Lifecycle.Event.ON_DESTROY)))
				.subscribe(new BaseSucObserver<ReferencePictureData>() {
					@Override
					public void onSuccess(ReferencePictureData data) {
						List<ReferencePicture> pictures = data.getRows();
						// A null or empty row list counts as no results. The old pictures are left
						// in the list, but only the tip is visible.
						if (pictures == null || pictures.size() == 0) {
							mTvEmptyTip.setText("暂无参考效果图");
							showEmptyState();
						} else {
							// The local pictures shadows the field, so the field is reached
							// through the qualified this. Scrolling to position 0 starts new
							// results at the top.
							SpaceReferenceFragment.this.pictures.clear();
							SpaceReferenceFragment.this.pictures.addAll(pictures);
							effectAdapter.notifyDataSetChanged();
							mRvEffect.scrollToPosition(0);
							showListState();
						}
					}

					@Override
					public void onException(Throwable throwable) {
						mTvEmptyTip.setText("加载失败，请稍后再试");
						showEmptyState();
					}

					@Override
					public void onFail(String rspCode, String message) {
						// A server-side failure shows the server's message above the generic
						// failure line, while an exception shows only a fixed text.
						mTvEmptyTip.setText(message + "\n加载失败");
						showEmptyState();
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish() {

					}
				});
	}

	private void onEffectItemClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.iv_preview:
				previewPicture(position);
				break;
			case R.id.iv_select:
				selectPicture(position);
				break;
			default:
				break;
		}
	}

	/**
	 * The parent must be a BaseFragment for the login route.
	 */
	public final void previewPicture(int position) {
		if (UserManager.getInstance().isLoggedIn()) {
			ImageViewerDialog dialog = new ImageViewerDialog(_mActivity);
			dialog.setPictures(SpaceReferenceFragment.this, pictures, position);
			dialog.show();
		} else {
			((BaseFragment) getParentFragment()).start(new LoginFragment());
		}
	}

	/**
	 * The parent must be a RegionalSpaceDesignFragment; the toggle is passed false here, where
	 * SpaceSelectedFragment passes true. Only the tapped cell is redrawn.
	 */
	public final void selectPicture(int position) {
		RegionalSpaceDesignFragment parent = (RegionalSpaceDesignFragment) getParentFragment();
		parent.togglePicture(pictures.get(position), false);
		effectAdapter.notifyItemChanged(position);
	}

	/**
	 * The two states are exclusive: exactly one of grid and tip is visible.
	 */
	public final void showEmptyState() {
		mRvEffect.setVisibility(View.GONE);
		mTvEmptyTip.setVisibility(View.VISIBLE);
	}

	public final void showListState() {
		mRvEffect.setVisibility(View.VISIBLE);
		mTvEmptyTip.setVisibility(View.GONE);
	}
}
