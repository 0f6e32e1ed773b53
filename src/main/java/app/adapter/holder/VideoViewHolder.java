/*
 * Row holder for a layout containing a BannerVideoPlay, sending clicks on it to a listener that
 * can be attached or replaced after the holder exists.
 */
package app.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.widget.BannerVideoPlay;

public class VideoViewHolder extends RecyclerView.ViewHolder{
    public BannerVideoPlay videoView;
    public View.OnClickListener clickListener;
    public VideoViewHolder(View itemView) {
        super(itemView);
        videoView = (BannerVideoPlay) itemView.findViewById(R.id.bannerVideoPlay);
        // The click handler is registered once, but it reads clickListener at click time, so a
        // listener set later still receives clicks and clicks made while it is null are dropped.
        videoView.setOnClickListener(view -> dispatchClick(view));
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
