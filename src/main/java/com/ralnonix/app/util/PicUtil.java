/*
 * Static helpers that decode bundled raw resources into bitmaps and load images into an ImageView
 * with Glide. Every Glide load goes through getOptions, so placeholder, error image and disk
 * caching are set the same way.
 */
package com.ralnonix.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonix.app.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * 作用:glide加载的工具类
 */
public final class PicUtil {

    public static Bitmap getBitmap(Context context, final int resId) {
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel with no alpha, instead of 4 for ARGB_8888, so a 100x100
        // image takes 20,000 bytes rather than 40,000.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;// 表示16位位图 565代表对应三原色占的位数
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inJustDecodeBounds = false;
        // The try-with-resources block closes the stream. An IOException from opening, decoding or
        // closing yields null, so callers must handle a null bitmap.
        try (InputStream is = context.getResources().openRawResource(resId)) {
            return BitmapFactory.decodeStream(is, null, opt);
        } catch (IOException e) {
            return null;
        }
    }

    public static void showPic(@NonNull final Context context, String url, @NonNull final ImageView mImage, int errorPic) {
        // A zero id means no image was given, so the app default is used. The same id then serves
        // as both the placeholder and the error image.
        errorPic = errorPic == 0 ? R.drawable.default_pic : errorPic;
        // Binding Glide to a Context, Activity or Fragment, as these three overloads do, lets the
        // request follow that scope's lifecycle.
        Glide.with(context).load(url).apply(getOptions(errorPic, errorPic)).into(mImage);
    }

    public static void showPic(@NonNull final Activity activity, String url, @NonNull final ImageView mImage, int errorPic) {
        errorPic = errorPic == 0 ? R.drawable.default_pic : errorPic;
        Glide.with(activity).load(url).apply(getOptions(errorPic, errorPic)).into(mImage);
    }

    public static void showPic(@NonNull final Fragment fragment, String url, @NonNull final ImageView mImage, int errorPic) {
        errorPic = errorPic == 0 ? R.drawable.default_pic : errorPic;
        Glide.with(fragment).load(url).apply(getOptions(errorPic, errorPic)).into(mImage);
    }

    public static void showPic(@NonNull final Context context, int drawable, @NonNull final ImageView mImage) {
        // Unlike the URL overloads, this passes 0 for the placeholder and error image instead of
        // falling back to default_pic.
        Glide.with(context).load(drawable).apply(getOptions(0, 0)).into(mImage);
    }

    private static RequestOptions getOptions(int defaultPic, int errorPic) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultPic)
                .error(errorPic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return options;
    }
}
