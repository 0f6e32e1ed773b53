/*
 * Row holder whose root view is itself an ImageView, cast once here so binding code can use the
 * imageView field directly.
 */
package app.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
