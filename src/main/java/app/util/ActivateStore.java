/*
 * Stores and restores the device activation record as Gson JSON. MMKV under ACTIVITY_RESULT is the
 * first copy, and two hidden text files under Communist/.Activate on external storage are the
 * fallback. It also supplies a device identifier, preferring the hardware serial and falling back
 * to the Android ID.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.gartaro.entity.gson.ActivateResult;
import com.tencent.mmkv.MMKV;

import java.io.File;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileIOUtils;
import app.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;

public class ActivateStore {


    public static ActivateResult getActivateResult() {
        // Lookup order is MMKV, then .partybuild.txt, then .hxhx.txt; the first non-empty text
        // wins and null means no copy was readable. Malformed JSON makes Gson throw rather than
        // return null.
        String mmkv = MMKV.defaultMMKV().getString("ACTIVITY_RESULT", "");
        if (!TextUtils.isEmpty(mmkv)) {
            return new Gson().fromJson(mmkv, ActivateResult.class);
        }
        // Without read permission the files are never checked, so this returns null when MMKV is
        // empty even if the files exist.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            File rootDir = new File(Environment.getExternalStorageDirectory(), "Communist");
            File activableFileOld = new File(rootDir.getAbsolutePath() + "/.Activate/.partybuild.txt");
            if (activableFileOld.exists()) {
                String content = FileIOUtils.readFile2String(activableFileOld);
                if (!TextUtils.isEmpty(content)) {
                    return new Gson().fromJson(content, ActivateResult.class);
                }
            }
            File activableFile = new File(rootDir.getAbsolutePath() + "/.Activate/.hxhx.txt");
            if (activableFile.exists()) {
                String content = FileIOUtils.readFile2String(activableFile);
                if (!TextUtils.isEmpty(content)) {
                    return new Gson().fromJson(content, ActivateResult.class);
                }
            }
        }
        return null;
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceSerial() {
        String serialCode = "";
        try {
            // Build.SERIAL is used below API 26 and getSerial from 26; getSerial can throw a
            // SecurityException without permission, and the empty catch then leaves serialCode as
            // "" so the Android ID is used.
            if (Build.VERSION.SDK_INT < 26) {
                serialCode = android.os.Build.SERIAL;
            } else {
                serialCode = Build.getSerial();
            }
        } catch (Exception e) {
        }
        // "unknown" is the platform's placeholder when no serial is available, so it is treated
        // like an empty serial.
        if (serialCode.isEmpty() || serialCode.equals("unknown")) {
            serialCode = DeviceUtils.getAndroidID();
        }
        return serialCode;
    }

    public static void saveActivateResult(ActivateResult returnFormData) {
        Gson gson = new Gson();
        String json = gson.toJson(returnFormData);
        // MMKV is written every time. The files are written only with write permission, when the
        // directory exists or can be made, and when ensureFile succeeds for .partybuild.txt; in
        // that case both files get the same JSON.
        MMKV.defaultMMKV().putString("ACTIVITY_RESULT", json);
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File rootDir = new File(Environment.getExternalStorageDirectory(), "Communist");
            File activableDir = new File(rootDir.getAbsolutePath() + "/.Activate");
            if (FileUtils.ensureDirectory(activableDir)) {
                File activableFileOld = new File(activableDir.getAbsolutePath() + "/.partybuild.txt");
                File activableFile = new File(activableDir.getAbsolutePath() + "/.hxhx.txt");
                if (FileUtils.ensureFile(activableFileOld)) {
                    FileIOUtils.writeFileFromString(activableFileOld, json);
                    FileIOUtils.writeFileFromString(activableFile, json);
                }
            }
        }
    }

}
