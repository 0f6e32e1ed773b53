/*
 * Pages through image URLs in a ViewPager. Each page inflates a zoomable PhotoView and loads it
 * with Glide, with a loading view that stays up until the load succeeds or fails. Each page view
 * is tagged with its position. On notifyDataSetChanged, getItemPosition uses that tag to rebuild
 * the page at currentPosition while the other pages keep their place. Tap listeners set through
 * setPhotoTapListeners reach only pages created after the call.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import androidx.viewpager.widget.PagerAdapter;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount reports no pages.
     */
    public List<String> pages;
    public OnPhotoTapListener tapListener;
    public OnOutsidePhotoTapListener outsideTapListener;
    /**
     * The page to rebuild on the next notifyDataSetChanged. Set it with setCurrentPosition before
     * refreshing.
     */
    public int currentPosition = 0;


    public PhotoPagerAdapter(List<String> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if(pages != null){
            return pages.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // The tag is always an Integer, because instantiateItem sets it to the page position
        // before returning the view.
        int tag = (Integer) ((View) object).getTag();
        if (tag == currentPosition) {
            // 当前页需重新创建
            return -2;
        }
        // 位置不变
        return -1;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final View photoview = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_photoview, null);
        final PhotoView image = (PhotoView) photoview.findViewById(R.id.single_images);
        final View loadingView = photoview.findViewById(com.luck.picture.lib.R.id.loading);
        loadingView.setVisibility(View.VISIBLE);

        RequestBuilder requestBuilder = Glide.with(container.getContext())
                .load(pages.get(position))
                .apply(new RequestOptions().error(R.drawable.ic_image_error));
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Returning false leaves Glide's normal handling in place, so the error drawable
                // is still shown on failure and the image on success.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        requestBuilder.into(image);


        //用位置标记各页，方便后面控制刷新
        photoview.setTag(position);
        // The page view is added to the container and then returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(photoview);

        // Pages created before the listeners are set keep no tap handling.
        if(tapListener != null){
            image.setOnPhotoTapListener(tapListener);
        }

        if(outsideTapListener != null){
            image.setOnOutsidePhotoTapListener(outsideTapListener);
        }

        return photoview;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only pages instantiated after this call get these listeners.
     */
    public void setPhotoTapListeners(OnPhotoTapListener onPhotoTapListener, OnOutsidePhotoTapListener singleTapListener) {
        this.tapListener = onPhotoTapListener;
        this.outsideTapListener = singleTapListener;
    }


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
