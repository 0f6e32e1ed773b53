/*
 * Quantity stepper with an EditText between minus and plus buttons, styled from the AddSubView
 * attributes. Each button parses the current text as an int and rewrites it. Minus never goes
 * below 1, and empty or unparsable text becomes "1". The value lives only in the EditText, read
 * and written as a string through getText and setText.
 */
package com.gartaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartaro.aiparty.R;

public class AddSubView extends FrameLayout {

    public EditText editText;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AddSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes are read by position in R.styleable.AddSubView: 0 is the button background, 1
        // the button text color, 2 the hint, 3 the container background and 4 the edit text color.
        // These indices must follow the styleable's order. With no attrs, the colour defaults
        // apply and the hint and background are null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddSubView);
        String hintText = a.getString(2);
        int editTextColor = a.getColor(4, Color.BLACK);//默认黑色
        int buttonTextColor = a.getColor(1, Color.BLACK);//默认黑色
        //获取背景颜色
        int buttonBackColor = a.getColor(0, Color.rgb(170, 170, 170));//默认灰色


        Drawable background = a.getDrawable(3);


        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_add_sub_view, this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.background_layout);

        // A missing background keeps the one set in the layout file.
        if(background!=null){
            linearLayout.setBackground(background);
        }

        //初始化编辑框
        editText = findViewById(R.id.edit_text);
        editText.setTextColor(editTextColor);
        editText.setHint(hintText);

        //初始化按钮
        TextView tvMinus = (TextView) findViewById(R.id.tv_minus);
        TextView tvPlus = (TextView) findViewById(R.id.tv_plus);

        tvMinus.setBackgroundColor(buttonBackColor);
        tvPlus.setBackgroundColor(buttonBackColor);

        tvPlus.setTextColor(buttonTextColor);
        tvMinus.setTextColor(buttonTextColor);

        //初始化按钮点击事件
        findViewById(R.id.tv_minus).setOnClickListener(this::onMinusClicked);
        findViewById(R.id.tv_plus).setOnClickListener(this::onPlusClicked);

    }

    /**
     * Empty text gives "1" and "5" gives "4". "1", "0" and "-3" all give "1". Text such as "abc",
     * or "3000000000", which is beyond int range, fails to parse and also gives "1".
     */
    private void onMinusClicked(View v) {

        String trim = editText.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            //为空

            editText.setText("1");
        } else {
            //不为空
            try {
                Integer numIn = Integer.valueOf(trim);
                if (numIn > 1) {
                    editText.setText((numIn - 1) + "");
                } else {
                    //当前数字不大于 1
                    editText.setText("1");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                editText.setText("1");
            }
        }
    }

    /**
     * There is no upper bound: "5" gives "6" and "-3" gives "-2", while empty or unparsable text
     * gives "1". "2147483647" wraps to "-2147483648" through int overflow.
     */
    private void onPlusClicked(View v) {

        String trim = editText.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            //为空
            editText.setText("1");
        } else {
            //不为空
            try {
                Integer numIn = Integer.valueOf(trim);

                editText.setText((numIn + 1) + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                editText.setText("1");
            }
        }


    }

    public String getText(){
        return editText.getText().toString();
    }

    public void setText(String text){
        editText.setText(text);
    }
}
