/*
 * Lists devices by IP address. When the device's about JSON has the "序列号" key, its value is added
 * on a second line. The row whose adapter position equals selectedPosition shows its marker view,
 * and every other row hides it.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.DevInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lib.adapter.AbstractItemAdapter;

public class DevInfoAdapter extends AbstractItemAdapter<DevInfo, BaseViewHolder> {
    public int selectedPosition = 0;

    public DevInfoAdapter(List<DevInfo> modules) {
        super(R.layout.item_dev_info, modules);
    }

    @Override
    public void convert(BaseViewHolder helper, DevInfo item) {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(item.getIp());
        try {
            // If about is not valid JSON, the JSONException is caught and printed, and the row
            // still shows the IP alone.
            JSONObject jsonObject = new JSONObject(item.getAbout());
            if (jsonObject.has("序列号")) {
                sBuffer.append("\n");
                sBuffer.append(jsonObject.getString("序列号"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_dev_info_1, sBuffer.toString())
                .setVisible(R.id.view_dev_info_1,
                        selectedPosition == helper.getAdapterPosition());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Unlike the other selection setters in this package, this one does not notify the adapter.
     * The marker only moves once the caller refreshes the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
