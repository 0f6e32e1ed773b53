/*
 * Feeds an AdapterView from a list of UploadFileInfo. Each cell inflates item_grid_image, and
 * Glide loads the item's uri into it after passing the uri through ApiPaths.passUrl.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gartaro.aiparty.R;
import app.api.client.ApiPaths;
import com.gartaro.entity.gson.UploadFileInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UploadImageAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<UploadFileInfo> data;

    public UploadImageAdapter(Context context, List<UploadFileInfo> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are requested. getItem and getView still index
        // data directly.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow positions rather than items when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_grid_image, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        // Every uri goes through passUrl with no local-file check, unlike UploadFileAdapter.
        Glide.with(context)
                .load(ApiPaths.passUrl(data.get(position).getUri()))
                .apply(new RequestOptions()
                        .placeholder(com.gartaro.aiparty.R.color.white)
                        .error(com.gartaro.aiparty.R.color.white)
                ).into(imageView);
        return convertView;
    }
}
