/*
 * Binds a CartFragment to its inflated layout. Each view is looked up by id under the source view,
 * cast to the widget type its field expects and stored in that field. Seven clickable views also
 * get a debouncing listener that forwards to the fragment's single onClick(View), so that method
 * receives the clicked View and must tell the seven apart itself. All lookups run in this
 * constructor, so binding fails at once with an exception quoting the description string if a
 * required id is missing from the layout or has the wrong type.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous listeners below capture it; source is the root view
     * that every id is searched under.
     */
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCartCount'", YellowGradientTextView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.header_recyclerView, "field 'mRvProduct'", RecyclerView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAddress'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView finds the view,
        // castView checks its type for the field, and the same uncast reference then gets the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.btn_cart_1, "field 'mBtnAddress' and method 'onClick'");
        target.mBtnAddress = Utils.castView(view, R.id.btn_cart_1, "field 'mBtnAddress'", AppCompatButton.class);
        // The debouncing listener drops further clicks that arrive before its posted re-enable
        // runs, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRbNet = Utils.findRequiredViewAsType(source, R.id.rb_net, "field 'mRbNet'", RadioButton.class);
        target.mRbPaper = Utils.findRequiredViewAsType(source, R.id.rb_paper, "field 'mRbPaper'", RadioButton.class);
        target.mRbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'mRbPerson'", RadioButton.class);
        target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cart_2, "field 'mTvChangePerson' and method 'onClick'");
        target.mTvChangePerson = Utils.castView(view, R.id.tv_cart_2, "field 'mTvChangePerson'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cart_1, "field 'mTvChangeCompany' and method 'onClick'");
        target.mTvChangeCompany = Utils.castView(view, R.id.tv_cart_1, "field 'mTvChangeCompany'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
        target.mRbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'mRbAli'", RadioButton.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvAmount'", TextView.class);
        // These three are kept as plain View with no cast, so any view type under these ids is
        // accepted.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_rv_content, "field 'mLayoutContent'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_ind, "field 'mLoadingView'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_rv_error, "field 'mLayoutError'");
        target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'mTvEmptyInfo'", TextView.class);
        // The last four views are clickable only: no field keeps them, and each lookup result is
        // used just to attach the listener.
        Utils.findRequiredView(source, R.id.iv_control, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_cart_3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_cart_2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_common_9, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
