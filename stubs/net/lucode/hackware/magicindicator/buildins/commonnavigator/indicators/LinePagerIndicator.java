// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here:
// written from the app's calls. A title strip with a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A rounded line at the bottom, lineWidth wide, centred under the selected title. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private View selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        this.selectedTitle = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectedTitle == null) {
            return;
        }
        float center = (selectedTitle.getLeft() + selectedTitle.getRight()) / 2f;
        line.set(center - lineWidth / 2, getHeight() - lineHeight, center + lineWidth / 2, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
