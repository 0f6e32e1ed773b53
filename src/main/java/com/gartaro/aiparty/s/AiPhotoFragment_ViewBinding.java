/*
 * Connects an AiPhotoFragment's camera preview, frame image, seven tappable controls, two panels
 * and three RecyclerViews to the fragment's fields, and sends every tap to the fragment's one
 * onClick(View), which must tell them apart by view id. Each Butter Knife lookup throws if its id
 * is absent or, for typed lookups, if the view has another class, so the layout must hold every id
 * listed here.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * All binding happens in the constructor and nothing is kept, so unbind has no state to release.
 */
public class AiPhotoFragment_ViewBinding implements Unbinder {
  public AiPhotoFragment_ViewBinding(final AiPhotoFragment target, View source) {
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
    target.mIvFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'mIvFrame'", ImageView.class);
    // One local is reused for each clickable control: it is stored in the fragment field and given
    // its listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onClick'");
    target.mLlClose = view;
    // Butter Knife's debouncing listener drops a click that arrives before its posted reset runs,
    // and that gate is shared by all such listeners, so a double tap across two controls fires
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import, "field 'mLlImport' and method 'onClick'");
    target.mLlImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frame, "field 'mLlFrame' and method 'onClick'");
    target.mLlFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
    target.mLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch' and method 'onClick'");
    target.mLlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "field 'mLlAlbum' and method 'onClick'");
    target.mLlAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'mIvTake' and method 'onClick'");
    target.mIvTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two panels are bound here as plain Views and looked up again below by the same ids only
    // to attach click listeners, so the field and the listener target are the same view.
    target.mClFrame = Utils.findRequiredView(source, R.id.cl_frame, "field 'mClFrame'");
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mRvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'mRvMaterial'", RecyclerView.class);
    target.mClFilter = Utils.findRequiredView(source, R.id.cl_filter, "field 'mClFilter'");
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    // A tap on the frame or filter panel outside its lists closes that panel.
    view = Utils.findRequiredView(source, R.id.cl_frame, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
  /**
   * Fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
