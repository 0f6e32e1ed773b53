package app.data;

/**
 * 空标记类，没有任何字段或方法。墙面信息修改后在 Activity 的事件总线上发送。
 */
public class MarkerTypeM {}
