package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMassesAddFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** Section J: registering people on the device, from S home 信息登记 (information switches on). */
public class RegistrationJobsTest extends DeviceJobTest {

    private void openRegistration() throws Exception {
        MMKV.defaultMMKV().putBoolean("INFORMATION", true);
        launch();
        click(R.id.ll_party_edu);
        clickDialogRow("信息登记");
        waitFor(SMassesAddFragment.class);
    }

    /** Job 61: a resident with face photo, name, phone and ID card reaches the device's list. */
    @Test
    public void registerResident() throws Exception {
        openRegistration();
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, "Resident One");
        type(R.id.et_phone, "13800000001");
        type(R.id.et_idcard, "11010519491231002X");
        click(R.id.btn_submit);
        waitForToast("添加成功");
        assertTrue(get("http://127.0.0.1:8889/massesInfo/queryMassesInfoList?name=Resident").contains("Resident One"));
    }

    /** The form stops at the first missing or malformed entry, before anything is sent. */
    @Test
    public void residentFormRefusesIncompleteEntries() throws Exception {
        openRegistration();
        click(R.id.btn_submit);
        waitForToast("请点击添加人脸头像");
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, "Resident Two");
        type(R.id.et_phone, "12345");
        click(R.id.btn_submit);
        waitForToast("请填写正确的手机");
        type(R.id.et_phone, "13800000002");
        type(R.id.et_idcard, "1101051949123100");
        click(R.id.btn_submit);
        waitForToast("请填写正确的身份证号");
    }
}
