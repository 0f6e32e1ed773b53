package app.config;

public class AppConfig {
    // 服务器ID
    public static String serverId = "djyx";
    // debug 模式标识
    public static boolean debugMode;

    // APP 更新服务器ID
    public static String updateServer = "updatesrvdjyx";
}
