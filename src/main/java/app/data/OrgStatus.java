package app.data;

import com.gartaro.entity.gson.OrgInfo;

import app.model.LoadState;

/**
 * 组织加载状态包装类。
 *
 * <p>该类用于组合组织信息和加载状态。</p>
 */
public class OrgStatus {

    /** 加载状态（加载中、失败、成功） */
    public LoadState state;
    /** 组织信息对象 */
    public OrgInfo orgInfo;

    /**
     * 构造方法。
     *
     * @param state 加载状态
     * @param orgInfo 组织信息对象
     */
    public OrgStatus(LoadState state,OrgInfo orgInfo) {
        this.state = state;
        this.orgInfo = orgInfo;
    }

    /**
     * 获取组织信息对象。
     *
     * @return OrgInfo 对象
     */
    public OrgInfo getOrgInfo() {
        return orgInfo;
    }

    /**
     * 获取加载状态。
     *
     * @return LoadState 枚举值
     */
    public LoadState getState() {
        return state;
    }
}
