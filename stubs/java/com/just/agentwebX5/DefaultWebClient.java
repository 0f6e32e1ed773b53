// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: how links to other
// apps are opened.
package com.just.agentwebX5;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
