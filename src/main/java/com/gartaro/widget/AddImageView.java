/*
 * Image slot widget inflated from item_add_image, with an add icon, an image and a delete button.
 * Tapping the add icon only forwards to OnAddImageListener. The host then calls setImagePath,
 * which loads the picture with Glide and switches to the image and delete button. Tapping delete
 * calls clear, which switches back to the add icon. The visibility of the three children is the
 * widget's only mode state.
 */
package com.gartaro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gartaro.aiparty.R;
import app.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.api.client.ApiPaths;

public class AddImageView extends FrameLayout {

    public ImageView addIcon;
    public ImageView imageView;
    public ImageView deleteButton;

    /**
     * Replaced by each loaded image, so the next load shows the previous picture until the new one
     * arrives.
     */
    public Drawable placeholder;//占位图

    public String getPath() {
        return imagePath;
    }

    /**
     * The field keeps the path exactly as given, and getPath returns it. Only the local copy is
     * turned into a full address via ApiPaths.resolveImageUrl, and only when FileUtils.isUrl says
     * it is not one already.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;//设置图片地址

        if(!FileUtils.isUrl(imagePath)){
            imagePath = ApiPaths.resolveImageUrl(this.imagePath);
        }

        RequestOptions options;
        if(placeholder!=null){
            options = new RequestOptions().placeholder(placeholder);
        }else{
            options = new RequestOptions();
        }

        Glide.with(this).load(imagePath).apply(options).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                placeholder = resource;
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

        // Visibility switches at once, before Glide delivers, so the image view may stay empty or
        // show the placeholder in the meantime.
        addIcon.setVisibility(GONE);
        deleteButton.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
    }

    public OnAddImageListener listener;

    public String imagePath;

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_add_image, this);

        addIcon = findViewById(R.id.add_icon);
        imageView = findViewById(R.id.image);
        deleteButton = findViewById(R.id.delete);

        addIcon.setOnClickListener(this::onAddClicked);
        deleteButton.setOnClickListener(this::onDeleteClicked);


    }

    private void onAddClicked(View v) {

        if (listener != null) {
            listener.onAdd();
        }
    }

    private void onDeleteClicked(View v) {

        clear();
    }

    public void setOnAddImageListener(OnAddImageListener listener) {
        this.listener = listener;
    }

    public interface OnAddImageListener {

        void onAdd();
    }

    /**
     * Empties imagePath and restores the add icon, but leaves the last drawable in imageView and
     * in placeholder. Delete taps reach here without notifying the listener.
     */
    public void clear() {
        imagePath = "";
        addIcon.setVisibility(VISIBLE);
        deleteButton.setVisibility(GONE);
        imageView.setVisibility(GONE);
    }
}
