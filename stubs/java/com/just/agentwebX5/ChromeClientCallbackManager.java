// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: the page title
// callback.
package com.just.agentwebX5;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
