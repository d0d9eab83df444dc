/*
 * Image view that forces its height to one 7.5th of its measured width, ignoring the height spec.
 */
package com.zenlavio.console.parent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RankingCatImageView extends AppCompatImageView {

    public RankingCatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast truncates: 1080 px wide gives 144 px, and 100 px wide gives 13 rather than
        // 13.33.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / 7.5));
    }
}
