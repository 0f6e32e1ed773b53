/*
 * List entry holding either a PhotoInfo or a remote image URL; entries built from a URL report
 * themselves as section headers, and photo entries as regular items.
 */
package app.adapter.model;

import com.gartaro.entity.gson.PhotoInfo;
import com.chad.library.adapter.base.entity.JSectionEntity;

public class PhotoItem extends JSectionEntity {

    public boolean isRemote;
    public PhotoInfo photo;
    public String url;
    public PhotoItem(PhotoInfo photoInfo) {
        this.photo = photoInfo;
        isRemote = false;
    }

    /**
     * Leaves photo null, so getPhoto returns null for header entries.
     */
    public PhotoItem(String imageUrl) {
        this.url = imageUrl;
        isRemote = true;
    }

    @Override
    public boolean isHeader() {
        return isRemote;
    }

    public PhotoInfo getPhoto() {
        return this.photo;
    }

    public String getUrl(){
        return url;
    }
}
