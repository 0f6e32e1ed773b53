/*
 * Opens the system share sheet for a local file, as an image or as any type. Both entry points go
 * through share, which builds one send intent with the file's Uri.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * 系统分享：图片或任意文件。
 */
public class ShareUtils {

    public static void shareImage(Activity activity, File file) {
        share(activity, file, "image/*");
    }

    public static void shareFile(Activity activity, File file) {
        share(activity, file, "*/*");
    }

    private static void share(Activity activity, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // UriUtils turns the file into a Uri another app can be handed.
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
        // Lets the receiving app read that Uri; without the grant it could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is always shown, titled with the text given here.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
