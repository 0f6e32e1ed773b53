/*
 * Callback for loading a device list: start, the loaded DevInfo list, or failure text.
 */
package app.web.listener;

import com.gartaro.entity.gson.DevInfo;

import java.util.List;

/**
 * 功能描述：设备列表回调
 */
public interface DeviceListCallback {
    void onStart();

    void onDevicesLoaded(List<DevInfo> list);

    void onFailed(String str);
}
