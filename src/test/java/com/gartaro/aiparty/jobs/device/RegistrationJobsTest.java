/*
 * Tests for the registration forms on the device. openRegistration sets INFORMATION before launch,
 * picks the 信息登记 row from the ll_party_edu dialog, and waits for the resident form. The visitor
 * and party-member forms replace it through btn_menu2 and btn_menu3. Each form is filled by id
 * with pickPhoto and type and then submitted, and the result is judged by toasts and by get or
 * post against port 8889.
 */
package com.gartaro.aiparty.jobs.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMassesAddFragment;
import com.gartaro.aiparty.s.SPartyMemberAddFragment;
import com.gartaro.aiparty.s.SVisitorAddFragment;
import com.gartaro.aiparty.ui.MassesListFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** Registering people on the device, from S home 信息登记 (information switches on). */
public class RegistrationJobsTest extends DeviceJobTest {

    private void openRegistration() throws Exception {
        // INFORMATION must be stored before launch, since it switches on the registration entry.
        MMKV.defaultMMKV().putBoolean("INFORMATION", true);
        launch();
        click(R.id.ll_party_edu);
        clickDialogRow("信息登记");
        waitFor(SMassesAddFragment.class);
    }

    /** A resident with face photo, name, phone and ID card reaches the device's list. */
    @Test
    public void registerResident() throws Exception {
        openRegistration();
        // The photo comes first because an empty form is refused on the face photo before anything
        // else.
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, "Resident One");
        type(R.id.et_phone, "13800000001");
        type(R.id.et_idcard, "11010519491231002X");
        click(R.id.btn_submit);
        waitForToast("添加成功");
        // The server is queried by the name prefix, and the full name must appear in its reply.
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
        // "12345" fails the phone check. With a valid phone, a 16-character ID, two short of the
        // 18-character one accepted earlier, fails the ID check.
        type(R.id.et_phone, "12345");
        click(R.id.btn_submit);
        waitForToast("请填写正确的手机");
        type(R.id.et_phone, "13800000002");
        type(R.id.et_idcard, "1101051949123100");
        click(R.id.btn_submit);
        waitForToast("请填写正确的身份证号");
    }

    /** The residents list finds a resident by name and deletes it on the device. */
    @Test
    public void searchAndDeleteResident() throws Exception {
        // nanoTime makes the name unique so records from earlier runs do not match. The record is
        // posted straight to the server before the app opens.
        String name = "Listed" + System.nanoTime();
        post("http://127.0.0.1:8889/massesInfo/addMassesInfo", "name=" + name + "&phone=13800000003");
        openRegistration();
        click(R.id.btn_list);
        MassesListFragment list = waitFor(MassesListFragment.class);
        type(R.id.et_keyword, name);
        click(R.id.iv_search);
        // the whole list, shown before the search, may hold the name too: wait for the search's answer
        AppTestSupport.idleUntil(() -> list.massesList.size() == 1, 15000);
        // The delete control is looked up inside the row that shows the name, not elsewhere on
        // screen.
        View row = waitForRow(name);
        AppTestSupport.tap(row.findViewById(R.id.tv_delete));
        clickDialogButton("确定");
        waitForToast("删除成功");
        // After deletion, querying the server by the full name must no longer return it.
        assertFalse(get("http://127.0.0.1:8889/massesInfo/queryMassesInfoList?name=" + name).contains(name));
    }

    /** A visitor with face photo, name, phone, the person visited and the visit's time (kept through the picker's worded control) is logged on the device. */
    @Test
    public void registerVisitor() throws Exception {
        openRegistration();
        click(R.id.btn_menu2);
        waitFor(SVisitorAddFragment.class);
        // The new form reuses the resident form's ids, so lookups by activity id wait until the
        // old form is gone.
        waitGone(SMassesAddFragment.class);
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, "Visitor One");
        type(R.id.et_phone, "13800000004");
        type(R.id.et_visitor, "Host Person");
        click(R.id.ll_visitTime);
        AppTestSupport.tapInDialog(R.id.iv_refresh);
        // The picked time must show beside ll_visitTime as year-month-day hours:minutes.
        assertTrue(valueBeside(R.id.ll_visitTime, R.id.tv_visitTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(R.id.btn_commit);
        waitForToast("添加成功");
    }

    /**
     * A party member needs portrait, name, phone and sex, each picked value shown beside its label; the ID card
     * is checked only when given.
     */
    @Test
    public void registerPartyMember() throws Exception {
        openRegistration();
        click(R.id.btn_menu3);
        waitFor(SPartyMemberAddFragment.class);
        waitGone(SMassesAddFragment.class);
        pickPhoto(R.id.iv_portail);
        type(R.id.et_name, "Member One");
        type(R.id.et_phone, "13800000005");
        // Submitting before a sex is picked must be refused with the sex prompt.
        click(R.id.btn_go);
        waitForToast("请选择性别");
        click(R.id.ll_sex);
        clickDialogRow("女");
        assertEquals("女", valueBeside(R.id.ll_sex, R.id.tv_sex));
        click(R.id.ll_birthday);
        // Confirming the date picker as it opens must fill tv_birthday with a year-month-day date.
        AppTestSupport.tapInDialog(R.id.confirm);
        assertTrue(valueBeside(R.id.ll_birthday, R.id.tv_birthday).matches("\\d{4}-\\d\\d-\\d\\d"));
        type(R.id.et_idcard, "123");
        click(R.id.btn_go);
        waitForToast("请填写正确的身份证号");
        // After "123" is refused, emptying the ID lets the form submit, because the ID is checked
        // only when given.
        type(R.id.et_idcard, "");
        click(R.id.btn_go);
        waitForToast("添加成功");
    }
}
