package app.model;

import com.gartaro.entity.gson.OnlineDataInfo;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 在线数据分组类。
 *
 * <p>用于在在线数据列表中表示一个分组。
 * 每个分组包含：</p>
 * <ul>
 *   <li>组内的数据项列表</li>
 *   <li>组的索引位置</li>
 *   <li>分组头部的数据信息</li>
 * </ul>
 */
public class OnlineDataGroup extends BaseExpandNode {

    /** 组内的数据项列表 */
    public List<BaseNode> items;
    /** 组的索引位置 */
    public int index;
    /** 分组头部的数据信息 */
    public OnlineDataInfo dataInfo;

    /**
     * 构造方法。
     *
     * @param items 组内的数据项列表
     * @param index 组的索引位置
     * @param group 未使用
     * @param dataInfo 分组头部的数据信息
     */
    public OnlineDataGroup(List<BaseNode> items, int index, String group, OnlineDataInfo dataInfo) {
        this.items = items;
        this.index = index;
        this.dataInfo = dataInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list passed to the constructor itself, so changes made through it affect
        // this group.
        return items;
    }

    /**
     * 获取组的索引位置。
     *
     * @return 组的索引位置
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取分组头部的数据信息。
     *
     * @return OnlineDataInfo 对象
     */
    public OnlineDataInfo getDataInfo() {
        return dataInfo;
    }
}
