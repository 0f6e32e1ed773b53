package app.model;

/**
 * 加载状态枚举类。
 *
 * <p>该枚举用于表示数据加载的状态，包括加载中、加载失败和加载成功三种状态。</p>
 */
public enum LoadState {
    /** 加载中状态 */
    LOAD_ING,
    /** 加载失败状态 */
    LOAD_FAIL,
    /** 加载成功状态 */
    LOAD_SUC
}
