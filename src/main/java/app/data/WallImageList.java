package app.data;

import com.gartaro.entity.gson.WallEffectImage;

import java.util.List;

/**
 * 墙面特效图片列表包装类。
 *
 * <p>该类用于封装一组墙面特效图片。</p>
 */
public class WallImageList {

    /** 图片列表 */
    public List<WallEffectImage> images;

    /**
     * 构造方法。
     *
     * @param images 墙面特效图片列表
     */
    public WallImageList(List<WallEffectImage> images) {
        this.images = images;
    }

    /**
     * 获取图片列表。
     *
     * @return 墙面特效图片列表
     */
    public List<WallEffectImage> getImages() {
        return images;
    }
}
