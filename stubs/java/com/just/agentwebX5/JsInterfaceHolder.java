// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: puts Java
// objects into the page's JavaScript.
package com.just.agentwebX5;

import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
