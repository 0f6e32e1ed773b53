package app.ui.adapter;

import android.text.TextUtils;

import com.gartaro.entity.gson.OrgHistoryInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * Each item is one row made of up to five entries, which is why the adapter holds a list of lists.
 */
public class OrgHistoryAdapter extends AbstractItemAdapter<List<OrgHistoryInfo>, BaseViewHolder> {
    public OrgHistoryAdapter(List<List<OrgHistoryInfo>> data) {
        super(2131493132, data);
    }

    // Each row shows up to five entries; slots beyond the list size are hidden
    @Override
    public void convert(BaseViewHolder helper, List<OrgHistoryInfo> item) {
        // Each slot sets visible to true or false on both branches, so a recycled row never shows
        // entries left over from a longer list.
        if (item.size() > 0){
            helper.setText(2131297695,item.get(0).getName());
            helper.setText(2131297479,item.get(0).getTime());
            // The image marker is removed when an entry has no image path.
            helper.setGone(2131296818,TextUtils.isEmpty(item.get(0).getImgPath()));
            helper.setVisible(2131297034,true);
            helper.setVisible(2131296948,true);
            helper.setVisible(2131297584,true);
            helper.setVisible(2131297479,true);
            // This shared view is set by every slot, so the last slot decides it: it shows only
            // when the row has five entries.
            helper.setVisible(2131296955,true);
        } else {
            helper.setVisible(2131297034,false);
            helper.setVisible(2131296948,false);
            helper.setVisible(2131297584,false);
            helper.setVisible(2131297479,false);
            helper.setVisible(2131296955,false);
        }

        if (item.size() > 1){
            helper.setText(2131297696,item.get(1).getName());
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
            helper.setText(2131297697,item.get(2).getName());
            helper.setText(2131297481,item.get(2).getTime());
            helper.setGone(2131296820,TextUtils.isEmpty(item.get(2).getImgPath()));
            helper.setVisible(2131297036,true);
            helper.setVisible(2131296950,true);
            helper.setVisible(2131297586,true);
            helper.setVisible(2131297481,true);
            // This view is looked up through a library's R class, not by a literal id like the
            // others.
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
            helper.setText(2131297698,item.get(3).getName());
            helper.setText(2131297482,item.get(3).getTime());
            helper.setGone(2131296821,TextUtils.isEmpty(item.get(3).getImgPath()));
            helper.setVisible(2131297037,true);
            helper.setVisible(2131296951,true);
            helper.setVisible(2131297587,true);
            helper.setVisible(2131297482,true);
            helper.setVisible(2131296940,true);
            helper.setVisible(2131296959,true);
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

        // The fifth slot is the final one; entries past index 4 are never shown.
        if (item.size() > 4){
            helper.setText(2131297699,item.get(4).getName());
            helper.setText(2131297483,item.get(4).getTime());
            helper.setGone(2131296822,TextUtils.isEmpty(item.get(4).getImgPath()));
            helper.setVisible(2131297038,true);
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
