/*
 * Draws a scanner overlay on a SurfaceView: a dimmed backdrop, a square frame reduced to four
 * corner brackets, a red scan line and a caption. init configures the paints once. onDraw sizes
 * the square from the view height on its first pass. Callers animate the line by calling
 * setLinePosition repeatedly; each call moves it and triggers a redraw.
 */
package com.garlafen.dtdc.riderapp.ui.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.garlafen.dtdc.riderapp.R;

public class CustomBarCodeView extends SurfaceView {
    Paint paint = new Paint();
    Paint paintText = new Paint();
    Paint paintBg = new Paint();
    Paint paintLine = new Paint();
    /**
     * This paint uses CLEAR mode, so every rectangle drawn with it makes the pixels transparent
     * instead of painting a color.
     */
    Paint paintInner = new Paint();
    Rect bounds = new Rect();
    String text = "Barcode Scanner";
    boolean isGoingDown = true;
    int boxHeight = 0;
    int lineHeight = 0;

    public CustomBarCodeView(Context context) {
        super(context);
        init();
    }

    public CustomBarCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBarCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // A SurfaceView skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        paint.setColor(getResources().getColor(R.color.barcode_outline));
        paintText.setColor(getResources().getColor(R.color.white));
        paintBg.setColor(getResources().getColor(R.color.barcode_bg));
        paintLine.setColor(getResources().getColor(R.color.error_red));

        paint.setStrokeWidth(50);
        paintText.setStrokeWidth(30);
        paintText.setTextSize(40);

        // The text is measured once here so onDraw can center the caption without measuring on
        // every frame.
        paintText.getTextBounds(text, 0, text.length(), bounds);

        paintLine.setStrokeWidth(5);
        paintInner.setColor(getResources().getColor(R.color.btnBlue));
        paintInner.setStrokeWidth(50);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paintInner.setXfermode(xfermode);
        paintInner.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // boxHeight is half the side of the square and is fixed on the first draw. For a view 900
        // px high it becomes 300, giving a 600 px square centered in the view.
        if (boxHeight == 0) {
            boxHeight = getHeight() / 3;
        }

        canvas.translate(getWidth() / 2, getHeight() / 2);

        canvas.drawRect(-getWidth(), -getHeight(), getWidth(), getHeight(), paintBg);
        canvas.drawRect(-boxHeight, -boxHeight, boxHeight, boxHeight, paint);
        // The inset clear leaves a 10 px frame. The two 200 px bands below then clear the middle
        // of each side, so only L-shaped corner brackets remain.
        canvas.drawRect(-boxHeight + 10, -boxHeight + 10, boxHeight - 10, boxHeight - 10, paintInner);
        canvas.drawRect(-boxHeight, -100, boxHeight, 100, paintInner);
        canvas.drawRect(-100, -boxHeight, 100, boxHeight, paintInner);
        canvas.drawLine(-boxHeight + 10, lineHeight, boxHeight - 10, lineHeight, paintLine);

        canvas.restore();

        // The caption is drawn after restore, in unshifted coordinates: centered across the width,
        // with its baseline boxHeight/4 plus half the text height from the top.
        canvas.drawText(text, (getWidth() / 2) - (bounds.width() / 2), ((boxHeight / 4) + (bounds.height() / 2)), paintText);
    }

    public void setLinePosition() {
        // The line moves 5 px per call and stays at least 15 px inside the square. At a limit, one
        // call only flips direction. While boxHeight is still 0 before the first draw, both tests
        // fail and the line just toggles direction at 0.
        if (isGoingDown && lineHeight + 15 < boxHeight) {
            lineHeight = lineHeight + 5;
        } else if (!isGoingDown && lineHeight - 15 > -boxHeight) {
            lineHeight = lineHeight - 5;
        } else {
            isGoingDown = !isGoingDown;
        }
        invalidate();
    }
}
