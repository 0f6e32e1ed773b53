package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class RedWayDetailFragment_ViewBinding implements Unbinder {
    /**
     * Each field is looked up by its view id; a required view missing from the layout fails here
     * rather than at first use.
     */
    public RedWayDetailFragment_ViewBinding(RedWayDetailFragment target, View source) {
        target.mTvProductTitle = Utils.findRequiredViewAsType(source, 2131297641, "field 'mTvProductTitle'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, 2131297433, "field 'mTvAddress'", TextView.class);
        target.mBannerProduct = Utils.findRequiredViewAsType(source, 2131296365, "field 'mBannerProduct'", Banner.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, 2131297536, "field 'mTvIntroduce'", TextView.class);
        target.mTvContactName = Utils.findRequiredViewAsType(source, 2131297472, "field 'mTvContactName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, 2131297631, "field 'mTvPhone'", TextView.class);
        target.mRvDetail = Utils.findRequiredViewAsType(source, 2131297249, "field 'mRvDetail'", RecyclerView.class);
        target.mTvError = Utils.findRequiredView(source, 2131297511, "field 'mTvError'");
        target.mLayoutProduct = Utils.findRequiredView(source, 2131296913, "field 'mLayoutProduct'");
    }
    @Override
    public void unbind() {
    }
}
