/*
 * Butter Knife binding for RedWayDetailFragment: the constructor looks up each view by id inside
 * the given root and stores it in the matching public field. It checks the type for the typed
 * fields, while the two plain View fields accept any view.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class RedWayDetailFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup fails with an exception naming the field when the id is missing from the layout
     * or the view has the wrong type, so the layout must hold all nine ids.
     */
    public RedWayDetailFragment_ViewBinding(RedWayDetailFragment target, View source) {
        target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mBannerProduct = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'mBannerProduct'", Banner.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
        target.mTvError = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
        target.mLayoutProduct = Utils.findRequiredView(source, R.id.layout_product, "field 'mLayoutProduct'");
    }
    /**
     * Leaves the target's fields as they are.
     */
    @Override
    public void unbind() {
    }
}
