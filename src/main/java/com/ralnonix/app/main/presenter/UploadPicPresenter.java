/*
 * Uploads a picture in two steps. First the file goes up; then the returned path, with backslashes
 * turned into forward slashes, is sent along with the stored user's id. Upload progress and both
 * steps' outcomes go to a view passed in with each call rather than held by the presenter, so
 * separate uploads can report to different views.
 */
package com.ralnonix.app.main.presenter;

import com.ralnonix.app.App;
import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnFileUploadResultListener;
import com.ralnonix.app.api.impl.CommonImpl;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.util.SharedPrefsUtil;

import java.io.File;

public class UploadPicPresenter implements MainContract.IUploadPicPresenter {
    private ICommonImpl iCommon;

    public UploadPicPresenter() {
        iCommon = new CommonImpl();
    }

    @Override
    public void upload(File file, String partName, final MainContract.IUploadPicView iUploadPicView) {
        iCommon.uploadHeadPic(file, partName, this, new OnFileUploadResultListener() {
            @Override
            public void onSuccess(String result) {
                // Example: a returned path of a\b\c.jpg becomes a/b/c.jpg before the second step.
                result = result.replace("\\", "/");
                // Resolves to the private String overload below, so the second step starts only
                // after the file upload succeeds.
                upload(result, iUploadPicView);
            }

            @Override
            public void onProgressChange(long currentSize, long totalSize, float progress) {
                if (iUploadPicView != null) {
                    iUploadPicView.onProgress(currentSize, totalSize, progress);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                if (iUploadPicView != null) {
                    iUploadPicView.onResult(code, message);
                }
            }
        });
    }

    private void upload(final String pic, final MainContract.IUploadPicView iUploadPicView) {
        // Expects a Member saved in shared preferences under the key user; its pkid is sent as a
        // string.
        Member user = (Member) SharedPrefsUtil.getObject(App.instance, "user");
        // The first listener reports to the view with code E200 and the normalized picture path.
        // The second passes on the code and message it is given.
        iCommon.uploadPicUrl(String.valueOf(user.getPkid()), pic, this, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                if (iUploadPicView != null) {
                    iUploadPicView.onResult("E200", pic);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                if (iUploadPicView != null) {
                    iUploadPicView.onResult(code, message);
                }
            }
        });
    }
}
