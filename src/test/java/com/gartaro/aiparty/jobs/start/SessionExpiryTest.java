/*
 * Feeds hand-built JSON envelopes straight into the two observer base classes' onNext, without any
 * network. Each callback is recorded in one string, so both the order of callbacks and their
 * absence can be checked. Every test first launches to the S home and waits for its start-up step,
 * so the session-ending paths have an activity to open a login screen and a dialog on. portalLogin
 * and cloudLogin put a user into UserManager or UserInfoManager, so a test can see whether an
 * envelope logged that user out.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.entity.gson.UserInfo;
import com.gartaro.entity.gson.XxUserInfo;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.http.result.ApiResult;
import com.gartaro.http.result.ApiSucResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import app.user.UserInfoManager;
import app.user.UserManager;

/**
 * The envelope rules every screen's request rests on, fed the envelopes the servers send: the portal's
 * code "0" is success and any other code fails with the server's message, codes 1000/2005 also end the
 * portal session (logout, LoginFragment, notice); the cloud's success flag, and its codes 1/100003 end the
 * cloud session (XxLoginFragment) without a failure callback, any other failure reports "-1".
 */
public class SessionExpiryTest extends StartJobTest {
    /**
     * Shared record of both observers' callbacks. Success appends the user's name or number and
     * failure appends its code and message, with no separator between them; an empty string means
     * no callback ran.
     */
    private final StringBuilder calls = new StringBuilder();

    /**
     * Only onSuccess and onFail record anything; the start, exception and finish hooks are left
     * empty.
     */
    private final BaseObserver<UserInfo> portal = new BaseObserver<UserInfo>() {
        public void onStart() { }
        public void onSuccess(UserInfo u) { calls.append("success:").append(u.getUserName()); }
        public void onFail(String code, String msg) { calls.append("fail:").append(code).append(':').append(msg); }
        public void onException(Throwable e) { }
        public void onFinish() { }
    };

    private final BaseSucObserver<XxUserInfo> cloud = new BaseSucObserver<XxUserInfo>() {
        public void onStart() { }
        public void onSuccess(XxUserInfo u) { calls.append("success:").append(u.getUserNo()); }
        public void onFail(String code, String msg) { calls.append("fail:").append(code).append(':').append(msg); }
        public void onException(Throwable e) { }
        public void onFinish() { }
    };

    private static ApiResult<UserInfo> portalEnvelope(String json) {
        // The anonymous TypeToken keeps the generic parameter, so Gson builds data as a UserInfo
        // rather than a map.
        return new Gson().fromJson(json, new TypeToken<ApiResult<UserInfo>>() { }.getType());
    }

    private static ApiSucResult<XxUserInfo> cloudEnvelope(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiSucResult<XxUserInfo>>() { }.getType());
    }

    private void portalLogin() {
        UserInfo user = new UserInfo();
        user.setUserName("Demo User");
        // The saved user carries a token, and once it is saved the manager reports logged in,
        // which the tests then expect to see kept or cleared.
        user.setToken("t");
        UserManager.getInstance().saveUserInfo(user);
    }

    private void cloudLogin() {
        // Gives only the fields the tests read: userNo, and the organisation name nested under
        // userInfo.
        UserInfoManager.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"userId\":\"1\",\"userNo\":\"demo\",\"userInfo\":{\"orgNm\":\"Demo Branch\"}}", XxUserInfo.class));
    }

    @Test
    public void portalCodeZeroSucceedsOtherCodesFailWithTheServersMessage() throws Exception {
        storeActivation(546, 0);
        launch();
        waitForSHomeStartUp();
        portalLogin();
        // Code "0" reaches onSuccess with the parsed data. Code "1" reaches onFail with the code
        // and the server's message, and neither envelope touches the login.
        portal.onNext(portalEnvelope("{\"code\":\"0\",\"msg\":\"\",\"data\":{\"userName\":\"Demo User\"}}"));
        portal.onNext(portalEnvelope("{\"code\":\"1\",\"msg\":\"Not found\",\"data\":null}"));
        assertEquals("success:Demo Userfail:1:Not found", calls.toString());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void portalCodes1000And2005EndTheSession() throws Exception {
        storeActivation(546, 0);
        launch();
        waitForSHomeStartUp();
        for (String code : new String[]{"1000", "2005"}) {
            portalLogin();
            // tickTime is put back to zero before each envelope, so the second code is handled
            // from the same starting value as the first.
            BaseObserver.tickTime = 0;
            portal.onNext(portalEnvelope("{\"code\":\"" + code + "\",\"msg\":\"token expired\",\"data\":null}"));
            // Idling runs the queued logout, navigation and notice before they are checked.
            shadowIdle();
            assertFalse(UserManager.getInstance().isLoggedIn());
            assertTrue(activity.getTopFragment() instanceof LoginFragment);
            assertTrue(dialogTexts().contains("账号已过期，请重新登录"));
            // Dismissing the notice and popping the login screen return to the home, so the next
            // code starts from the same screen.
            dialog().dismiss();
            ((LoginFragment) activity.getTopFragment()).pop();
            shadowIdle();
        }
        // Unlike the cloud codes, the portal's session-ending codes still reach onFail with their
        // code and the server's message.
        assertEquals("fail:1000:token expiredfail:2005:token expired", calls.toString());
    }

    @Test
    public void cloudSuccessFlagAndFailureCode() throws Exception {
        storeActivation(546, 0);
        launch();
        waitForSHomeStartUp();
        cloudLogin();
        cloud.onNext(cloudEnvelope("{\"success\":true,\"code\":\"\",\"data\":{\"userNo\":\"demo\"}}"));
        // A failed cloud envelope reports code "-1" whatever its own code was, here 400 or none,
        // along with the server's message. Success goes by the flag, not the code, which is empty
        // in the first envelope.
        cloud.onNext(cloudEnvelope("{\"success\":false,\"code\":\"400\",\"msg\":\"Not found\"}"));
        cloud.onNext(cloudEnvelope("{\"success\":false,\"msg\":\"No code\"}"));
        assertEquals("success:demofail:-1:Not foundfail:-1:No code", calls.toString());
        assertTrue(UserInfoManager.getInstance().isLoggedIn());
    }

    @Test
    public void cloudCodes1And100003EndTheCloudSessionWithoutAFailure() throws Exception {
        storeActivation(546, 0);
        launch();
        waitForSHomeStartUp();
        for (String code : new String[]{"1", "100003"}) {
            cloudLogin();
            BaseSucObserver.tickTime = 0;
            cloud.onNext(cloudEnvelope("{\"success\":false,\"code\":\"" + code + "\",\"msg\":\"expired\"}"));
            shadowIdle();
            assertFalse(UserInfoManager.getInstance().isLoggedIn());
            assertTrue(activity.getTopFragment() instanceof XxLoginFragment);
            assertTrue(dialogTexts().contains("账号已过期，请重新登录"));
            dialog().dismiss();
            ((XxLoginFragment) activity.getTopFragment()).pop();
            shadowIdle();
        }
        // Codes 1 and 100003 end the session without any callback, so nothing was recorded.
        assertEquals("", calls.toString());
    }

    private static void shadowIdle() {
        // Runs every task queued on the main looper up to now.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
