/*
 * Keeps the logged-in user's profile in memory, backed by Gson JSON under the MMKV key USER_INFO.
 * getUserInfo reloads from storage whenever the in-memory copy is null, so a saved login survives
 * a restart. Login status means a profile can be loaded, and each getter returns an empty string,
 * or -1 for the account id, when none exists. logout clears both copies and closes the socket
 * connection.
 */
package app.user;

import android.text.TextUtils;

import com.gartaro.entity.gson.UserInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class UserManager {

    private UserInfo userInfo;

    // 单例模式
    private UserManager() {
    }

    public static UserManager getInstance() {
        return UserManagerHolder.getInstance();
    }

    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        MMKV.defaultMMKV().putString("USER_INFO", new Gson().toJson(userInfo));
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // With no stored value, Gson.fromJson(null) returns null, so userInfo stays null and
            // every later call tries the read again.
            userInfo = new Gson().fromJson(MMKV.defaultMMKV().getString("USER_INFO", null), UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Falls back to the phone field when mobile is null or empty; for example, mobile "" and phone
     * "x" gives "x".
     */
    public String getPhoneNumber() {
        if (isLoggedIn()) {
            if (TextUtils.isEmpty(getUserInfo().getMobile()))
                return getUserInfo().getPhone();
            else
                return getUserInfo().getMobile();
        }
        return "";
    }

    public String getToken2() {
        if (isLoggedIn()) {
            return getUserInfo().getToken();
        }
        return "";
    }

    public String getAccount2() {
        if (isLoggedIn()) {
            return getUserInfo().getAccount();
        }
        return "";
    }

    public String getUserName2() {
        if (isLoggedIn()) {
            return getUserInfo().getUserName();
        }
        return "";
    }

    public int getAccountId() {
        if (isLoggedIn()) {
            return getUserInfo().getAccount_id();
        }
        return -1;
    }

    public String getCreateTime2() {
        if (isLoggedIn()) {
            return getUserInfo().getCreateTime();
        }
        return "";
    }

    public String getAvatar2() {
        if (isLoggedIn()) {
            return getUserInfo().getAvatar();
        }
        return "";
    }

    public void logout() {
        userInfo = null;
        MMKV.defaultMMKV().remove("USER_INFO");
        // Disconnecting also cancels any pending socket reconnect, so the old session does not
        // register again.
        SocketManager.getInstance().disconnect();
    }

    private static class UserManagerHolder {
        private static final UserManager INSTANCE = new UserManager();

        public static UserManager getInstance() {
            return INSTANCE;
        }
    }
}
