package app.data;

/**
 * 名称数据持有类。
 *
 * <p>该类用于包装一个名称字符串。</p>
 */
public class NameHolder {

    /** 名称字符串 */
    public String name;

    /**
     * 构造方法。
     *
     * @param name 名称字符串
     */
    public NameHolder(String name){
        this.name = name;
    }

    /**
     * 获取名称字符串。
     *
     * @return 名称字符串
     */
    public String getName() {
        return name;
    }
}
