package com.gartaro.aiparty.jobs.xx;

import android.view.View;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.device.DeviceJobTest;
import com.gartaro.aiparty.ui.InformationInputFragment;
import com.gartaro.aiparty.ui.MassesAddFragment;
import com.gartaro.aiparty.ui.MassesListFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import app.config.AppConfig;

/** Section J in the Xx edition: registering people from the Xx home's 信息登记 (its setting switched on). */
public class XxRegistrationJobsTest extends DeviceJobTest {

    private InformationInputFragment openRegistration() throws Exception {
        AppConfig.sMainEnabled = false;
        AppConfig.xxEdition = true;
        MMKV.defaultMMKV().putBoolean("INFORMATION", true);
        activity = org.robolectric.Robolectric.buildActivity(com.gartaro.aiparty.ui.MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.btn_menu_9) != null
                && activity.findViewById(R.id.btn_menu_9).getVisibility() == View.VISIBLE, 30000);
        click(R.id.btn_menu_9);
        return waitFor(InformationInputFragment.class);
    }

    /** Jobs 61, 62: a resident added on the Xx form (添加成功, the form closes) is listed by 群众列表. */
    @Test
    public void addedResidentIsListed() throws Exception {
        openRegistration();
        click(R.id.ll_information1);
        waitFor(MassesAddFragment.class);
        String name = "Xx resident " + System.nanoTime();
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, name);
        type(R.id.et_phone, "13800000011");
        type(R.id.et_idcard, "11010519491231002X");
        click(R.id.btn_submit);
        waitForToast("添加成功");
        // the form closes on success: the list is reached from the form again
        waitGone(MassesAddFragment.class);
        click(R.id.ll_information1);
        waitFor(MassesAddFragment.class);
        click(R.id.tv_masses_list);
        waitFor(MassesListFragment.class);
        waitForRow(name);
    }
}
