// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient), see QbSdk: the app subclasses it
// for onHideCustomView, which AgentWebX5's WebView forwards here.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onHideCustomView() {
    }
}
