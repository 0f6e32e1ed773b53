/*
 * Lists person records with an avatar, name, phone and ID number, and supports the adapter
 * library's load-more footer through LoadMoreModule. The avatar URL is built from a device address
 * stored in MMKV and the record's face image path.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gartaro.entity.gson.MassesInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;

import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MassesInfoAdapter extends AbstractItemAdapter<MassesInfo, BaseViewHolder> implements LoadMoreModule {
    public MassesInfoAdapter(List<MassesInfo> list) {
        super(R.layout.item_masses_info, list);
    }

    @Override
    public void convert(BaseViewHolder holder, MassesInfo massesInfo) {
        MMKV kv = MMKV.defaultMMKV();
        String devIp = kv.getString("DEV_IP","");
        // The built-in string resource is used only when no address is stored and downloads are
        // disabled; otherwise an empty address is passed on as it is.
        if (TextUtils.isEmpty(devIp) && !AppConfig.downloadEnabled) {
            devIp = getContext().getResources().getString(R.string.dev_ip);
        }
        String portryUrl = ApiPaths.buildServiceUrl(devIp,massesInfo.getFaceImgPath());
        // The default avatar shows while the image loads and again if loading fails.
        Glide.with(getContext())
                .load(portryUrl)
                .apply(new RequestOptions().error(R.drawable.ic_avatar_default).placeholder(R.drawable.ic_avatar_default))
                .into((ImageView) holder.getView(R.id.iv_masses_info_1));
        holder.setText(R.id.tv_common_1,massesInfo.getName());
        holder.setText(R.id.tv_phone,massesInfo.getPhone());
        holder.setText(R.id.tv_masses_info_1,massesInfo.getIdCard());
    }
}
