/*
 * Binds the fragment's fields to views found by id in the inflated source view. Clicks from the
 * org, style, album and show rows and from the save button all go to the fragment's single
 * onClick, which must tell them apart by view id. Each lookup throws an exception naming the field
 * if the id is missing. For typed lookups it also throws if the view is of the wrong class, so the
 * layout must contain every id used here.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.AddSubView;

public class UpdatePlanModuleContentFragment_ViewBinding implements Unbinder {
	public UpdatePlanModuleContentFragment_ViewBinding(final UpdatePlanModuleContentFragment target, View source) {

    target.mTvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mEtName = (EditText) Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
		target.mEtTitle = (EditText) Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
		target.mTvOrgTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_org_title, "field 'mTvOrgTitle'", TextView.class);
		// Looked up as a plain View because only click handling is attached to it; the description
		// names both the field and the method, so a failed lookup reports both.
		target.mLlOrg = Utils.findRequiredView(source, R.id.ll_org, "field 'mLlOrg' and method 'onClick'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// reaches onClick only once.
		target.mLlOrg.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvOrg = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
		target.mTvStyleTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_style_title, "field 'mTvStyleTitle'", TextView.class);
		target.mLlStyle = Utils.findRequiredView(source, R.id.ll_style, "field 'mLlStyle' and method 'onClick'");
		target.mLlStyle.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvStyle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
		// Unlike the neighbouring labels, this field is stored as a plain View with no cast.
		target.mTvAlbumTitle = Utils.findRequiredView(source, R.id.tv_album_title, "field 'mTvAlbumTitle'");
		target.mLlAlbum = Utils.findRequiredView(source, R.id.ll_album, "field 'mLlAlbum' and method 'onClick'");
		target.mLlAlbum.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvAlbum = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
		target.mTvShowTitle = Utils.findRequiredView(source, R.id.tv_show_title, "field 'mTvShowTitle'");
		target.mLlShow = Utils.findRequiredView(source, R.id.ll_show, "field 'mLlShow' and method 'onClick'");
		target.mLlShow.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvShow = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTvShow'", TextView.class);
		target.mAsPager = (AddSubView) Utils.findRequiredViewAsType(source, R.id.as_pager, "field 'mAsPager'", AddSubView.class);
		target.mEtRemark = (TextView) Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", TextView.class);
		// The save button is not stored in a field; only its listener is attached, though the view
		// is still required to exist.
		Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
  public void unbind() {

  }
}
