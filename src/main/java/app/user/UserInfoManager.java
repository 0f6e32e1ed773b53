/*
 * Keeps the logged-in user in one shared instance: the XxUserInfo lives in memory, is persisted in
 * MMKV under XX_USER_INFO, and is reloaded from there on the first read after a restart. Being
 * logged in just means that object can be found, and each getter checks this first, returning an
 * empty string otherwise. Saving a user and clearing the data both remove the XGPushManager
 * accounts of type UNKNOWN. Saving then binds the new user ID, which must already be in userInfo
 * when buildAccountList runs.
 */
package app.user;

import android.util.Log;

import com.gartaro.aiparty.App;
import com.gartaro.entity.gson.XxUserInfo;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * desc: 用户信息管理类（单例模式）
 * 功能：管理用户登录状态、用户信息、推送注册/注销，提供线程安全的单例访问
 */
public class UserInfoManager {
    // 私有构造方法，防止外部实例化
    private UserInfoManager() {
    }

    /**
     * 静态内部类实现的单例持有者
     * 通过静态内部类的特性，保证线程安全且避免同步开销
     */
    public static class SingletonHolder {
        // 单例实例（类加载时初始化，JVM保证线程安全）
        public static final UserInfoManager INSTANCE = new UserInfoManager();

        // 获取单例实例的方法
        public static UserInfoManager get() {
            return SingletonHolder.INSTANCE;
        }
    }

    // 用户信息实体类（内存缓存）
    public XxUserInfo userInfo;

    /**
     * 获取单例实例（对外提供的唯一入口）
     */
    public static UserInfoManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 清空用户数据
     * 功能：销毁内存中的用户信息、清除本地存储的用户数据、注销推送账户
     */
    public void clear() {
        // 1. 清空内存中的用户信息
        userInfo = null;

        // 2. 清空MMKV中的用户数据
        MMKV.defaultMMKV().remove("XX_USER_INFO");
        // ACCOUNT and PASSWORD are removed along with the user entity; after clear, isLoggedIn
        // stays false until saveUserInfo runs again, because getUserInfo2 has nothing left to
        // reload.
        MMKV.defaultMMKV().remove("ACCOUNT");
        MMKV.defaultMMKV().remove("PASSWORD");

        // 3. 注销信鸽推送的账户信息
        unregisterPush();
    }

    /**
     * 注销信鸽推送服务
     * 功能：清除通知栏通知、解除所有推送账户绑定
     */
    public void unregisterPush() {
        // 1. 清除通知栏的所有通知
        XGPushManager.cancelAllNotifaction(App.getApplication());

        // 2. 准备需要删除的账户类型（此处删除UNKNOWN类型账户）
        Set<Integer> set = new HashSet<>();
        // Only accounts of the UNKNOWN type are removed, the same type buildAccountList binds, so
        // this undoes the binding made by an earlier saveUserInfo.
        set.add(XGPushManager.AccountType.UNKNOWN.getValue());

        // 3. 删除账户并设置回调
        XGPushManager.delAccounts(
                App.getApplication(), // 应用上下文
                set,                  // 要删除的账户类型集合
                new XGIOperateCallback() {
                    // Both callbacks only log; a failed removal is not retried and is not reported
                    // to the caller.
                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        // 删除账户失败的回调
                        Log.e("XxUserInfoMgr", "delAccounts onFail");
                    }

                    @Override
                    public void onSuccess(Object data, int flag) {
                        // 删除账户成功的回调
                        Log.e("XxUserInfoMgr", "delAccounts onSuccess");
                    }
                });
    }

    /**
     * 获取单位ID（companyOrgId）
     */
    public String getCompanyOrgId2() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            // isLoggedIn also loads userInfo from MMKV when memory is empty, so userInfo is
            // non-null below.
            return "";
        }
        // 从用户信息中获取companyOrgId
        String companyUnId = userInfo.getUserInfo().getCompanyOrgId();
        // A null companyOrgId becomes "", unlike getSessionId, getToken3 and getUserId2, which
        // return the stored value unchanged.
        return companyUnId == null ? "" : companyUnId;
    }

    /**
     * 获取登录会话ID（jSESSIONID）
     */
    public String getSessionId() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取会话ID
        return userInfo.getjSESSIONID();
    }

    /**
     * 获取用户所在单位名称
     */
    public String getOrgName() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取单位名称
        String orgNm = userInfo.getUserInfo().getOrgNm();
        return orgNm == null ? "" : orgNm;
    }

    /**
     * 构建推送账户列表（用于信鸽推送绑定）
     * 流程：先注销原有推送账户，再构建新账户列表
     */
    public List<XGPushManager.AccountInfo> buildAccountList() {
        // 1. 先注销原有的推送账户
        unregisterPush();

        // 2. 准备账户列表
        List<XGPushManager.AccountInfo> accountInfos = new ArrayList<>();

        // 3. 获取用户ID（作为推送账户标识）
        String userId = getUserId2();

        // 4. 构建账户信息（指定账户类型和标识）
        XGPushManager.AccountInfo accountInfo = new XGPushManager.AccountInfo(
                XGPushManager.AccountType.UNKNOWN.getValue(), // 账户类型：未知
                userId                                        // 用户ID作为账户标识
        );

        // 5. 将账户信息加入列表
        accountInfos.add(accountInfo);

        // The list always holds exactly one entry; with no user logged in, its identifier is the
        // "" returned by getUserId2.
        return accountInfos;
    }

    /**
     * 获取Token（token）
     */
    public String getToken3() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取token
        return userInfo.getToken();
    }

    /**
     * 获取用户ID（userId）
     */
    public String getUserId2() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取userId
        return userInfo.getUserId();
    }

    /**
     * 获取用户信息实体（XxUserInfo），内存中没有时从MMKV读取
     */
    public XxUserInfo getUserInfo2() {
        if (userInfo == null) {
            // Only a value found in MMKV is cached; while nothing is stored, userInfo stays null,
            // isLoggedIn reports false and the next call reads MMKV again.
            userInfo = MMKV.defaultMMKV().decodeParcelable("XX_USER_INFO", XxUserInfo.class);
        }
        return userInfo;
    }

    /**
     * 获取用户姓名
     */
    public String getUserName() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取用户姓名
        String userName = userInfo.getUserNm();
        return userName == null ? "" : userName;
    }

    /**
     * 获取用户编号（userNo）
     */
    public String getUserNo2() {
        // 未登录时，返回空字符串
        if (!isLoggedIn()) {
            return "";
        }
        // 从用户信息中获取用户编号
        String userNo = userInfo.getUserNo();
        return userNo == null ? "" : userNo;
    }

    /**
     * 检查用户是否已登录
     */
    public boolean isLoggedIn() {
        return getUserInfo2() != null;
    }

    /**
     * 保存用户信息
     * 流程：先注销原有推送账户，再保存新用户信息到内存和本地，最后绑定新推送账户
     */
    public void saveUserInfo(XxUserInfo xxUserInfo) {

        // 1. 先注销原有的推送账户
        unregisterPush();

        // 2. 将新用户信息保存到内存
        this.userInfo = xxUserInfo;

        // 3. 将用户信息持久化到MMKV本地存储
        MMKV.defaultMMKV().encode("XX_USER_INFO", this.userInfo);

        // 4. 绑定新的推送账户
        Log.e("XxUserInfoMgr", "upsertAccounts");
        // userInfo was assigned above before this call, so getUserId2 inside buildAccountList
        // reads the new user's ID; if the assignment came later, the binding would use the
        // previous user's ID or "".
        XGPushManager.upsertAccounts(
                App.getApplication(),                  // 应用上下文
                UserInfoManager.getInstance().buildAccountList(), // 新账户列表
                new XGIOperateCallback() {             // 回调
                    // The callbacks only log, so a failed binding leaves the saved user in place
                    // with no push account bound.
                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        // 绑定账户失败回调
                        Log.e("XxUserInfoMgr", "upsertAccounts onFail");
                    }

                    @Override
                    public void onSuccess(Object data, int flag) {
                        // 绑定账户成功回调
                        Log.e("XxUserInfoMgr", "upsertAccounts onSuccess");
                    }
                }
        );
    }
}
