/*
 * Binds an EditSceneFragment's views and clicks. For most buttons one lookup both fills a field
 * and attaches a listener, while the close button only gets a listener. Every listener forwards to
 * the fragment's one onClick(View), so that method dispatches on the view id. Image views and a
 * loading container are stored without listeners. Lookups throw when a view is missing, so binding
 * must happen on the fully inflated layout before the fragment touches these fields.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.gartaro.aiparty.R;

public class EditSceneFragment_ViewBinding implements Unbinder {
    public EditSceneFragment_ViewBinding(final EditSceneFragment target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_4, "field 'mTvTitle'", TextView.class);
        // One findRequiredView result serves as both the field value and the listener owner.
        // castView then checks that it is an AppCompatButton and throws if not, naming the field
        // in the message.
        View view = Utils.findRequiredView(source, R.id.btn_scene, "field 'mBtnScene' and method 'onClick'");
        target.mBtnScene = Utils.castView(view, R.id.btn_scene, "field 'mBtnScene'", AppCompatButton.class);
        // The debouncing wrapper ignores further clicks until a reset it posts to the main thread
        // runs, so rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvScene = Utils.findRequiredViewAsType(source, R.id.iv_edit_scene_1, "field 'mIvScene'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_need, "field 'mBtnNeed' and method 'onClick'");
        target.mBtnNeed = Utils.castView(view, R.id.btn_need, "field 'mBtnNeed'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvNeed = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mIvNeed'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_project, "field 'mBtnProject' and method 'onClick'");
        target.mBtnProject = Utils.castView(view, R.id.btn_project, "field 'mBtnProject'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvProject = Utils.findRequiredViewAsType(source, R.id.iv_edit_scene_2, "field 'mIvProject'", ImageView.class);
        // mFlSceneLoading is stored as a plain View, so no type check is made for it.
        target.mFlSceneLoading = Utils.findRequiredView(source, R.id.fl_edit_scene_1, "field 'mFlSceneLoading'");
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
        target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The close button gets no field and is reachable only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
