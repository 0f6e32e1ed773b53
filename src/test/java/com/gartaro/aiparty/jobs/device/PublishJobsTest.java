package com.gartaro.aiparty.jobs.device;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.SwitchContentFragment;

import org.junit.Test;

/** Section K: switching what the device's screens show, from S home 党建 (ll_dj_main). */
public class PublishJobsTest extends DeviceJobTest {

    /** Job 65: the device is checked, its groups and first switch set load, and the switch is sent. */
    @Test
    public void quickPublishSwitchesTheDevice() throws Exception {
        launch();
        click(R.id.ll_dj_main);
        SwitchContentFragment content = waitFor(SwitchContentFragment.class);
        AppTestSupport.idleUntil(() -> content.switchInfos.size() > 0, 15000);
        click(R.id.btn_switch);
        waitForToast("切换成功");
    }
}
