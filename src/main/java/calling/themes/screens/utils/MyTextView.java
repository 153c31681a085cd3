/*
 * Draws an uppercase title and subtitle centered in the view, over whatever the base text view
 * paints. The constructor reads text, colors and sizes from styled attributes into two
 * center-aligned paints. onSizeChanged caches the view's center, and onDraw places both lines
 * around it.
 */
package calling.themes.screens.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import calling.themes.screens.R;

public class MyTextView extends AppCompatTextView {
    public final String subtitle;
    public final TextPaint subtitlePaint;
    public final float subtitleSize;
    public final int subtitleColor;
    public final TextPaint titlePaint;
    public final String title;
    public final float titleSize;
    public final int titleColor;
    public float centerX;
    public float centerY;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomViewAttrs);

        // Both text attributes must be set in the layout, because getString gives null for a
        // missing one and the uppercase call then throws.
        this.title = attributes.getString(R.styleable.CustomViewAttrs_titleText).toUpperCase(Locale.ROOT);
        this.subtitle = attributes.getString(R.styleable.CustomViewAttrs_subtitleText).toUpperCase(Locale.ROOT);
        this.titleColor = attributes.getColor(R.styleable.CustomViewAttrs_titleColor, Color.BLACK);
        this.subtitleColor = attributes.getColor(R.styleable.CustomViewAttrs_subtitleColor, Color.BLACK);
        // getDimension returns pixels, and the 22 and 12 defaults are used as raw pixels, not
        // scaled.
        this.titleSize = attributes.getDimension(R.styleable.CustomViewAttrs_titleSize, 22.0f);
        this.subtitleSize = attributes.getDimension(R.styleable.CustomViewAttrs_subtitleSize, 12.0f);
        attributes.recycle();

        this.titlePaint = new TextPaint();
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setTextSize(titleSize);
        this.titlePaint.setColor(titleColor);
        // CENTER alignment makes the x passed to drawText the middle of the text, so centerX
        // centers it.
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setFakeBoldText(true);

        this.subtitlePaint = new TextPaint();
        this.subtitlePaint.setAntiAlias(true);
        this.subtitlePaint.setTextSize(subtitleSize);
        this.subtitlePaint.setColor(subtitleColor);
        this.subtitlePaint.setTextAlign(Paint.Align.CENTER);

    }

    //Devuelve el título en mayúsculas
    public String getTitle() {
        return title;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.centerX = getWidth() / 2.0f;
        this.centerY = getHeight() / 2.0f;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is half of ascent plus descent, and it is negative because ascent is. With ascent
        // -20 and descent 6 it is -7, so the title baseline lands at centerY + 3.5.
        float yBounds = (titlePaint.descent() / 2)  +  (titlePaint.ascent() / 2);
        canvas.drawText(title, centerX, centerY - yBounds / 2, titlePaint);
        // The subtitle baseline sits half the title size below center, e.g. centerY + 11 for a
        // 22px title.
        canvas.drawText(subtitle, centerX, centerY + titlePaint.getTextSize() / 2, subtitlePaint);
    }
}
