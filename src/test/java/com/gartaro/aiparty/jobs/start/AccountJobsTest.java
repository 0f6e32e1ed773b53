/*
 * Exercises the portal and cloud account systems end to end through the real screens. The portal
 * login is reached from the Yx home's scene tab or its settings page. The cloud login is reached
 * from the S home's mall tile, its me tab, or the Xx edition's settings. Each test seeds a
 * permanent activation so the start gate opens a home, then types into the login fields and waits
 * on UserManager or UserInfoManager and on the shown fragment. Portal state lives in UserManager;
 * cloud state lives in UserInfoManager and the default MMKV.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SPersonalFragment;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.aiparty.ui.PersonalFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.aiparty.ui.XxPersonalFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import app.config.AppConfig;
import app.user.UserInfoManager;
import app.user.UserManager;

/**
 * Jobs A6-A9: portal and cloud login (the server's refusal, the screen's own check of empty fields),
 * each profile and logging out, against the stand-in server's seed accounts.
 */
public class AccountJobsTest extends StartJobTest {

    /**
     * Turning sMainEnabled off before launch makes the gate open the home that has mBtnScene. The
     * flag goes back to true after every test, so it must be set again before each launch.
     */
    private void launchYx() throws Exception {
        AppConfig.sMainEnabled = false;
        storeActivation(546, 0);
        launch();
        await(() -> view(R.id.mBtnScene) != null);
    }

    /**
     * Leaves sMainEnabled at its default so the S home opens. Then it waits for that home's
     * start-up step, whose logout could otherwise clear a login made in the meantime.
     */
    private void launchS() throws Exception {
        storeActivation(546, 0);
        launch();
        await(() -> view(R.id.ll_xx_mall) != null);
        waitForSHomeStartUp();
    }

    /**
     * Both the portal and the cloud login screens use these two field ids, so one helper fills
     * either.
     */
    private void fill(String account, String password) {
        type(R.id.etAccount, account);
        type(R.id.etPwd, password);
    }

    @Test
    public void portalLoginFromTheSceneTab() throws Exception {
        launchYx();
        click(R.id.mBtnScene);
        waitForScreen(LoginFragment.class);
        fill("demo", "demo123");
        click(R.id.btnLogin);
        // Waits on both the flag and the login screen leaving, so the name is read only after the
        // screen has finished handling the login.
        await(() -> UserManager.getInstance().isLoggedIn() && !(shown() instanceof LoginFragment));
        assertEquals("Demo User", UserManager.getInstance().getUserName2());
    }

    @Test
    public void portalLoginRefusesWrongPasswordAndEmptyFields() throws Exception {
        launchYx();
        click(R.id.mBtnScene);
        waitForScreen(LoginFragment.class);
        fill("demo", "wrong");
        click(R.id.btnLogin);
        // The wrong password is refused by the server, so its toast is awaited. The empty-field
        // toasts come from the screen's own check, which has already run by the time click returns
        // from idling the looper.
        waitForToast("Wrong account or password");
        fill("", "demo123");
        click(R.id.btnLogin);
        assertEquals("请输入账号", latestToast());
        fill("demo", "");
        click(R.id.btnLogin);
        assertEquals("请输入密码", latestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void portalProfileFromSettingsThenLogout() throws Exception {
        launchYx();
        click(R.id.mBtnSetting);
        waitForScreen(ActivateFragment.class);
        click(R.id.btn_app);
        waitForScreen(LoginFragment.class);
        fill("demo", "demo123");
        click(R.id.btnLogin);
        waitForScreen(ActivateFragment.class);
        // Keeps the stored user object so the wait below can tell when the profile's own request
        // has replaced it.
        Object loggedIn = UserManager.getInstance().getUserInfo();
        click(R.id.btn_app);
        waitForScreen(PersonalFragment.class);
        // the profile shows the stored user first: its own request's answer, stored when it comes, must not outlive the logout
        await(() -> UserManager.getInstance().getUserInfo() != loggedIn);
        // The mobile number appears only once the profile's answer is bound, so it is awaited
        // before the other fields are read.
        await(() -> "13800000000".equals(text(R.id.tv_mobile)));
        assertEquals("Demo User", text(R.id.tv_name));
        assertEquals("2024-01-01 09:00:00", text(R.id.tv_create_time));
        // This button opens the logout confirmation. In that dialog btn_cancel is the confirming
        // button, as the logged-out state checked afterwards shows.
        click(R.id.btn_ok);
        assertTrue(dialogTexts().contains("确定立即退出该账号？"));
        clickInDialog(R.id.btn_cancel);
        waitForScreen(LoginFragment.class);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void cloudLoginFromTheMallTile() throws Exception {
        launchS();
        click(R.id.ll_xx_mall);
        waitForScreen(XxLoginFragment.class);
        fill("demo", "demo123");
        click(R.id.btnEnter);
        await(() -> UserInfoManager.getInstance().isLoggedIn() && !(shown() instanceof XxLoginFragment));
        // A cloud login stores the account under ACCOUNT in the default MMKV, and the organisation
        // name comes from the server's answer.
        assertEquals("demo", MMKV.defaultMMKV().getString("ACCOUNT", ""));
        assertEquals("Demo Branch", UserInfoManager.getInstance().getOrgName());
    }

    @Test
    public void cloudLoginRefusesWrongPasswordAndEmptyFields() throws Exception {
        launchS();
        click(R.id.ll_xx_mall);
        waitForScreen(XxLoginFragment.class);
        fill("demo", "wrong");
        click(R.id.btnEnter);
        waitForToast("Wrong account or password");
        fill("", "demo123");
        click(R.id.btnEnter);
        assertEquals("请输入账号", latestToast());
        fill("demo", "");
        click(R.id.btnEnter);
        assertEquals("请输入密码", latestToast());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void cloudProfileShowsQuotasThenLogout() throws Exception {
        launchS();
        click(R.id.iv_me);
        waitForScreen(SPersonalFragment.class);
        // Before any login, the S personal screen doubles as the login form with its own account
        // and password fields. Its title changes once the login succeeds.
        assertEquals("登录", text(R.id.tv_title));
        type(R.id.et_account, "demo");
        type(R.id.et_pwd, "demo123");
        click(R.id.btn_login);
        await(() -> "个人资料".equals(text(R.id.tv_title)));
        assertEquals("Demo Branch", text(R.id.tv_orgName));
        assertEquals("demo", text(R.id.tv_account));
        // The quota texts are filled by a later request, so they are awaited before their exact
        // values are compared.
        await(() -> text(R.id.tv_meetingTime).length() > 0);
        assertEquals("剩余30天", text(R.id.tv_meetingTime));
        assertEquals("剩余5次", text(R.id.tv_paintcontentTime));
        // Once logged in, the password field is hidden and the logout button takes its place.
        assertFalse(view(R.id.et_pwd).isShown());
        click(R.id.btn_logout);
        clickInDialog(R.id.btn_cancel);
        assertEquals("登录", text(R.id.tv_title));
        assertFalse(view(R.id.btn_logout).isShown());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // Logout removes the stored password, so the lookup falls back to its empty default.
        assertEquals("", MMKV.defaultMMKV().getString("PASSWORD", ""));
    }

    @Test
    public void cloudEditionSettingsShowTheCloudAccountThenLogout() throws Exception {
        // xxEdition together with sMainEnabled off makes the gate open the home that has
        // btn_menu_7. Both flags are put back after the test.
        AppConfig.xxEdition = true;
        AppConfig.sMainEnabled = false;
        storeActivation(546, 0);
        launch();
        await(() -> view(R.id.btn_menu_7) != null);
        click(R.id.btn_menu_7);
        waitForScreen(ActivateFragment.class);
        click(R.id.btn_app);
        waitForScreen(XxLoginFragment.class);
        fill("demo", "demo123");
        click(R.id.btnEnter);
        waitForScreen(ActivateFragment.class);
        click(R.id.btn_app);
        waitForScreen(XxPersonalFragment.class);
        assertEquals("Demo Branch", text(R.id.tv_org_name));
        assertEquals("demo", text(R.id.tv_account));
        click(R.id.btn_logout);
        clickInDialog(R.id.btn_cancel);
        waitForScreen(ActivateFragment.class);
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
    }
}
