/*
 * Custom view that draws a ring in a fixed colour and a red arc over it, starting at the top and
 * sweeping current/max of a full circle. onMeasure stores the measured width as size, and onDraw
 * uses it for both axes, so the drawing is a square as wide as the view. setCurrent redraws at
 * once; setMax does not.
 */
package com.torteren.master.cleaner.booster.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CircleProgress extends View {

    public final RectF arcRect;
    public int current;
    public int max;
    public final Paint paint;
    public float size;
    public final float strokeWidth;

    public CircleProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        this.current = 1;
        this.max = 100;
        this.strokeWidth = 25.0f;
        this.paint.setAntiAlias(true);
        this.arcRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(Color.parseColor("#F5F8F7"));
        // Centre of the square; the radius is reduced by strokeWidth, and since the stroke is
        // centred on the circle, its outer edge stays inside the bounds.
        float f = this.size / 2;
        canvas.drawCircle(f, f, f - this.strokeWidth, this.paint);
        this.paint.setColor(Color.RED);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.arcRect.set(this.strokeWidth, this.strokeWidth, this.size - this.strokeWidth, this.size - this.strokeWidth);
        // Integer arithmetic: current*360 is divided by max before the float conversion, so
        // current 1 and max 100 give 3 degrees (360/100 truncated); max must not be 0, or the
        // division throws ArithmeticException.
        canvas.drawArc(this.arcRect, -90.0f, this.current * 360 / this.max, false, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.size = getMeasuredWidth();
    }

    public final void setCurrent(int i) {
        this.current = i;
        invalidate();
    }

    /**
     * Does not call invalidate, so a new max shows only on the next redraw, for example after
     * setCurrent.
     */
    public final void setMax(int i) {
        this.max = i;
    }
}
