/*
 * Static file helpers, most forwarding to the blankj FileUtils of the same simple name, which is
 * why those calls are fully qualified. The exists, fileExists and isFileExists overloads all come
 * down to one check. The type helpers guess a MIME type from the name alone through
 * URLConnection's file name map, never from the contents. The URL helpers cut a URL down to its
 * last path segment, and getDocumentName also undoes %XX escapes through DateUtils.decodeUrl.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

/**
 * 文件工具类：存在判断、名称与扩展名、列目录、删除、建目录/文件、大小、修改时间、地址判断。
 */
public class FileUtils {

    public static boolean exists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    public static boolean exists(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean fileExists(File file) {
        return exists(file);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** True when the path names an existing plain file. */
    public static boolean isValidFile(String path) {
        // Unlike exists, which also accepts directories, this is false for a folder.
        return com.blankj.utilcode.util.FileUtils.isFile(path);
    }

    public static String getFileName(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileName(path);
    }

    public static String getDisplayName(File file) {
        return file.getName();
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    /** A root like "/" has no name of its own and is shown by its path. */
    public static boolean shouldShowName(File file) {
        // getName is empty only for a path with no name part, so every other file is shown by its
        // name.
        return !TextUtils.isEmpty(file.getName());
    }

    public static String getExtension(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    public static String getFileExtension(File file) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(file);
    }

    /**
     * Type code of a file: "4" for a picture (the first of FileOpener.VIDEO_CODES, the codes that
     * FileOpener shows in the image preview), else its extension in lower case ("pdf", "mp4"...).
     */
    public static String getFileCode(File file) {
        // The lookup uses the extension in the name only; a file with no known extension gives
        // null here.
        String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        if (mime != null && mime.startsWith("image/")) {
            // Every image type gets the same code, so a.png and b.jpg both give "4".
            return "4";
        }
        // Other files give their extension in lower case: Report.PDF gives "pdf".
        return getFileExtension(file).toLowerCase();
    }

    public static boolean isVideoFile(File file) {
        String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        // Same name-based lookup as getFileCode; true only for a video/ type.
        return mime != null && mime.startsWith("video/");
    }

    /** Last-modified time in milliseconds, as text. */
    public static String getModifiedTime(File file) {
        // java.io.File gives 0 for a missing file, so the text is then "0".
        return String.valueOf(file.lastModified());
    }

    public static long getFileSize(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(path);
    }

    public static List<File> listFiles(File dir) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir);
    }

    public static boolean deleteFile(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean deleteFile(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static boolean ensureDirectory(File dir) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dir);
    }

    public static boolean ensureFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    /** A stable local name for a path or URI: its MD5, keeping the extension. */
    public static String encodeName(String path) {
        // MD5 of the whole path text as lowercase hex, so the same path always gives the same name
        // and different paths differ.
        String name = EncryptUtils.encryptMD5ToString(path).toLowerCase();
        String ext = getExtension(path);
        // The extension keeps its case: a path ending in photo.JPG gives the 32-character digest
        // plus ".JPG". With no extension the bare digest is returned.
        return TextUtils.isEmpty(ext) ? name : name + "." + ext;
    }

    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** Last path segment of a URL, without query or fragment. */
    public static String getUrlFileName(String url) {
        String path = url;
        // The query is cut first, then the fragment: /docs/a%20b.pdf?v=2#p1 becomes
        // /docs/a%20b.pdf and then a%20b.pdf.
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no slash, lastIndexOf gives -1 and the whole string is kept; a trailing slash gives
        // "". A null url throws at indexOf.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isCloudUri(String uri) {
        // Any http or https address counts as cloud.
        return isUrl(uri);
    }

    public static boolean isImageUri(String uri) {
        // Judged from the extension of the last segment after the query is cut, so a .png URL with
        // a query still counts as an image.
        String mime = URLConnection.getFileNameMap().getContentTypeFor(getUrlFileName(uri));
        return mime != null && mime.startsWith("image/");
    }

    public static String getImageName(String uri) {
        return getUrlFileName(uri);
    }

    public static String getDocumentName(String uri) {
        // Unlike getImageName, which keeps escapes, this turns a%20b.pdf into "a b.pdf".
        return DateUtils.decodeUrl(getUrlFileName(uri));
    }
}
