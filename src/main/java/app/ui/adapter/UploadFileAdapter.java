/*
 * Shows uploaded images in item_upload_image cells, where a null item is the add slot and any
 * other item is an image loaded with Glide. The public showDelete flag decides whether image cells
 * show a delete icon, and convert reads it at bind time.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.aiparty.R;
import app.api.client.ApiPaths;
import com.gartaro.entity.gson.UploadFileInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util.FileUtils;

import java.util.List;

public class UploadFileAdapter extends BaseQuickAdapter<UploadFileInfo, BaseViewHolder> {
    public boolean showDelete = true;

    public UploadFileAdapter(List<UploadFileInfo> data) {
        super(R.layout.item_upload_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final UploadFileInfo item) {
        // A null entry in the data hides the image and delete icons and reveals the add button.
        if (item == null) {
            helper.setGone(R.id.iv_image, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_add, false);
        } else {
            helper.setGone(R.id.iv_image, false);
            helper.setGone(R.id.iv_delete, !showDelete);
            helper.setGone(R.id.iv_add, true);
            String path = item.getUri();
            // A uri that names an existing local file is loaded as is. Any other uri goes through
            // ApiPaths.passUrl to become a server address.
            if (!FileUtils.exists(path)) {
                path = ApiPaths.passUrl(item.getUri());
            }
            Glide.with(getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(com.gartaro.aiparty.R.color.white)
                            .error(com.gartaro.aiparty.R.color.white)
                    ).into((ImageView) helper.getView(R.id.iv_image));
        }
    }


    /**
     * Does not notify the adapter, so rows already bound keep their delete state until rebound.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
