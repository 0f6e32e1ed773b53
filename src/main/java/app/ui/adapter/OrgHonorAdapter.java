package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.OrgHonorInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Uses the same row layout and view ids as the history adapter, binding titles in place of names.
 */
public class OrgHonorAdapter extends AbstractItemAdapter<List<OrgHonorInfo>, BaseViewHolder> {
    public OrgHonorAdapter(List<List<OrgHonorInfo>> data) {
        super(2131493132, data);
    }

    // Each row shows up to five entries; slots beyond the list size are hidden
    @Override
    public void convert(BaseViewHolder helper, List<OrgHonorInfo> item) {
        // Every slot assigns its views on both branches, because recycled rows must drop entries
        // from a longer list.
        if (item.size() > 0){
            helper.setText(2131297695,item.get(0).getTitle());
            helper.setText(2131297479,item.get(0).getTime());
            // The image marker is removed when the entry's image path is empty.
            helper.setGone(2131296818,TextUtils.isEmpty(item.get(0).getImgPath()));
            helper.setVisible(2131297034,true);
            helper.setVisible(2131296948,true);
            helper.setVisible(2131297584,true);
            helper.setVisible(2131297479,true);
            // Every slot writes this shared view, so only the last slot's result stays: it shows
            // only when there are five entries.
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297034,false);
            helper.setVisible(2131296948,false);
            helper.setVisible(2131297584,false);
            helper.setVisible(2131297479,false);
            helper.setVisible(2131296955,false);
        }

        if (item.size() > 1){
            helper.setText(2131297696,item.get(1).getTitle());
            helper.setText(2131297480,item.get(1).getTime());
            helper.setGone(2131296819,TextUtils.isEmpty(item.get(1).getImgPath()));
            helper.setVisible(2131297035,true);
            helper.setVisible(2131296949,true);
            helper.setVisible(2131297585,true);
            helper.setVisible(2131297480,true);
            helper.setVisible(2131296938,true);
            helper.setVisible(2131296957,true);
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297035,false);
            helper.setVisible(2131296949,false);
            helper.setVisible(2131297585,false);
            helper.setVisible(2131297480,false);
            helper.setVisible(2131296938,false);
            helper.setVisible(2131296957,false);
            helper.setVisible(2131296955,false);
        }

        if (item.size() > 2){
            helper.setText(2131297697,item.get(2).getTitle());
            helper.setText(2131297481,item.get(2).getTime());
            helper.setVisible(2131297036,true);
            helper.setVisible(2131296950,true);
            helper.setGone(2131296820,TextUtils.isEmpty(item.get(2).getImgPath()));
            helper.setVisible(2131297586,true);
            helper.setVisible(2131297481,true);
            helper.setVisible(R.id.line3,true);
            helper.setVisible(2131296958,true);
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297036,false);
            helper.setVisible(2131296950,false);
            helper.setVisible(2131297586,false);
            helper.setVisible(2131297481,false);
            helper.setVisible(R.id.line3,false);
            helper.setVisible(2131296958,false);
            helper.setVisible(2131296955,false);
        }
        if (item.size() > 3){
            helper.setText(2131297698,item.get(3).getTitle());
            helper.setText(2131297482,item.get(3).getTime());
            helper.setVisible(2131297037,true);
            helper.setGone(2131296821,TextUtils.isEmpty(item.get(3).getImgPath()));
            helper.setVisible(2131296951,true);
            helper.setVisible(2131297587,true);
            helper.setVisible(2131297482,true);
            helper.setVisible(2131296940,true);
            // In this slot the view stays hidden even when the entry exists.
            helper.setVisible(2131296959,false);
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297037,false);
            helper.setVisible(2131296951,false);
            helper.setVisible(2131297587,false);
            helper.setVisible(2131297482,false);
            helper.setVisible(2131296940,false);
            helper.setVisible(2131296959,false);
            helper.setVisible(2131296955,false);
        }

        // Index 4 is the last slot; any further entries are not displayed.
        if (item.size() > 4){
            helper.setText(2131297699,item.get(4).getTitle());
            helper.setText(2131297483,item.get(4).getTime());
            helper.setVisible(2131297038,true);
            helper.setGone(2131296822,TextUtils.isEmpty(item.get(4).getImgPath()));
            helper.setVisible(2131296952,true);
            helper.setVisible(2131297588,true);
            helper.setVisible(2131297483,true);
            helper.setVisible(2131296941,true);
            helper.setVisible(2131296960,true);
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297038,false);
            helper.setVisible(2131296952,false);
            helper.setVisible(2131297588,false);
            helper.setVisible(2131297483,false);
            helper.setVisible(2131296941,false);
            helper.setVisible(2131296960,false);
            helper.setVisible(2131296955,false);
        }
    }
}
