/*
 * Decides, from four flags in the default MMKV store, whether the information should be shown.
 */
package app.util;

import com.tencent.mmkv.MMKV;

/**
 * 告知信息开关判断工具类。
 */
public class InfoConsent {

    public static boolean shouldShowInfo() {
        // With nothing stored, the master flag reads false and the other three read true, so the
        // result is false until INFORMATION is saved as true.
        boolean info = MMKV.defaultMMKV().getBoolean("INFORMATION", false);
        boolean info1 = MMKV.defaultMMKV().getBoolean("INFORMATION1", true);
        boolean info2 = MMKV.defaultMMKV().getBoolean("INFORMATION2", true);
        boolean info3 = MMKV.defaultMMKV().getBoolean("INFORMATION3", true);
        //INFORMATION 为总开关；总开关为 true 时，INFORMATION1、INFORMATION2、INFORMATION3 任一为 true 即返回 true
        return info && (info1 || info2 || info3);
    }
}
