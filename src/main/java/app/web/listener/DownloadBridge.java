/*
 * Bridge object for a web page. Page script can call the annotated startDownload method, which
 * passes its two strings on to the DownloadListener given at construction and does nothing when
 * that listener is null.
 */
package app.web.listener;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.just.agentwebX5.AgentWebX5;

public class DownloadBridge {

    private DownloadListener downloadListener;

    public DownloadBridge(AgentWebX5 agentWebX5, Fragment fragment, DownloadListener downloadListener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.downloadListener = downloadListener;
    }

    @JavascriptInterface
    public void startDownload(String url, String url2) {
        if (downloadListener != null){
            downloadListener.startDownload(url, url2);
        }
    }

    public interface DownloadListener {
        @JavascriptInterface
        void startDownload(String url, String fileName);
    }
}
