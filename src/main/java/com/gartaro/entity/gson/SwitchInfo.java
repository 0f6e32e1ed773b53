/*
 * Bundles a DeviceInfo, a ResourceInfo and a TopicVo into one mutable object with plain getters
 * and setters. Each field is null until its setter runs, and nothing here links the three.
 */
package com.gartaro.entity.gson;

public class SwitchInfo {
    private DeviceInfo deviceInfo;
    private ResourceInfo resourceInfo;
    private TopicVo topicVo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public ResourceInfo getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public TopicVo getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicVo topicVo) {
        this.topicVo = topicVo;
    }
}
