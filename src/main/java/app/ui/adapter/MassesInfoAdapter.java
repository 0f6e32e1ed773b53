package app.ui.adapter;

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

/**
 * Lists persons with a portrait, name, phone and ID card number.
 */
public class MassesInfoAdapter extends AbstractItemAdapter<MassesInfo, BaseViewHolder> implements LoadMoreModule {
    public MassesInfoAdapter(List<MassesInfo> list) {
        super(2131493121, list);
    }

    @Override
    public void convert(BaseViewHolder holder, MassesInfo massesInfo) {
        // Device address is read from MMKV on every bind, so a changed DEV_IP shows up on the next
        // redraw.
        MMKV kv = MMKV.defaultMMKV();
        String devIp = kv.getString("DEV_IP","");
        // The resource default is used only when no address is stored and download is off; with
        // download on an empty address goes straight into the URL.
        if (TextUtils.isEmpty(devIp) && !AppConfig.downloadEnabled) {
            devIp = getContext().getResources().getString(2131820606);
        }
        String portryUrl = ApiPaths.buildServiceUrl(devIp,massesInfo.getFaceImgPath());
        Glide.with(getContext())
                .load(portryUrl)
                .apply(new RequestOptions().error(2131230997).placeholder(2131230997))
                .into((ImageView) holder.getView(2131296810));
        holder.setText(2131297577,massesInfo.getName());
        holder.setText(2131297631,massesInfo.getPhone());
        holder.setText(2131297532,massesInfo.getIdCard());
    }
}
