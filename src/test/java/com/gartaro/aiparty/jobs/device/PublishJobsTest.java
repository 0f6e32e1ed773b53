/*
 * Three tests cover switching what the device shows and opening its web console. Each launches,
 * then navigates by clicks and menu-dialog options, and waits for fragments, visibility or toasts.
 * The error test stores DEV_IP before launch so the app uses that address.
 */
package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ConnectSettingFragment;
import com.gartaro.aiparty.ui.QucikPublishFragment;
import com.gartaro.aiparty.ui.SwitchContentFragment;
import com.gartaro.aiparty.ui.SwitchListFragment;
import com.gartaro.aiparty.ui.WebFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Switching what the device's screens show, from S home 党建 (ll_dj_main). */
public class PublishJobsTest extends DeviceJobTest {

    /**
     * The device is checked, its groups and first switch set load; a group opens its switch sets with the first
     * picked (drawn disabled, its name still read), and the switch is sent.
     */
    @Test
    public void quickPublishSwitchesTheDevice() throws Exception {
        launch();
        click(R.id.ll_dj_main);
        SwitchContentFragment content = waitFor(SwitchContentFragment.class);
        // The first switch set must load before a group is opened.
        AppTestSupport.idleUntil(() -> content.switchInfos.size() > 0, 15000);
        // The tap goes straight to the first group row in rv_classify. waitFor guarantees that
        // QucikPublishFragment already has a view.
        AppTestSupport.tap(((ViewGroup) waitFor(QucikPublishFragment.class).getView().findViewById(R.id.rv_classify)).getChildAt(0));
        SwitchListFragment sets = waitFor(SwitchListFragment.class);
        AppTestSupport.idleUntil(() -> sets.contentFragment != null && sets.contentFragment.switchInfos.size() > 0, 15000);
        // The first row is the picked set, and its name must be drawn disabled yet still pass
        // AppTestSupport.readable in its current colour.
        TextView picked = AppTestSupport.frame(sets.mRvClassify).getChildAt(0).findViewById(R.id.tv_common_3);
        assertFalse(picked.isEnabled());
        AppTestSupport.readable(picked, picked.getCurrentTextColor(), "picked switch set");
        AppTestSupport.tap(sets.getView().findViewById(R.id.btn_switch));
        waitForToast("切换成功");
    }

    /** The device's web console opens once the device answers its status probe. */
    @Test
    public void openDeviceConsole() throws Exception {
        launch();
        click(R.id.iv_more);
        // btnOption2 of the menu opened by iv_more leads to WebFragment.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOption2));
        WebFragment web = waitFor(WebFragment.class);
        // layoutAll turning visible counts as the console having opened.
        AppTestSupport.idleUntil(() -> web.getView().findViewById(R.id.layoutAll).getVisibility() == View.VISIBLE, 15000);
    }

    /** A device that does not answer leaves the console on its error page, naming the address and offering the connection settings. */
    @Test
    public void silentDeviceShowsConsoleError() throws Exception {
        // DEV_IP is stored before launch, pointing the device address away from the server at
        // 127.0.0.1.
        MMKV.defaultMMKV().putString("DEV_IP", "127.0.0.2");
        launch();
        click(R.id.iv_more);
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOption2));
        WebFragment web = waitFor(WebFragment.class);
        AppTestSupport.idleUntil(() -> web.getView().findViewById(R.id.layoutError).getVisibility() == View.VISIBLE, 15000);
        // The error page's text must include the address that was tried.
        assertTrue(AppTestSupport.texts(web.getView()).contains("127.0.0.2"));
        // btnLogin on the error page must open ConnectSettingFragment.
        click(R.id.btnLogin);
        waitFor(ConnectSettingFragment.class);
    }
}
