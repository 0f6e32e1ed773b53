/*
 * Lists wall records, each with a QR code of its id drawn square at the constructor's size, beside
 * the id and creation time on two lines.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util.QrCodeUtils;

import java.util.List;

public class WallRecordAdapter extends BaseQuickAdapter<WallRecord, BaseViewHolder> {

    public int size;

    public WallRecordAdapter(List<WallRecord> data, int size) {
        super(R.layout.item_wall_record, data);
        this.size = size;
    }

    @Override
    public void convert(BaseViewHolder helper, final WallRecord item) {
        String code = item.getId();
        // The bitmap is generated again on every bind, on the calling thread.
        helper.setImageBitmap(R.id.iv_qr_code, QrCodeUtils.createQrCode(code, size, size, null));
        helper.setText(R.id.tv_name, item.getId() + "\n" + item.getCreateTime());
    }

}
