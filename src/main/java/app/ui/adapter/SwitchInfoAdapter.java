/*
 * Shows SwitchInfo entries as device tiles in one of two modes chosen at construction. Mode 1
 * reads the item's topic and always uses the image pair of views. Other modes read the device and
 * use the image or video pair depending on screen type. In both modes a title, an online or
 * offline status drawable and a Glide-loaded picture are set, and the URL is built from baseUrl.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.DeviceInfo;
import com.gartaro.entity.gson.ResourceInfo;
import com.gartaro.entity.gson.SwitchInfo;
import com.gartaro.entity.gson.TopicVo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import app.api.client.ApiPaths;

/**
 * 正式摄像头
 */
public class SwitchInfoAdapter extends BaseQuickAdapter<SwitchInfo, BaseViewHolder> {

    /**
     * A value of 1 selects the topic fields, and any other value selects the device and resource
     * fields.
     */
    public int displayMode;
    /**
     * Base address that the relative paths are joined to when URLs are built in convert.
     */
    public String baseUrl;
    /**
     * @param fileBaseUrl 显示URL拼接的基地址
     * @param displayMode 1:在线课题   2:现场设备
     */
    public SwitchInfoAdapter(String fileBaseUrl,int displayMode, List<SwitchInfo> data) {
        super(R.layout.item_switch_info, data);
        this.displayMode=1;
        this.baseUrl=fileBaseUrl;
        this.displayMode=displayMode;
    }

    @Override
    public void convert(BaseViewHolder helper, SwitchInfo item) {
        // 这里的item信息其实是混用的。  根据需要切换模式， 字段含义有区别。
        DeviceInfo device = item.getDeviceInfo();
        // Only one of topic or device is read, depending on displayMode.
        TopicVo topic = item.getTopicVo();
        //   1：显示在线课题， 2： 显示现场设备
        String url = "";
        // Stays true in mode 1, so topics always use the image views.
        boolean isJpg = true;
        String title = "";
        int status = 0;
        if(displayMode == 1) {   // 在线课题
            status = R.drawable.ic_device_offline;  //  默认失败
            // Shows the online drawable only when the device status is exactly "online"; any other
            // value keeps the offline drawable.
            if(topic.getDeviceStatus().equals("online")) {
                status = R.drawable.ic_device_online;  // 在线 成功
            }
            title = topic.getName();
            // The topic's resource path is joined to baseUrl through buildUrl8080.
            url = ApiPaths.buildUrl8080(baseUrl, topic.getResourceUrl());
        } else {                  // 现场设备
            // A screen type of 0 uses the image views, and any other value uses the video views.
            isJpg = device.getScreenType() == 0; // 0 是jpg  1是 video
            status = R.drawable.ic_device_offline;  //  默认失败
            // In this mode a status of 0 means online.
            if(device.getStatus() == 0) {
                status = R.drawable.ic_device_online;  // 在线 成功
            }
            title = device.getDeviceName();
            ResourceInfo resource = item.getResourceInfo();
            // With no resource info, url stays an empty string.
            if ( resource != null) {
                url = ApiPaths.buildUrl8189(baseUrl, resource.getUrlFilePath());
            }
        }

        // Exactly one pair of views is visible: the image pair when isJpg is true, the video pair
        // otherwise.
        helper.setGone(R.id.view_switch_info_1,!isJpg); // 是否显示图片视图
        helper.setGone(R.id.tv_switch_info_1, !isJpg); // 标题
        helper.setGone(R.id.view_switch_info_2, isJpg);  // 是否显示视频视图
        helper.setGone(R.id.tv_switch_info_2, isJpg); // 标题

        helper.setText(R.id.tv_switch_info_1, title);
        // Both titles are set so the visible one is always current, whichever pair is shown.
        helper.setText(R.id.tv_switch_info_2, title);

        helper.setBackgroundResource(R.id.view_switch_info_3, status);
        // Both status views get the same drawable for the same reason.
        helper.setBackgroundResource(R.id.view_switch_info_4, status);


        RequestBuilder requestBuilder = Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white) // 添加占位符资源
                        .error(R.color.white)); // 添加错误占位符资源
        // The image goes into the ImageView of whichever pair is visible.
        if (isJpg) {
            requestBuilder.into((ImageView) helper.getView(R.id.iv_switch_info_1));
        } else {
            requestBuilder.into((ImageView) helper.getView(R.id.iv_switch_info_2));
        }
    }
}
