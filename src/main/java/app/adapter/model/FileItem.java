/*
 * List entry holding either a local File or a remote URL; isRemote records which constructor ran,
 * and that same flag decides whether the entry is a section header.
 */
package app.adapter.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.File;

public class FileItem extends JSectionEntity {

    public boolean isRemote;
    public File file;
    public String url;

    public FileItem(File f) {
        this.file = f;
        isRemote = false;
    }

    public FileItem(String imageUrl) {
        this.url = imageUrl;
        isRemote = true;
    }

    @Override
    public boolean isHeader() {
        return isRemote;
    }

    public File getFile() {
        return this.file;
    }

    public String getUrl(){
        return url;
    }
}
