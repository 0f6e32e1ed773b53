package app.data;

/**
 * 带索引标签类。
 *
 * <p>该类用于存储带有序号的文本标签。</p>
 */
public class IndexedLabel {

    /** 标签文本 */
    public String text;
    /** 索引序号 */
    public int index;

    /**
     * 构造方法。
     *
     * @param text 标签文本
     * @param index 索引序号
     */
    public IndexedLabel(String text,int index){
        this.text = text;
        this.index = index;
    }

    /**
     * 获取标签文本。
     *
     * @return 标签文本
     */
    public String getText() {
        return text;
    }

    /**
     * 获取索引序号。
     *
     * @return 索引序号
     */
    public int getIndex() {
        return index;
    }
}
