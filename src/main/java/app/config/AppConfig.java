/*
 * Holds global, mutable static flags and identifiers read by the rest of the app; none are final,
 * so any code can change them at runtime and every later reader sees the new value. debugMode has
 * no initializer, so it starts false until something assigns it.
 */
package app.config;

public class AppConfig {
    // 服务器ID
    public static String serverId = "djyx";
    // debug 模式标识
    public static boolean debugMode;

    // APP 更新服务器ID
    public static String updateServer = "updatesrvdjyx";

    // 启动时的激活校验（授权码）
    public static boolean activationEnabled = true;
    // 检查更新时上报激活编号
    public static boolean activated = true;
    // S 版首页（SMainFragment）；false 时为红心海星首页（YxMainFragment），xxEdition 时为 Xx 版首页（XxMainFragment）
    public static boolean sMainEnabled = true;
    // 党建工具本：激活页显示授权状态、授权码输入与扫码
    public static boolean partyEdition = true;
    // Xx 版：设置页账号按钮使用党建云账号（XxLoginFragment / XxPersonalFragment）
    public static boolean xxEdition = false;
    // 演示版
    public static boolean isDemo = false;
    // 离线版：不进入新生活，未绑定党建机时提示去连接
    public static boolean offlineMode = false;
    // 会议素材可下载
    public static boolean downloadEnabled = true;
    // 未绑定党建机时是否使用资源中的默认 IP
    public static boolean isDebug = false;
    public static boolean isRelease = true;
    public static boolean useDefaultIp = false;
}
