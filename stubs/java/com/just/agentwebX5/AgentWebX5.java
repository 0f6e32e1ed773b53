// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves, over a plain
// android.webkit.WebView (the X5 core cannot run here, see com.tencent.smtt.sdk.QbSdk): the builder
// puts a WebView into the given parent with the given settings, passes the page title and the
// custom-view close to the app's callbacks, and go(url) loads the URL. Indicator, notify icon,
// page downloads and the permission and middle-ware hooks are accepted and not used.
package com.just.agentwebX5;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class AgentWebX5 {
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;
    private final JsInterfaceHolder jsInterfaceHolder;

    public enum SecurityType {
        default_check, strict
    }

    private AgentWebX5(AgentBuilderFragment builder) {
        webView = new WebView(builder.fragment.requireActivity());
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        // The app's X5 WebViewClient given to setWebViewClient is dropped, and a plain
        // WebViewClient is used instead, so none of its callbacks run.
        webView.setWebViewClient(new WebViewClient());
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        final com.tencent.smtt.sdk.WebChromeClient chromeClient = builder.chromeClient;
        // Only the title and onHideCustomView reach the app here; every other callback of the
        // given X5 chrome client, such as progress or onShowCustomView, is never called.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onHideCustomView() {
                if (chromeClient != null) {
                    chromeClient.onHideCustomView();
                }
            }
        });
        builder.parent.addView(webView, builder.layoutParams);
        webLifeCycle = new WebLifeCycle(webView);
        jsInterfaceHolder = new JsInterfaceHolder(webView);
    }

    public static AgentBuilderFragment with(Fragment fragment) {
        return new AgentBuilderFragment(fragment);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilderFragment {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebDefaultSettingsManager settings;
        private com.tencent.smtt.sdk.WebChromeClient chromeClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        AgentBuilderFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilderFragment setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilderFragment setIndicatorColorWithHeight(int color, int heightDp) {
            return this;
        }

        public AgentBuilderFragment setWebSettings(WebDefaultSettingsManager settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilderFragment setWebViewClient(com.tencent.smtt.sdk.WebViewClient client) {
            return this;
        }

        public AgentBuilderFragment setWebChromeClient(com.tencent.smtt.sdk.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public AgentBuilderFragment setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentBuilderFragment setPermissionInterceptor(PermissionInterceptor interceptor) {
            return this;
        }

        public AgentBuilderFragment setNotifyIcon(int icon) {
            return this;
        }

        public AgentBuilderFragment useMiddleWareWebChrome(MiddleWareWebChromeBase middleWare) {
            return this;
        }

        public AgentBuilderFragment useMiddleWareWebClient(MiddleWareWebClientBase middleWare) {
            return this;
        }

        /**
         * Ignored, as are interceptUnkownScheme and setSecurityType, so link handling and checks
         * stay at the plain WebView's defaults.
         */
        public AgentBuilderFragment setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilderFragment interceptUnkownScheme() {
            return this;
        }

        public AgentBuilderFragment openParallelDownload() {
            return this;
        }

        public AgentBuilderFragment setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilderFragment addDownLoadResultListener(DownLoadResultListener listener) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWebX5(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWebX5 agentWeb;

        PreAgentWeb(AgentWebX5 agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWebX5 go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
