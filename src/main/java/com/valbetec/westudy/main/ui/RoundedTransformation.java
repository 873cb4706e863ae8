/*
 * Draws the source bitmap through a clamped shader into a new same-size ARGB_8888 bitmap. Only a
 * rounded rectangle inset by margin is filled, so pixels outside it stay transparent. key() gives
 * each radius and margin combination its own Picasso cache entry.
 */
package com.valbetec.westudy.main.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the picture's corners (radii in pixels: top left, top right,
 * bottom right, bottom left) inside a margin.
 */
public class RoundedTransformation implements Transformation {
    private final float[] radii;
    private final int margin;

    public RoundedTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft, int margin) {
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top left, so each
        // value is written twice.
        this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radii, Path.Direction.CW);
        new Canvas(output).drawPath(path, paint);
        // Picasso expects the source to be recycled when a different bitmap is returned;
        // createBitmap always yields a new one here, so the source is always recycled.
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        return "rounded(" + radii[0] + "," + radii[2] + "," + radii[4] + "," + radii[6] + "," + margin + ")";
    }
}
