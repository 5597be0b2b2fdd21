/*
 * Opens the PictureSelector image gallery from a Fragment or an Activity with one fixed
 * configuration. Only the host and the five boolean switches vary between calls. The chosen images
 * come back to the host's activity-result handling under request code 188.
 */
package com.ralnonix.app.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ralnonix.app.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SelectPicUtil {

    /**
     * isMulti switches between multiple selection, limited to 1 to 9 images, and single selection.
     * The other flags turn preview, the camera entry, cropping and GIF display on or off.
     */
    public static void select(Fragment fragment, List<LocalMedia> selectList, boolean isMulti, boolean isCanPreviewPic, boolean isCamera, boolean isCrop, boolean isGif) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(isMulti ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(isCanPreviewPic)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(isCrop)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(isGif)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(188);
    }

    /**
     * Identical to the Fragment version except that the result goes to an Activity.
     */
    public static void select(Activity activity, List<LocalMedia> selectList, boolean isMulti, boolean isCanPreviewPic, boolean isCamera, boolean isCrop, boolean isGif) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(isMulti ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(isCanPreviewPic)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(isCrop)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(isGif)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(188);
    }
}
