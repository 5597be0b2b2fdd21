/*
 * Shows one banner page. createView makes a single center-cropped ImageView and keeps it in the
 * field. UpdateUI then loads the banner's images into that same view, so createView must run
 * first.
 */
package com.ralnonix.app.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralnonix.app.bean.Banner;
import com.ralnonix.app.util.PicUtil;
import com.ralnonix.banner.holder.Holder;

/**
 * A banner page: the banner's image.
 */
public class LocalImageHolderView implements Holder<Banner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        PicUtil.showPic(context, data.getImages(), imageView, 0);
    }
}
