/*
 * A FrameLayout that builds its two children in code: a back arrow at the start edge, centred
 * vertically, and a title centred in the bar. Both views are public final fields, and the two
 * setters only pass text or a listener to them.
 */
package com.welvetra.recall.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 标题栏：左侧返回按钮，中间标题。
 */
public class TitleBar extends FrameLayout {
    public final ImageView backView;
    public final TextView titleView;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        backView = new ImageView(context);
        // Uses the AppCompat back arrow drawable. The arrow does nothing until
        // setOnBackClickListener gives it a listener.
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
