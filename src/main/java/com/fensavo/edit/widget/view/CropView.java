/*
 * Keeps the crop rectangle in this view's pixels and resets it to the middle third whenever the
 * view's size changes; the getters return it truncated to ints. A touch-down picks resizing, when
 * it lands near the bottom-right corner, or moving, when it lands inside the rectangle. Each later
 * move applies the finger's shift since the previous event, clamped to the margins.
 */
package com.fensavo.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rectangle over the video that the user drags, or resizes by its bottom-right corner. It keeps
 * a border of picture around it, which ffmpeg's delogo needs.
 */
public class CropView extends View {
    private static final float HANDLE = 60;

    private final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private boolean showCrop;
    private boolean resizing;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A 900x600 view puts the rectangle at 300,200 to 600,400.
        crop.set(w / 3f, h / 3f, w * 2 / 3f, h * 2 / 3f);
    }

    public void setShowCrop(boolean showCrop) {
        this.showCrop = showCrop;
        invalidate();
    }

    public int getCropX() {
        return (int) crop.left;
    }

    public int getCropY() {
        return (int) crop.top;
    }

    public int getCropW() {
        return (int) crop.width();
    }

    public int getCropH() {
        return (int) crop.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showCrop) {
            canvas.drawRect(crop, paint);
            canvas.drawCircle(crop.right, crop.bottom, HANDLE / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            resizing = showCrop && Math.abs(x - crop.right) < HANDLE && Math.abs(y - crop.bottom) < HANDLE;
            // While the rectangle is hidden both modes stay false, so every touch falls through.
            moving = showCrop && !resizing && crop.contains(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A width of 900 pixels gives a margin of 19 pixels on each side.
            float marginX = getWidth() / 50f + 1;
            float marginY = getHeight() / 50f + 1;
            if (resizing) {
                // The rectangle never gets narrower or shorter than HANDLE, and its right and
                // bottom edges stay one margin inside the view.
                crop.right = Math.max(crop.left + HANDLE, Math.min(crop.right + x - lastX, getWidth() - marginX));
                crop.bottom = Math.max(crop.top + HANDLE, Math.min(crop.bottom + y - lastY, getHeight() - marginY));
            } else if (moving) {
                // Each shift is clamped so that no edge crosses its margin, and the rectangle's
                // size does not change.
                crop.offset(Math.max(marginX - crop.left, Math.min(x - lastX, getWidth() - marginX - crop.right)),
                        Math.max(marginY - crop.top, Math.min(y - lastY, getHeight() - marginY - crop.bottom)));
            }
            invalidate();
        }
        // These are stored on every event, including the touch-down, so the first move's shift is
        // measured from where the finger landed.
        lastX = x;
        lastY = y;
        // Returns true only while a drag is under way, so other touches are left unconsumed.
        return resizing || moving;
    }
}
