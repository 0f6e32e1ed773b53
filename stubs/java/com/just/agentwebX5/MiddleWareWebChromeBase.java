// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: a chrome client
// in the middle-ware chain; the app only keeps one as a field.
package com.just.agentwebX5;

public class MiddleWareWebChromeBase {
}
