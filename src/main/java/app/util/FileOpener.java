/*
 * Chooses how to show a local file from its type. Media files go to an image preview over all
 * media siblings, video paths to a player, image codes to a single-image preview, and PDFs to an
 * in-app viewer when asked. Everything else goes to WPS Office in read-only mode. Types come from
 * FileUtils file codes matched against the lists here, or from the platform's file-name MIME map.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.aiparty.ui.PdfFragment;
import com.gartaro.aiparty.ui.VideoPlayFragment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.base.BaseFragment;
import app.ui.dialog.ActionButtonDialog;
import com.blankj.utilcode.util.UriUtils;
import app.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;

public class FileOpener {

    public static final List<String> WORD_EXTENSIONS = Arrays.asList("doc", "docx");
    public static final List<String> PPT_EXTENSIONS = Arrays.asList("ppt", "pptx");
    public static final List<String> PDF_EXTENSIONS = Arrays.asList("pdf");
    public static final List<String> EXCEL_EXTENSIONS = Arrays.asList("excel");
    /**
     * These lists are matched against the strings FileUtils.getFileCode returns: VIDEO_CODES feeds
     * isMediaFile and IMAGE_CODES feeds isImageCode.
     */
    public static final List<String> VIDEO_CODES = Arrays.asList("4", "6", "8", "10");
    public static final List<String> IMAGE_CODES = Arrays.asList("1", "2", "3", "5");

    public static boolean isExcelType(String code) {
        return EXCEL_EXTENSIONS.contains(code);
    }

    public static boolean isPdfType(String code) {
        return PDF_EXTENSIONS.contains(code);
    }

    /**
     * True when FileUtils.isVideoFile accepts the file or its file code is one of VIDEO_CODES.
     */
    public static boolean isMediaFile(File file) {
        if (FileUtils.isVideoFile(file)) {
            return true;
        }
        String code = FileUtils.getFileCode(file);
        return VIDEO_CODES.contains(code);
    }

    public static boolean isPptType(String code) {
        return PPT_EXTENSIONS.contains(code);
    }

    public static boolean isImageCode(String code) {
        return IMAGE_CODES.contains(code);
    }

    /** Whether a file extension ("jpg", "png"...) names an image, by its MIME type. */
    public static boolean isImageType(String ext) {
        // The dummy name "file." + ext lets the extension-based map look up the type; an unknown
        // extension gives null and so false.
        String mime = URLConnection.getFileNameMap().getContentTypeFor("file." + ext);
        return mime != null && mime.startsWith("image/");
    }


    public static boolean isVideoUrl(String url) {
        // The whole path is passed, so only its extension decides; an unmapped extension gives
        // false.
        String fileNameMap = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (TextUtils.isEmpty(fileNameMap)) {
            return false;
        }
        return fileNameMap.contains("video/");
    }

    public static boolean isWordType(String code) {
        return WORD_EXTENSIONS.contains(code);
    }

    public static void openFile(File file, List<File> files, BaseFragment fragment) {
        // Same as openFileWithOptions without the in-app PDF viewer, so PDFs go to WPS.
        openFileWithOptions(file, files, fragment, false);
    }

    public static void openFileWithOptions(File file, List<File> files, BaseFragment fragment, boolean useNativePlayer) {
        // Branch order matters: a file caught by isMediaFile never reaches the MIME-based video
        // check or any later branch.
        if (isMediaFile(file)) {
            ArrayList<String> list = new ArrayList<>();
            for (File value : files) {
                if (isMediaFile(value)) {
                    list.add(value.getAbsolutePath());
                }
            }
            // The preview gets only the media files from files and starts at the tapped file's
            // index. For example, files [a.doc, b, c] with b and c as media and c tapped gives
            // list [b, c] and position 1. If no file qualifies, the list is just the tapped file
            // at position 0.
            int position = 0;
            if (list.isEmpty()) {
                list.add(file.getAbsolutePath());

            } else {
                position = list.indexOf(file.getAbsolutePath());
            }
            fragment.start(ImagePreviewFragment.newPathsInstance(list, position));
        } else if (isVideoUrl(file.getAbsolutePath())) {
            fragment.start(VideoPlayFragment.newInstance(file.getAbsolutePath()));
        } else if (isImageCode(FileUtils.getFileCode(file))){
            fragment.start(ImagePreviewFragment.newPathsInstance(new ArrayList<String>(Arrays.asList(file.getAbsolutePath())), 0));
        } else if (useNativePlayer && isPdfType(FileUtils.getFileCode(file))) {
            fragment.start(PdfFragment.newInstanceByPath(file.getAbsolutePath()));
        } else {

            // 未安装WPS时提示安装，否则用WPS只读打开
            if (!AppUtils.isAppInstalled("cn.wps.moffice_eng")) {
                // Without WPS the user only sees a notice and nothing opens.
                ActionButtonDialog buttonDialog = new ActionButtonDialog(fragment.getActivity());
                buttonDialog.setContent("请先安装WPS Office", "知道了", v -> buttonDialog.dismiss());
                buttonDialog.show();
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "ReadOnly");
            // NEW_TASK and the explicit WPS activity send the file straight to WPS without a
            // chooser.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
            intent.setData(UriUtils.file2Uri(file));
            intent.putExtras(bundle);
            try {
                // A failure to launch is only logged; the user sees no message.
                fragment.getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
