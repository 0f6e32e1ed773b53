// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: the default
// settings put on the WebView (JavaScript, DOM storage, zoom, file access off).
package com.just.agentwebX5;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebDefaultSettingsManager {

    public static WebDefaultSettingsManager getInstance() {
        return new WebDefaultSettingsManager();
    }

    public void toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
