package com.zenlavio.console.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlavio.console.R;

public class RingCircle extends View {

    public Paint foregroundPaint, backgroundPaint;
    public float strokeWidth;
    public float arcAngle = 0;
    public RectF arcBounds = new RectF();

    public RingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Retrieve custom attributes from XML
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingCircle, 0, 0);
        int foregroundColor = typedArray.getColor(0, 0);
        int backgroundColor = typedArray.getColor(1, 0);
        strokeWidth = typedArray.getDimension(2, 0);
        typedArray.recycle();

        // Initialize foreground paint
        foregroundPaint = new Paint();
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStyle(Paint.Style.STROKE);

        // Initialize background paint
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the ring with specified angle
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setAntiAlias(true);

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);

        arcBounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);

        // Both arcs start at the top; the background sweeps the remaining angle in the opposite direction
        float startAngle = 360 - arcAngle;
        startAngle = -1 * startAngle;
        canvas.drawArc(arcBounds, -90, startAngle, false, backgroundPaint);
        canvas.drawArc(arcBounds, -90, arcAngle, false, foregroundPaint);
    }

    // Set the arc angle (progress)
    public void setArc(int percentage) {
        // Convert the percentage to angle
        // Full circle is 360 degrees, so calculate based on percentage
        this.arcAngle = percentage * 360.0F / 100f;
        invalidate(); // Redraw the circle
    }

    // Set the color of the circle
    public void setColor(int color) {
        foregroundPaint.setColor(color);
    }
}
