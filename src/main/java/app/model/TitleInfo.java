package app.model;

/**
 * 标题信息模型类。
 *
 * <p>该类用于存储标题相关的信息，包括主标题和副标题。</p>
 */
public class TitleInfo {

    /** 副标题文本 */
    public String subtitle;
    /** 标题文本 */
    public String title;

    /**
     * 获取副标题。
     *
     * @return 副标题文本
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * 获取标题。
     *
     * @return 标题文本
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置副标题。
     *
     * @param subtitle 副标题文本
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置标题。
     *
     * @param title 标题文本
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
