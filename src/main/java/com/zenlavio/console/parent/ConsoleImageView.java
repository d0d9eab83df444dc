/*
 * Image view whose height always follows its measured width at a 3.6 to 1 ratio, whatever height
 * the layout asked for.
 */
package com.zenlavio.console.parent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ConsoleImageView extends AppCompatImageView {

    public ConsoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the measured width and truncates the height: 720 px wide gives 200 px.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / 3.6));
    }
}
