/*
 * Shows a report header with an optional title passed in through the fragment arguments and a logo
 * image that has two sources. On setup the logo URL is read once from an enclosing
 * OnlineReportFragment. Later, any NameHolder posted on the activity-scoped event bus replaces the
 * logo, with the holder's name used as the URL. The bus registration made in initView is undone in
 * onDestroyView.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import app.api.client.ApiPaths;
import app.ui.base.HookableFragment;
import app.data.NameHolder;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import com.gartaro.aiparty.R;
import org.greenrobot.eventbus.Subscribe;

public class ReportHomeFragment extends HookableFragment {
	@BindView(R.id.tv_title)
	public TextView mTvTitle;
	@BindView(R.id.iv_logo)
	public ImageView mIvLogo;

	/**
	 * Create the fragment through this factory: initView reads KEY_CONTENT from getArguments(),
	 * which is null on a fragment built without arguments.
	 */
	public static ReportHomeFragment newInstance(String content) {
		ReportHomeFragment fragment = new ReportHomeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("KEY_CONTENT", content);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_report_home;
	}

	@Override
	public void initView() {
		EventBusActivityScope.getDefault(_mActivity).register(this);

		// A missing key falls back to empty, and an empty title is hidden rather than shown blank.
		String content = getArguments().getString("KEY_CONTENT", "");
		if (TextUtils.isEmpty(content)) {
			mTvTitle.setVisibility(View.GONE);
		} else {
			mTvTitle.setVisibility(View.VISIBLE);
			mTvTitle.setText(content);
		}

		Fragment parentFragment = getParentFragment();
		if (null != parentFragment && parentFragment instanceof OnlineReportFragment) {
			String logoUrl = ((OnlineReportFragment) parentFragment).getLogoUrl();
			loadLogo(logoUrl);
		}
	}

	/**
	 * A null or empty URL hides the logo; otherwise the URL is resolved to a full image address
	 * and Glide loads it asynchronously.
	 */
	public final void loadLogo(String logoUrl) {
		if (TextUtils.isEmpty(logoUrl)) {
			mIvLogo.setVisibility(View.GONE);
		} else {
			mIvLogo.setVisibility(View.VISIBLE);
			Glide.with(this)
				.load(ApiPaths.resolveImageUrl(logoUrl))
				.into(mIvLogo);
		}
	}

	/**
	 * Fires for each NameHolder posted in this activity's scope, and the holder's name is treated
	 * as a logo URL.
	 */
	@Subscribe
	public void onReportEvent(NameHolder holder) {
		loadLogo(holder.getName());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusActivityScope.getDefault(_mActivity).unregister(this);
	}
}
