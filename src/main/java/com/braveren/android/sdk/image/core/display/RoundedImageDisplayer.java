/*
 * Draws a bitmap into a new bitmap of the same size through a round rect filled with a
 * BitmapShader of the source, so only the corners outside the rounded outline are left
 * transparent, and sets that copy on the view.
 */
package com.braveren.android.sdk.image.core.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * Shows a bitmap with its corners rounded by the given radius in pixels.
 */
public class RoundedImageDisplayer {
    private final int cornerRadius;

    public RoundedImageDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void display(Bitmap bitmap, ImageView view) {
        // ARGB_8888 keeps an alpha channel, so the cut corners can stay transparent.
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                cornerRadius, cornerRadius, paint);
        view.setImageBitmap(rounded);
    }
}
