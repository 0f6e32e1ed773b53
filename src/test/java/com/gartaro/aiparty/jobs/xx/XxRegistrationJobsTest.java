/*
 * Tests the Xx edition's registration forms, which are reached through home menu 9.
 * openRegistration sets the Xx flags and switches the INFORMATION setting on before launch, so
 * menu 9 is present, and then opens InformationInputFragment. From there each test picks a form.
 * DeviceJobTest supplies the launch, typing, photo, toast, dialog and list-row helpers used
 * throughout.
 */
package com.gartaro.aiparty.jobs.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.device.DeviceJobTest;
import com.gartaro.aiparty.ui.InformationInputFragment;
import com.gartaro.aiparty.ui.MassesAddFragment;
import com.gartaro.aiparty.ui.MassesListFragment;
import com.gartaro.aiparty.ui.PartyMemberAddFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import app.config.AppConfig;

/** In the Xx edition: registering people from the Xx home's 信息登记 (its setting switched on). */
public class XxRegistrationJobsTest extends DeviceJobTest {

    private InformationInputFragment openRegistration() throws Exception {
        AppConfig.sMainEnabled = false;
        AppConfig.xxEdition = true;
        // Without this setting the home keeps menu 9 hidden, and the click below would find
        // nothing to tap.
        MMKV.defaultMMKV().putBoolean("INFORMATION", true);
        launch(R.id.btn_menu_9);
        click(R.id.btn_menu_9);
        return waitFor(InformationInputFragment.class);
    }

    /** A resident added on the Xx form (添加成功, the form closes) is listed by 群众列表. */
    @Test
    public void addedResidentIsListed() throws Exception {
        openRegistration();
        click(R.id.ll_information1);
        waitFor(MassesAddFragment.class);
        // nanoTime makes the name unique, so waitForRow can't match a resident left behind by an
        // earlier run against the same server.
        String name = "Xx resident " + System.nanoTime();
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, name);
        type(R.id.et_phone, "13800000011");
        type(R.id.et_idcard, "11010519491231002X");
        click(R.id.btn_submit);
        waitForToast("添加成功");
        // the form closes on success: the list is reached from the form again
        waitGone(MassesAddFragment.class);
        // The list of residents is only reached through the form's tv_masses_list link, so the
        // form is opened a second time.
        click(R.id.ll_information1);
        waitFor(MassesAddFragment.class);
        click(R.id.tv_masses_list);
        waitFor(MassesListFragment.class);
        waitForRow(name);
    }

    /** On the Xx party member form, the sex and two dates picked (the date picker's 确定) each show beside their label. */
    @Test
    public void pickedMemberValuesShowBesideTheirLabels() throws Exception {
        openRegistration();
        click(R.id.ll_information3);
        waitFor(PartyMemberAddFragment.class);
        click(R.id.ll_sex);
        clickDialogRow("女");
        assertEquals("女", valueBeside(R.id.ll_sex, R.id.tv_sex));
        click(R.id.ll_birthday);
        AppTestSupport.tapInDialog(R.id.tv_confirm);
        // The picker's default date is confirmed without changing it, so only the yyyy-MM-dd shape
        // is checked, not a particular value.
        assertTrue(valueBeside(R.id.ll_birthday, R.id.tv_birthday).matches("\\d{4}-\\d\\d-\\d\\d"));
        click(R.id.ll_party_date);
        AppTestSupport.tapInDialog(R.id.tv_confirm);
        assertTrue(valueBeside(R.id.ll_party_date, R.id.tv_party_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        // each date went to its own row only
        assertEquals("", valueBeside(R.id.ll_zz_date, R.id.tv_zz_date));
    }
}
