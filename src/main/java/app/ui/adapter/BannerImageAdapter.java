/*
 * Shows a banner whose pages are images or videos, choosing the page kind from each item's type
 * number. getItemViewType maps the item to a view type, and onCreateHolder inflates the matching
 * holder. onBindView then either loads the image with Glide or configures the video player with
 * the item's URL, a cover image and a playback callback. Video holders forward clicks to the
 * listener from setOnItemClickListener. The adapter also keeps the last video holder it created so
 * callers can reach the player.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.entity.gson.FileInfoObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartaro.aiparty.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.api.client.ApiPaths;
import app.adapter.holder.ImageViewHolder;
import app.adapter.holder.VideoViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The banner library supplies getRealPosition and getData, so positions seen here may include the
 * library's extra looping pages and must be mapped back to the data list before use.
 */
public class BannerImageAdapter extends BannerAdapter<FileInfoObj, RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    public Context context;
    public View.OnClickListener clickListener;
    /**
     * Overwritten each time a video holder is created, so it points at the most recently created
     * one and stays null until the first video page is built.
     */
    public VideoViewHolder videoHolder;

    public BannerImageAdapter(Context context, List<FileInfoObj> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Reads clickListener at click time, so a listener set after the holders exist still receives
     * clicks.
     */
    private void onItemClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The raw position is mapped to the real data index first; using it directly could read
        // past the data list when the banner loops.
        FileInfoObj obj = getData(getRealPosition(position));
        // Type 0 is the only value treated as video; every other value, including unexpected ones,
        // renders as an image.
        if (obj.getType() == 0) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMAGE;
        }
    }

    /**
     * Returns null if no video page has been created yet; with several video pages, only the last
     * created holder is returned.
     */
    public VideoViewHolder getVideoHolder() {
        return videoHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields TYPE_IMAGE or TYPE_VIDEO, and any other value falls back to
        // the image layout.
        switch (viewType) {
            case TYPE_IMAGE:
                return new ImageViewHolder(BannerUtils.getView(parent, R.layout.item_banner_image));
            case TYPE_VIDEO:
                VideoViewHolder holder = new VideoViewHolder(BannerUtils.getView(parent, R.layout.item_banner_video));
                // Only video pages get click forwarding; image holders are returned without any
                // click wiring here.
                holder.setClickListener(v -> onItemClick(v));
                videoHolder = holder;
                return holder;
            default:
                return new ImageViewHolder(BannerUtils.getView(parent, R.layout.item_banner_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, FileInfoObj obj, int position,
                           int size) {
        // Switches on the holder's own view type rather than the item, so the cast below always
        // matches the holder that onCreateHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                Glide.with(context)
                        .load(ApiPaths.resolveImageUrl(obj.getUrl()))
                        .apply(new RequestOptions().error(R.color.white).placeholder(R.color.white))
                        .into(imageHolder.imageView);
                break;
            case TYPE_VIDEO:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // Holders are recycled, so the player is set up again on every bind to point it at
                // this item's URL.
                videoHolder.videoView.setUp(ApiPaths.resolveImageUrl(obj.getUrl()), true, null);
                videoHolder.videoView.setThumbPlay(true);
                videoHolder.videoView.setIsTouchWiget(false);
                videoHolder.videoView.setDismissControlTime(0);
                // A new callback object replaces the previous one on each bind. Only
                // onAutoComplete does anything; the other overrides are empty.
                videoHolder.videoView.setVideoAllCallBack(new GSYSampleCallBack() {


                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // context or this throws ClassCastException when playback finishes.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        ((Activity) context).getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {

                    }

                    @Override
                    public void onEnterSmallWidget(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekVolume(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekPosition(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekLight(String url, Object... objects) {

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {

                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }
                });
                //增加封面
                ImageView imageView = new ImageView(context);
                // The cover is loaded from the same resolved URL given to the player, with white
                // used while loading and on error.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(ApiPaths.resolveImageUrl(obj.getUrl()))
                        .apply(new RequestOptions().error(R.color.white).placeholder(R.color.white))
                        .into(imageView);

                // Attached after loading has started; Glide fills the ImageView later, when the
                // request finishes.
                videoHolder.videoView.setThumbImageView(imageView);
                break;
        }
    }

    /**
     * Applies only to video pages, through the click forwarding set up in onCreateHolder.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
