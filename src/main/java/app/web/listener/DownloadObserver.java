/*
 * Abstract observer with empty default callbacks, so subclasses override only the download events
 * they need.
 */
package app.web.listener;

/**
 * 功能描述：文件下载接口
 */
public abstract class DownloadObserver {
    public void onDownloadFailed(String url) {
    }
    public void onDownloadFinished(String url, String path) {
    }
    public void onDownloadStarted(String url) {
    }
    public void onDownloadProgress(String url, int progress) {
    }
}
