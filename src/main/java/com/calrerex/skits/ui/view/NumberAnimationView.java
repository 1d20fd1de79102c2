/*
 * Draws a row of decimal digits that changes from the digits in currentDigits to those in
 * targetDigits, with an optional bitmap near the left edge. setDigits splits an int into digits,
 * and onSizeChanged records the view size and places the bitmap box. onDraw lays the digits out
 * from the centre. Where a position's two digits differ, the new digit slides and fades in while
 * the old one slides and fades out, both driven by the shared progress value, from 0 to 1.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NumberAnimationView extends View {


    public Paint textPaint;
    public Paint bitmapPaint;

    public Rect textBounds;

    public float progress;

    public int textOffset;

    public ArrayList<Integer> currentDigits = new ArrayList<>();

    public ArrayList<Integer> targetDigits = new ArrayList<>();

    public int maxDigits = 15;

    public int viewWidth;

    public int viewHeight;

    public int initialNumber = 2333;
    public Bitmap bitmap;
    public Rect bitmapBounds = new Rect();
    public Rect destRect;

    {
        // Runs for every constructor right after the View superclass constructor, so each one gets
        // the paints and digit lists. textOffset is the height of a "0" at text size 40 plus 10
        // pixels, and it is how far a digit travels during a change.
        bitmapPaint = new Paint();
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(10);
        textBounds = new Rect();
        textPaint.getTextBounds("0", 0, 1, textBounds);
        textOffset = textBounds.height() + 10;

        setDigits(initialNumber, currentDigits);
        setDigits(initialNumber, targetDigits);
    }

    public NumberAnimationView(Context context) {
        super(context);
    }

    public NumberAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the system display density and truncates toward zero; at density 2.75, 5 dp gives 13
     * px.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }


    /**
     * Clears digits and fills it most significant digit first by inserting number % 10 at index 0,
     * so 405 gives [4, 0, 5]. Zero gives [0], and a negative number leaves the list empty because
     * the loop never runs.
     */
    public final void setDigits(int number, List<Integer> digits) {
        digits.clear();
        if (number == 0) {
            digits.add(0);
        }
        while (number > 0) {
            int mod = number % 10;
            number /= 10;
            digits.add(0, mod);
        }
    }

    public final void drawRising(String text, int x, int y, Canvas canvas) {
        // Alpha grows from 0 at progress 0 to 255 at progress 1; at 0.5 it is 127.
        textPaint.setAlpha((int) (progress * 255));
        canvas.drawText(text, x, y, textPaint);
    }

    public final void drawFalling(String text, int x, int y, Canvas canvas) {
        textPaint.setAlpha((int) (255 - progress * 255));
        canvas.drawText(text, x, y, textPaint);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap is drawn whole, once one has been set.
        if (bitmap != null) {
            bitmapBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, bitmapBounds, destRect, bitmapPaint);
        }
        // 居中偏移
        int offsetX = (viewWidth / 2) - (textBounds.width() / 2);
        // Only one "0" glyph is centred, so the first digit sits at the centre and each later
        // digit is placed one glyph width plus 5 pixels further right.
        int offsetY = (viewHeight / 2) + (textBounds.height() / 2);
        for (int i = 0; i < targetDigits.size(); i++) {
            int targetDigit = targetDigits.get(i);
            // When currentDigits is shorter, a zero is inserted at its front, which shifts the
            // digits already there one place right.
            if (currentDigits.size() == i) {
                currentDigits.add(0, 0);
            }
            int currentDigit = currentDigits.get(i);
            int x = offsetX + i * (textBounds.width() + 5);
            if (currentDigit == targetDigit) {
                textPaint.setAlpha(255);
                canvas.drawText(String.valueOf(targetDigit), x, offsetY, textPaint);
                continue;
            }
            // A larger target rises from textOffset below the baseline while the old digit rises
            // above it; with textOffset 40 and progress 0.25, the new digit is 30 px below and the
            // old one 10 px above. A smaller target mirrors this.
            if (targetDigit > currentDigit) {
                drawRising(String.valueOf(targetDigit), x, (int) (offsetY + textOffset - textOffset * progress), canvas);
                drawFalling(String.valueOf(currentDigit), x, (int) (offsetY - textOffset * progress), canvas);
            } else {
                drawRising(String.valueOf(targetDigit), x, (int) (offsetY - (textOffset - textOffset * progress)), canvas);
                drawFalling(String.valueOf(currentDigit), x, (int) (offsetY + textOffset * progress), canvas);
            }
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The bitmap box spans 5 dp to 35 dp across and is 30 dp tall, centred vertically.
        destRect = new Rect(dpToPx(5), viewHeight / 2 - (dpToPx(30) / 2), dpToPx(35), viewHeight / 2 + (dpToPx(30) / 2));

    }
}
