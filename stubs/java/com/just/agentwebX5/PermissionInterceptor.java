// Stand-in for AgentWebX5 (com.just.agentwebX5), which no registry here serves: asked before a
// page gets a permission; true refuses it.
package com.just.agentwebX5;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
