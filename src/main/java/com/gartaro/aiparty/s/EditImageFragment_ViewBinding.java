/*
 * Binds EditImageFragment's views and click handlers when constructed: the image surface, frame
 * and doodle layers, three lists, and the text, material and share panels. An id that is both a
 * field and a click target is looked up once, assigned, and then given a listener. Click-only ids
 * get a listener alone, and plain layout ids get a field alone. Every click listener forwards to
 * the single target.onClick, so that method must branch on the view id. Because each lookup is
 * required, a layout lacking any of these ids fails the whole bind.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

import org.wysaid.view.ImageGLSurfaceView;

public class EditImageFragment_ViewBinding implements Unbinder {

  /**
   * Lookups run in this order, so a missing id stops the bind before the later fields and
   * listeners are set.
   */
  public EditImageFragment_ViewBinding(final EditImageFragment target, View source) {
    target.mFlImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'mFlImg'", FrameLayout.class);
    // The image view is typed as ImageGLSurfaceView, so the layout must use that class for iv_img
    // or the typed lookup fails.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageGLSurfaceView.class);
    target.mFlDoodle = Utils.findRequiredViewAsType(source, R.id.fl_doodle, "field 'mFlDoodle'", FrameLayout.class);
    target.mIvFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'mIvFrame'", ImageView.class);
    View view;
    // The view is found once and then cast with castView, which checks that it is a TextView
    // before the field is set; the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frame, "field 'mTvFrame' and method 'onClick'");
    target.mTvFrame = Utils.castView(view, R.id.tv_frame, "field 'mTvFrame'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_shipin binds to the field mTvShiPin; the two spellings differ, so renaming either
    // one must keep the pair in step.
    view = Utils.findRequiredView(source, R.id.tv_shipin, "field 'mTvShiPin' and method 'onClick'");
    target.mTvShiPin = Utils.castView(view, R.id.tv_shipin, "field 'mTvShiPin'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background, "field 'mTvBackground' and method 'onClick'");
    target.mTvBackground = Utils.castView(view, R.id.tv_background, "field 'mTvBackground'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onClick'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews are fields only; their clicks, if any, are wired elsewhere.
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mRvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'mRvMaterial'", RecyclerView.class);
    target.mLayoutMaterial = Utils.findRequiredView(source, R.id.layout_material, "field 'mLayoutMaterial'");
    target.mLayoutText = Utils.findRequiredView(source, R.id.layout_text, "field 'mLayoutText'");
    target.mViewTextColor = Utils.findRequiredView(source, R.id.view_text_color, "field 'mViewTextColor'");
    target.mLlSpEdit = Utils.findRequiredView(source, R.id.ll_sp_edit, "field 'mLlSpEdit'");
    // Assigned without castView, unlike the TextView tabs above, so no type check is made on this
    // field.
    view = Utils.findRequiredView(source, R.id.tv_edit_color, "field 'mTvEditColor' and method 'onClick'");
    target.mTvEditColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_text, "field 'mTvEditText' and method 'onClick'");
    target.mTvEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvDoodel = Utils.findRequiredViewAsType(source, R.id.iv_doodel, "field 'mIvDoodel'", ImageView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two container fields are bound last among the fields and have no listener here.
    target.mClMaterial = Utils.findRequiredView(source, R.id.cl_material, "field 'mClMaterial'");
    target.mClShare = Utils.findRequiredView(source, R.id.cl_share, "field 'mClShare'");
    // Click-only ids such as iv_finish have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_add_text, tv_delete, btn_share_image, btn_share_file and v_textcolor are all click-only and
    // must each be handled in onClick by id.
    view = Utils.findRequiredView(source, R.id.btn_add_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    // Like the other click-only views, tv_delete is looked up only to attach its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_file, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_textcolor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind does nothing here, so the fields and listeners set in the constructor stay in place.
   */
  @Override
  public void unbind() {
  }
}
