/*
 * FrameLayout that inflates report_item and fills its icon and title from XML attributes. The
 * setters later change the icon, the title and the selected state of a separate selection view.
 */
package com.gartaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ResourceIds;
import com.gartaro.aiparty.R;

public class ReportItemView extends FrameLayout {
    public View selectView;
    public ImageView iconView;
    public TextView titleView;

    public ReportItemView(Context context) {
        this(context, null);
    }

    public ReportItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.attrIdsB);
        // Read by index from ResourceIds.attrIdsB; an unset attribute gives null, and the null
        // checks below then keep the layout's own icon or title.
        Drawable iconSrc = typedArray.getDrawable(0);
        String titleText = typedArray.getString(1);
        // Attaching the inflated layout to this must happen before the findViewById lookups, which
        // search this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.report_item, this);
        selectView = findViewById(R.id.view_select);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);

        if (iconSrc != null) {
            iconView.setImageDrawable(iconSrc);
        }

        if (titleText != null) {
            titleView.setText(titleText);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    /**
     * Only selectView changes, so a state-list drawable on it can show the selection.
     */
    public void setSelect(boolean select) {
        selectView.setSelected(select);
    }

    public void setText(String text) {
        titleView.setText(text);
    }
}
