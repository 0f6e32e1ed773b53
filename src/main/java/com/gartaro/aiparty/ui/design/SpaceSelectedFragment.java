/*
 * Lists the pictures the user has selected, in a two-column grid whose adapter is put into select
 * mode. The parent pushes the whole list through setSelectedPictures. Deselecting a picture and
 * clearing all pictures are both handed to the parent RegionalSpaceDesignFragment; this fragment
 * never edits its list on its own. The grid and clear button are hidden together when the list is
 * empty.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.ReferencePicture;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ReferencePictureAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.ImageViewerDialog;
import app.ui.dialog.ConfirmDialog;
import app.user.UserManager;
import com.app.widget.decoration.GridDividerDecoration;

public class SpaceSelectedFragment extends BaseFragment {

	@BindView(R.id.rv_effect)
	public RecyclerView mRvEffect;
	@BindView(R.id.tv_empty_tip)
	public TextView mTvEmptyTip;
	@BindView(R.id.ll_clear)
	public View mLlClear;

	/**
	 * Shared with the adapter, so it is only refilled in place.
	 */
	public List<ReferencePicture> selectedPictures = new ArrayList<>();
	public ReferencePictureAdapter selectedAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_space_selected;
	}

	@Override
	public void initView() {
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
		selectedAdapter = new ReferencePictureAdapter(selectedPictures);
		selectedAdapter.setSelectMode(true);
		selectedAdapter.addChildClickViewIds(R.id.iv_preview, R.id.iv_select);
		selectedAdapter.setOnItemChildClickListener((adapter, view, position) -> onSelectedItemClick(adapter, view, position));
		mRvEffect.setAdapter(selectedAdapter);
		// The list may already have been filled before the view existed, so the visible state is
		// set from it here.
		updateEmptyState();
	}

	@OnClick({R.id.ll_clear})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_clear:
				showClearDialog();
				break;
		}
	}

	/**
	 * Before initView only the data is stored; the adapter refresh and the state switch happen
	 * later in initView.
	 */
	public void setSelectedPictures(List<ReferencePicture> pictures) {
		this.selectedPictures.clear();
		this.selectedPictures.addAll(pictures);
		if (selectedAdapter != null) {
			selectedAdapter.notifyDataSetChanged();
			updateEmptyState();
		}
	}

	public final void showClearDialog() {
		ConfirmDialog dialog = new ConfirmDialog(getActivity());
		// The cancel action does nothing here; only confirming triggers the clear.
		dialog.setContent("是否清空所有已选图？", "取消", "确定",
				view -> onClearConfirmed(view), view -> {
				});
		dialog.show();
	}

	private void onClearConfirmed(View view) {
		RegionalSpaceDesignFragment parent = (RegionalSpaceDesignFragment) getParentFragment();
		// The parent must be a RegionalSpaceDesignFragment, which performs the clear.
		parent.clearSelection();
	}

	private void onSelectedItemClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.iv_preview:
				previewPicture(position);
				break;
			case R.id.iv_select:
				deselectPicture(position);
				break;
			default:
				break;
		}
	}

	public final void previewPicture(int position) {
		if (UserManager.getInstance().isLoggedIn()) {
			ImageViewerDialog dialog = new ImageViewerDialog(_mActivity);
			dialog.setPictures(SpaceSelectedFragment.this, selectedPictures, position);
			dialog.show();
		} else {
			((BaseFragment) getParentFragment()).start(new LoginFragment());
		}
	}

	public final void deselectPicture(int position) {
		RegionalSpaceDesignFragment parent = (RegionalSpaceDesignFragment) getParentFragment();
		// Passes true where the reference list passes false. This fragment's own list is not
		// changed here.
		parent.togglePicture(selectedPictures.get(position), true);
	}

	/**
	 * An empty list hides both the grid and the clear button and shows the tip; any picture
	 * reverses all three.
	 */
	public final void updateEmptyState() {
		if (selectedPictures.size() == 0) {
			mTvEmptyTip.setVisibility(View.VISIBLE);
			mRvEffect.setVisibility(View.GONE);
			mLlClear.setVisibility(View.GONE);
		} else {
			mTvEmptyTip.setVisibility(View.GONE);
			mRvEffect.setVisibility(View.VISIBLE);
			mLlClear.setVisibility(View.VISIBLE);
		}
	}
}
