/*
 * Custom view that fills a rectangle path covering its measured bounds with its paint and animates
 * without end. Each onMeasure rebuilds the path, cancels any previous animator, and starts a new
 * linear 3-second ValueAnimator. That animator's updates go to a StreamerGradientUpdater built
 * with this view, the height-to-width ratio and half the width. onDetachedFromWindow cancels the
 * animator, and onDraw only draws the stored path with the stored paint.
 */
package com.torteren.master.cleaner.booster.help;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ads.preload.StreamerGradientUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class StreamerLightView extends View {

    public ValueAnimator animator;
    public Paint paint;
    public Path path;

    public StreamerLightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint();
        this.path = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Corners run top-left, top-right, bottom-right, bottom-left, using the raw measure-spec
        // sizes rather than getMeasuredWidth.
        Point point = new Point(0, 0);
        // Each measure pass starts the path anew with one closed rectangle of the measured size,
        // and measure can run more than once.
        Path rectPath = this.path;
        if (rectPath != null) {
            rectPath.reset();
            rectPath.moveTo(point.x, point.y);
        }
        Point point2 = new Point(widthSize, 0);
        Path rectPath2 = this.path;
        if (rectPath2 != null) {
            rectPath2.lineTo(point2.x, point2.y);
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Point point3 = new Point(widthSize, heightSize);
        Path rectPath3 = this.path;
        if (rectPath3 != null) {
            rectPath3.lineTo(point3.x, point3.y);
        }
        Point point4 = new Point(0, heightSize);
        Path rectPath4 = this.path;
        if (rectPath4 != null) {
            rectPath4.lineTo(point4.x, point4.y);
        }
        Path rectPath5 = this.path;
        if (rectPath5 != null) {
            rectPath5.close();
        }
        float width = widthSize * 1.0f;
        float height = heightSize * 1.0f;
        // For a 400 by 100 spec, ratio is 0.25 and halfSpan is 200; a zero width gives Infinity or
        // NaN here, because float division does not throw.
        float ratio = height / width;
        float span = width * 1.0f;
        float halfSpan = span / 2;
        // Stop any animator from an earlier measure pass before starting a new one
        ValueAnimator previous = this.animator;
        if (previous != null) {
            previous.cancel();
        }
        // Sweep from one full width left of the view to one full width past its right edge
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f - (2 * halfSpan), span + (halfSpan * 2)});
        // With a width of 400 the animated value runs from -400 to 800, so each cycle covers 1200
        // px.
        this.animator = ofFloat;
        if (ofFloat != null) {
            // The animation only stops when it is cancelled.
            ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        }
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(new LinearInterpolator());
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            // The 3000 ms applies to each cycle; with the default restart mode, each repeat jumps
            // back to the start value.
            valueAnimator2.setDuration(3000);
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            // The listener keeps the ratio and halfSpan from this measure pass; a later pass
            // replaces both the animator and its listener.
            valueAnimator3.addUpdateListener(new StreamerGradientUpdater(this, ratio, halfSpan));
        }
        ValueAnimator valueAnimator4 = this.animator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is not cleared, so a later onMeasure cancels this animator again before it
        // creates a new one.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Path currentPath = this.path;
        // The constructor sets path and paint and this class never nulls them, but both fields are
        // public, so a caller setting either to null would make these checks throw
        // NullPointerException.
        Intrinsics.checkNotNull(currentPath);
        Paint currentPaint = this.paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawPath(currentPath, currentPaint);
    }
}
