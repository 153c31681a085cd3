/*
 * Builds an expanded big-picture notification style from a picture icon and an optional large
 * icon, applied to the platform builder held in the given holder. On API 31 and up the picture is
 * passed as an Icon; on older versions only bitmap-type pictures are set, and adaptive bitmaps are
 * first redrawn as a shadowed circle. Large-icon and API 31 collapsed-view settings are applied
 * after the picture.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleHelper extends NotificationStyle {
    public IconCompat picture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void applyTo(NotificationBuilderHolder notificationBuilder) {
        // The content title is cleared to null so the expanded view sets no separate title of its
        // own.
        Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle((Notification.Builder) notificationBuilder.builder).setBigContentTitle(null);
        IconCompat picture = this.picture;
        Context context = (Context) notificationBuilder.context;
        if (picture != null) {
            // Below API 31, pictures whose type is not a bitmap are not set at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BigPictureStyleApi31.setBigPicture(bigPicture, IconCompatHelper.toIcon(picture, context));
            } else if (picture.getType() == IconCompat.TYPE_BITMAP) {
                Bitmap bitmap = null;
                int type = picture.mType;
                if (type == IconCompat.TYPE_UNKNOWN) {
                    Object obj = picture.getBitmap();
                    if (obj instanceof Bitmap) {
                        bitmap = (Bitmap) obj;
                    }
                } else if (type == IconCompat.TYPE_BITMAP) {
                    bitmap = picture.getBitmap();
                } else {
                    if (type == IconCompat.TYPE_ADAPTIVE_BITMAP) {
                        // Draws the source bitmap as a circle with a drop shadow
                        picture.onPreParceling(false);
                        Bitmap bitmap2 = (Bitmap) picture.mParcelable;
                        // The circle canvas is two thirds of the shorter side, so a 300x200 source
                        // gives size (int)(200 * 0.6666667) = 133.
                        int size = (int) (Math.min(bitmap2.getWidth(), bitmap2.getHeight()) * 0.6666667f);
                        Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                        float f = size;
                        float center = 0.5f * f;
                        // With size 133, the center is 66.5 and the radius is about 60.96, which
                        // leaves a margin around the circle for the shadow blur.
                        float radius = 0.9166667f * center;
                        float blur = 0.010416667f * f;
                        // A transparent fill color means these first two circles paint only their
                        // shadows.
                        paint.setColor(0);
                        paint.setShadowLayer(blur, 0.0f, f * 0.020833334f, 1023410176);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.setShadowLayer(blur, 0.0f, 0.0f, 503316480);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(Color.BLACK);
                        BitmapShader bitmapShader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Matrix matrix = new Matrix();
                        // Shifting the shader centers the crop: for 300x200 and size 133 the
                        // offsets are -83.5 and -33.5, so the middle of the source fills the
                        // circle.
                        matrix.setTranslate(-(bitmap2.getWidth() - size) / 2.0f, -(bitmap2.getHeight() - size) / 2.0f);
                        bitmapShader.setLocalMatrix(matrix);
                        paint.setShader(bitmapShader);
                        canvas.drawCircle(center, center, radius, paint);
                        // Detaches the canvas so that only the finished bitmap is kept.
                        canvas.setBitmap(null);
                        bitmap = createBitmap;
                    } else {
                        throw new IllegalStateException("called getBitmap() on " + picture);
                    }
                }
                bigPicture.bigPicture(bitmap);
            }
        }
        if (this.showLargeIcon) {
            IconCompat iconCompat = this.largeIcon;
            if (iconCompat == null) {
                // Passing null while showLargeIcon is set hides the large icon in the expanded
                // view.
                bigPicture.bigLargeIcon((Bitmap) null);
            } else {
                BigLargeIconApi.setBigLargeIcon(bigPicture, IconCompatHelper.toIcon(iconCompat, context));
            }
        }
        // On API 31 and up, the picture is not shown in the collapsed view and no content
        // description is set.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.showBigPictureWhenCollapsed(bigPicture, false);
            BigPictureStyleApi31.setContentDescription(bigPicture, null);
        }
    }
}
