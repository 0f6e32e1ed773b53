// Stand-in for Tencent push (com.tencent.android.tpush.XGPushManager), which no registry here
// serves and whose push service cannot run here: registration reports success through the
// callback, bound accounts are kept in memory (upsert replaces by type, delete by type), and
// cancelling notifications clears the app's notifications.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XGPushManager {
    private static final Map<Integer, AccountInfo> ACCOUNTS = new LinkedHashMap<>();

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public int accountType;
        public String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            // Calls back at once with a fixed token, before registerPush returns; the real SDK
            // registers with its push service and calls back later.
            callback.onSuccess("local-token", 0);
        }
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accountInfos, XGIOperateCallback callback) {
        synchronized (ACCOUNTS) {
            for (AccountInfo info : accountInfos) {
                ACCOUNTS.put(info.accountType, info);
            }
        }
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.keySet().removeAll(accountTypes);
        }
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    /** The accounts bound now. */
    public static List<AccountInfo> getAccounts() {
        synchronized (ACCOUNTS) {
            return new ArrayList<>(ACCOUNTS.values());
        }
    }

    public static void cancelAllNotifaction(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
