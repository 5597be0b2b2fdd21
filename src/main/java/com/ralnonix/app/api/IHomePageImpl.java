/*
 * Declares the home-page banner and notice requests. Both deliver lists of Banner through a list
 * listener and report failures through OnErrorListener.
 */
package com.ralnonix.app.api;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Banner;

public abstract class IHomePageImpl extends BaseApi {

    public abstract void getBanner(int pkid, Object tag, OnSuccessListListener<Banner> onSuccess, OnErrorListener onError);

    public abstract void getNotice(int pkid, Object tag, OnSuccessListListener<Banner> onSuccess, OnErrorListener onError);
}
