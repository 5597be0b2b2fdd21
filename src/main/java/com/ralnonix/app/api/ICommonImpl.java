/*
 * Declares the shared service calls that concrete API classes must supply: a URL by state,
 * categories for an area, city areas under a parent, member info, a head-picture upload and saving
 * a picture URL. Results come back through the listener arguments, not return values. Each call
 * also takes a tag object.
 */
package com.ralnonix.app.api;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.bean.Member;

import java.io.File;

public abstract class ICommonImpl extends BaseApi {
    public abstract void getUrlByState(String stype, Object tag, OnSuccessStringListener onSuccess, OnErrorListener onError);

    public abstract void getCategory(int areaId, Object tag, OnSuccessListListener<Category> onSuccess, OnErrorListener onError);

    public abstract void getCityArea(int parentId, Object tag, OnSuccessListListener<CityArea> onSuccess, OnErrorListener onError);

    public abstract void getUserInfo(String pkid, Object tag, OnSuccessObjectListener<Member> onSuccess, OnErrorListener onError);

    public abstract void uploadHeadPic(File file, String partName, Object tag, OnFileUploadResultListener onFileUploadResultListener, OnErrorListener onError);

    public abstract void uploadPicUrl(String uid, String picUrl, Object tag, OnErrorListener onSuccess, OnErrorListener onError);

}
