/*
 * Shows upload attachments as thumbnails with names, and a null list entry as the add cell. For
 * real items the delete icon follows showCheck. Both the displayed name and the image source
 * depend on whether the URI is a cloud URI. Changing showCheck shows only on rows bound
 * afterwards.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.widget.ImageView;

import com.gartaro.entity.gson.UploadFileInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import app.util.FileUtils;
import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class UploadFileAdapter2 extends AbstractItemAdapter<UploadFileInfo, BaseViewHolder> {

    public boolean showCheck = true;

    public UploadFileAdapter2(List<UploadFileInfo> data) {
        super(R.layout.item_upload_file2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UploadFileInfo item) {
        // A null item is drawn as the add button, with the thumbnail, name and delete icon hidden.
        // This lets callers put a null at the end of the list for the add cell.
        if (item == null) {
            //最后添加
            helper.setGone(R.id.iv_delete, true);
            helper.setText(R.id.tv_common_2, "");
            helper.setGone(R.id.thumb_img, true);
            helper.setGone(R.id.add_img, false);
        } else {
            helper.setGone(R.id.iv_delete, !showCheck);
            helper.setGone(R.id.add_img, true);
            helper.setGone(R.id.thumb_img, false);
            String uri = item.getUri();
            String name;
            // A cloud URI is loaded as it stands, with its name taken from the URI as either an
            // image name or a document name. Any other URI goes through ApiPaths.passUrl before
            // loading and uses the stored file_name.
            if (FileUtils.isCloudUri(uri)) {
                if (FileUtils.isImageUri(uri)) {
                    name = FileUtils.getImageName(uri);
                } else {
                    name = FileUtils.getDocumentName(uri);
                }
            } else {
                uri = ApiPaths.passUrl(uri);
                name = item.getFile_name();
            }
            helper.setText(R.id.tv_common_2, name);

            Glide.with(getContext()).load(uri)
                    .apply(new RequestOptions().error(R.drawable.ic_upload_file_placeholder).placeholder(R.drawable.ic_upload_file_placeholder)).into((ImageView) helper.getView(R.id.thumb_img));
        }

    }

    /**
     * Does not refresh the rows, so the delete icons change only when rows are bound again.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

}
