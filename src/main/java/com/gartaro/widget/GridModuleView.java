/*
 * Grid tile that inflates layout_grid_module_view and fills its image and label from two
 * GridModuleView attributes. It keeps no state and offers no setters, so the icon and text are
 * fixed by the XML that creates it.
 */
package com.gartaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaro.aiparty.R;

public class GridModuleView extends FrameLayout {

    public GridModuleView(Context context) {
        this(context, null);
    }

    public GridModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GridModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes are read by position: 0 is the icon drawable and 1 is the label text. With no
        // attrs, or with an attribute left unset, the value comes back null and is passed on as
        // is.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridModuleView);
        Drawable icon = a.getDrawable(0);
        String text = a.getString(1);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_grid_module_view, this);

        ImageView iconImage = findViewById(R.id.image);
        TextView itemText = findViewById(R.id.item_text);

        iconImage.setImageDrawable(icon);
        itemText.setText(text);
    }
}
