// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: told how a
// download the page started ended.
package com.just.agentwebX5;

public interface DownLoadResultListener {
    void success(String path);

    void error(String url, String path, String resource, Throwable e);
}
