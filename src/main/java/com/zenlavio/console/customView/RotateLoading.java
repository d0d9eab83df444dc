/*
 * Animates a loading spinner of two arcs set 180 degrees apart, which turn together while their
 * shared sweep grows and shrinks. onSizeChanged must run first because it builds the rectangle
 * that onDraw draws into. Each onDraw, while running is true, paints one frame, moves the angles
 * and sweep on, and calls invalidate to ask for the next frame.
 */
package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenlavio.console.R;

/**
 * Custom view for the loading feature
 */
public class RotateLoading extends View {
    public Paint paint;
    public RectF arcBounds;
    public float sweepAngle;
    public int startAngle = 10;
    public int endAngle = 190;
    public float sweepStep;
    public boolean growing = true;
    public boolean running = false;
    public int color = 0xffffffff;
    public int strokeWidth;
    public int rotateSpeed;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()
        );

        rotateSpeed = 10;

        if (attrs != null) {
            TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);

            color = styled.getColor(0, 0xffffffff);
            strokeWidth = styled.getDimensionPixelSize(2, (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()
            ));
            rotateSpeed = styled.getInt(1, 10);

            styled.recycle();
        }

        // Integer division: the default speed of 10 gives a step of 2, and any speed below 4 gives
        // 0, so the sweep stays where it is.
        sweepStep = rotateSpeed / 4;

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running) {
            return;
        }

        paint.setColor(Color.parseColor("#1a000000"));
        paint.setColor(color);

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        canvas.drawArc(arcBounds, endAngle, sweepAngle, false, paint);

        startAngle += rotateSpeed;
        endAngle += rotateSpeed;

        // Subtracts one full turn once an angle passes 360, so both angles stay within one turn
        // and remain 180 degrees apart modulo 360.
        if (startAngle > 360) {
            startAngle -= 360;
        }

        if (endAngle > 360) {
            endAngle -= 360;
        }

        // The sweep grows one step per frame up to 160 and shrinks twice as fast down to 10; with
        // a step of 2 it takes 75 frames to go up from 10 and 38 frames to come down, ending at 8.
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += sweepStep;

                invalidate();
            }
        } else {
            if (sweepAngle > 10) {
                sweepAngle -= (sweepStep * 2);

                invalidate();
            }
        }

        // Flips direction at either limit and asks for another frame, since at a limit the branch
        // above may not have called invalidate.
        if (sweepAngle >= 160 || sweepAngle <= 10) {
            growing = !growing;

            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        sweepAngle = 10;
        // Insets the rectangle by twice the stroke width on every side so the round-capped stroke
        // stays inside the view.
        arcBounds = new RectF(strokeWidth * 2, strokeWidth * 2, w - strokeWidth * 2, h - strokeWidth * 2);
    }
}
