package app.data;

/**
 * 文本数据持有类。
 *
 * <p>该类用于包装一段文本内容。</p>
 */
public class TextHolder{

    /** 文本内容 */
    public String text;

    /**
     * 构造方法。
     *
     * @param text 文本内容
     */
    public TextHolder(String text){
        this.text = text;
    }

    /**
     * 获取文本内容。
     *
     * @return 文本内容
     */
    public String getText() {
        return text;
    }
}
