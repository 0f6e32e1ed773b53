package app.data;

/**
 * 空标记类，没有任何字段或方法。
 */
public class Stub {}
