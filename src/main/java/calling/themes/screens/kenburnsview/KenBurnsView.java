/*
 * Drives the zoom and pan from draw calls. Each onDraw adds the wall-clock time since the previous
 * draw to elapsed unless paused, and turns elapsed into a zoom and offset for the image matrix. It
 * then asks for the next frame only while not paused, so a paused view redraws only when something
 * else invalidates it.
 */
package calling.themes.screens.kenburnsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that slowly zooms and pans (Ken Burns effect), 20 s a cycle. While paused it stands
 * still; set lastFrameTime to now when resuming so the pause is not counted.
 */
public class KenBurnsView extends AppCompatImageView {
    public boolean paused;
    public long lastFrameTime;
    public long elapsed;
    private final Matrix matrix = new Matrix();

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // On the very first draw lastFrameTime is still 0, so no time is added.
        if (!paused && lastFrameTime != 0) {
            elapsed += now - lastFrameTime;
        }
        lastFrameTime = now;
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            float t = (elapsed % 20000) / 20000f;
            // k rises from 0 to 1 over the first 10 s and falls back over the next 10 s; elapsed
            // 5000 gives t 0.25 and k 0.5.
            float k = t < 0.5f ? t * 2 : 2 - t * 2;
            // The base is the centre-crop scale, which the zoom raises to at most 1.2 times. A
            // 1080x1920 view with a 1000x1000 image starts at max(1.08, 1.92) = 1.92 and reaches
            // 2.112 at k 0.5, where the x offset is (1080 - 2112) * 0.5 * 0.5 = -258.
            float scale = Math.max(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight())
                    * (1 + 0.2f * k);
            matrix.setScale(scale, scale);
            // From centred (k = 0) towards the top-left corner (k = 1).
            matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) * 0.5f * (1 - k),
                    (getHeight() - d.getIntrinsicHeight() * scale) * 0.5f * (1 - k));
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
