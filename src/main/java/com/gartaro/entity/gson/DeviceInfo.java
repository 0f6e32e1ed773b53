/*
 * Plain mutable holder for one device record made of String and int fields. It has no behavior
 * beyond getters and setters, each of which reads or assigns its field directly with no checks,
 * and unlike DevInfo it is not Parcelable.
 */
package com.gartaro.entity.gson;

/**
 * 设备信息
 */

public class DeviceInfo {
    /**
     * Every int field starts at 0 when never assigned, so a stored 0 cannot be told apart from a
     * missing value; String fields start at null.
     */
    private int appIsStart;
    private String appVersion;
    /**
     * createTime and updateTime are kept as strings, so no date parsing or ordering happens here.
     */
    private String createTime;
    private int delStatus;
    private String deviceCoding;
    private String deviceName;
    private int deviceType;
    /**
     * groupId and groupName are independent fields; setting one does not update the other.
     */
    private String groupId;
    private String groupName;
    private String id;
    private String indexResource;
    /**
     * indexResource and indexResourceUrl are stored separately; nothing here derives one from the
     * other or keeps them consistent.
     */
    private String indexResourceUrl;
    private String ip;
    /**
     * No range check: setPort and setVolume store any int, including negatives or values above
     * 65535.
     */
    private int port;
    private int resourceCount;
    private int screenType;
    /**
     * status, syncStatus, delStatus, deviceType and screenType are plain ints; this class assigns
     * no meaning to their numbers and never compares them.
     */
    private int status;
    private int syncStatus;
    private String updateTime;
    private int volume;

    public int getAppIsStart() {
        return appIsStart;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getDeviceCoding() {
        return deviceCoding;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getIndexResource() {
        return indexResource;
    }

    public String getIndexResourceUrl() {
        return indexResourceUrl;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getStatus() {
        return status;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVolume() {
        return volume;
    }

    public void setAppIsStart(int appIsStart) {
        this.appIsStart = appIsStart;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setDeviceCoding(String deviceCoding) {
        this.deviceCoding = deviceCoding;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexResource(String indexResource) {
        this.indexResource = indexResource;
    }

    public void setIndexResourceUrl(String indexResourceUrl) {
        this.indexResourceUrl = indexResourceUrl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
