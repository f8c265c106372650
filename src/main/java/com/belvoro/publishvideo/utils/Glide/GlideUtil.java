/*
 * Starts Glide loads into an ImageView using the view's own context. ShowCircleImg adds
 * CircleTransform, which takes the decoded bitmap's centre square and draws it as a circle.
 */
package com.belvoro.publishvideo.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide加载图片(网络地址或本地路径)
 */
public class GlideUtil {

    public static void ShowImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void ShowCircleImg(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    /**
     * 取中间的正方形裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side: a 400x300 bitmap gives a 300x300 result.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // Reuses a pooled bitmap of that size when one is available; otherwise a new one is
            // allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the shader so the centred square lands at the origin: for 400x300 the
            // translation is (-50, 0), cutting 50 px from each side.
            matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        /**
         * Part of Glide's cache key; every instance returns the class name, so all circle crops
         * share cached results.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }
}
