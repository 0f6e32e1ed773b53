// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebViewClient), see QbSdk: the app only subclasses
// it and hands it to AgentWebX5.
package com.tencent.smtt.sdk;

public class WebViewClient {
}
