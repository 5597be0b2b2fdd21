/*
 * Shows one image from a URL in a full-screen popup window, and tapping the image closes it again.
 * browse inflates the popup view, hooks the tap to closePop, and loads the picture through PicUtil
 * before the popup is shown over parentView. closePop works on the popup stored by the most recent
 * browse call.
 */
package com.ralnonix.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.ralnonix.app.R;
import com.ralnonix.app.widget.TouchImageView;

public class BrowseBigPicUtil {
    private PopupWindow pic_pw;
    private TouchImageView scalePushImageView;
    private Context context;

    public BrowseBigPicUtil(Context context) {
        this.context=context;
    }

    public void browse(View parentView, String url) {// 查看大图
        // 显示大图片
        View scaleView = LayoutInflater.from(context).inflate(
                R.layout.pop_webdetails_pic, null);
        // Each browse call inflates a fresh view and image, and the pic_pw assignment below
        // replaces any earlier popup reference.
        scalePushImageView = ButterKnife.findById(scaleView,
                R.id.pop_webdetails_pic_iv);
        scalePushImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });

        pic_pw = new PopupWindow(scaleView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pic_pw.setAnimationStyle(R.style.AnimFade);// 设置动画效果
        PicUtil.showPic(context, url, scalePushImageView, R.drawable.default_pic);
        pic_pw.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public boolean closePop() {
        // If no popup was ever created, or it is already dismissed, nothing happens and the method
        // returns true. It returns false only after it has dismissed a showing popup.
        if (pic_pw != null && pic_pw.isShowing()) {
            pic_pw.dismiss();
            return false;
        }
        return true;
    }
}
