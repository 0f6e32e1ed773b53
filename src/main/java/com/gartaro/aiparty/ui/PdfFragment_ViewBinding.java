/*
 * Binds the PDF view and routes back-button clicks to PdfFragment.onClick. Both ids are required,
 * so a layout missing either one fails at bind time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import com.github.barteksc.pdfviewer.PDFView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PdfFragment_ViewBinding implements Unbinder {
  public PdfFragment_ViewBinding(final PdfFragment target, View source) {
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
