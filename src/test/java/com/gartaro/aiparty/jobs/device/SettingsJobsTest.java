package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.suke.widget.SwitchButton;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SInformationInputFragment;
import com.gartaro.aiparty.ui.ConfigSettingFragment;
import com.gartaro.aiparty.ui.ConnectSettingFragment;
import com.gartaro.aiparty.ui.SearchDevFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** Device address and feature switches, from the S home "me" menu. */
public class SettingsJobsTest extends DeviceJobTest {

    private void openConnectSetting() throws Exception {
        launch();
        click(R.id.iv_me);
        click(R.id.btn_menu_2);
        waitFor(ConnectSettingFragment.class);
    }

    /** Enter the device IP, test it against the device, save it. */
    @Test
    public void enterTestAndSaveDeviceIp() throws Exception {
        // Blanks the stored address first, so the final assertion can only pass if the save step
        // wrote it.
        MMKV.defaultMMKV().putString("DEV_IP", "");
        openConnectSetting();
        type(R.id.et_ip, "127.0.0.1");
        click(R.id.tv_detect);
        waitForToast("设备连接正常");
        // Saving comes after a passing detect; the stored DEV_IP is then compared with the exact
        // typed text.
        click(R.id.tv_ok);
        waitForToast("保存成功");
        assertEquals("127.0.0.1", MMKV.defaultMMKV().getString("DEV_IP", ""));
    }

    /** A malformed address is refused before it is tested or stored; an address nothing answers on fails the test. */
    @Test
    public void badOrSilentAddressIsRefused() throws Exception {
        openConnectSetting();
        // "127.0.0" has only three parts, so saving is refused with the format toast and DEV_IP
        // keeps its earlier value.
        type(R.id.et_ip, "127.0.0");
        click(R.id.tv_ok);
        waitForToast("IP格式不对");
        assertEquals("127.0.0.1", MMKV.defaultMMKV().getString("DEV_IP", ""));
        // A well-formed address that nothing answers on is only tested, not saved, so the failure
        // toast is the only outcome checked.
        type(R.id.et_ip, "127.0.0.2");
        click(R.id.tv_detect);
        waitForToast("连接失败，请确保连接正确的WIFI，并输入正确的IP地址");
    }

    /** The LAN search needs Wi-Fi; without it the search screen shows its error state. */
    @Test
    public void searchWithoutWifiShowsError() throws Exception {
        openConnectSetting();
        click(R.id.btn_research);
        SearchDevFragment search = waitFor(SearchDevFragment.class);
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.ll_error).getVisibility());
    }

    /** Switching information registration on, with the visitor form off, shows only the other two tabs. */
    @Test
    public void informationSwitchesDecideRegistrationTabs() throws Exception {
        launch();
        click(R.id.iv_me);
        click(R.id.btn_menu_3);
        waitFor(ConfigSettingFragment.class);
        // The information panel starts hidden, so the later VISIBLE check shows that the toggles
        // made it appear.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_information_info).getVisibility());
        ((SwitchButton) activity.findViewById(R.id.sw_information)).toggle();
        ((SwitchButton) activity.findViewById(R.id.sw_information2)).toggle();
        // The condition is always true; the call is used only to let pending main-thread work run
        // before the panel and the INFORMATION flag are read.
        AppTestSupport.idleUntil(() -> true, 500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_information_info).getVisibility());
        assertTrue(MMKV.defaultMMKV().getBoolean("INFORMATION", false));
        click(R.id.btn_exit);
        click(R.id.ll_party_edu);
        // The registration screen's three tab buttons reflect both switches: the first and third
        // are shown and the second is hidden.
        clickDialogRow("信息登记");
        SInformationInputFragment input = waitFor(SInformationInputFragment.class);
        assertEquals(View.VISIBLE, input.mBtnMenu1.getVisibility());
        assertEquals(View.GONE, input.mBtnMenu2.getVisibility());
        assertEquals(View.VISIBLE, input.mBtnMenu3.getVisibility());
    }
}
