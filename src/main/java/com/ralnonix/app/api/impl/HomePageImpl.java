/*
 * Loads the home page banner and notice lists. Both public methods delegate to one private helper
 * that posts the id as "pkid" and parses the reply into Banner beans, so notices reuse the Banner
 * type. The helper picks the JSON array to read by comparing the requested URL with the notice
 * endpoint.
 */
package com.ralnonix.app.api.impl;

import com.ralnonix.app.api.ApiConfiguration;
import com.ralnonix.app.api.IHomePageImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomePageImpl extends IHomePageImpl {
    @Override
    public void getBanner(int id, Object tag, final OnSuccessListListener<Banner> onSuccessListListener, OnErrorListener onErrorListener) {
        requestData(ApiConfiguration.GetBanner, id, tag, onSuccessListListener, onErrorListener);
    }

    @Override
    public void getNotice(int id, Object tag, OnSuccessListListener<Banner> onSuccessListListener, OnErrorListener onErrorListener) {
        requestData(ApiConfiguration.GetNotice, id, tag, onSuccessListListener, onErrorListener);
    }

    /**
     * url is final because the response callback reads it to decide which array to parse.
     */
    private void requestData(final String url, int id, Object tag, final OnSuccessListListener<Banner> onSuccessListListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid", String.valueOf(id));
        super.postRequest(url, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                // Banner replies carry a "banner" array. When the URL equals GetNotice, the array
                // is taken from "Notice" instead. Any other URL passed here is read as a banner
                // reply.
                JSONArray bannerArray = response.optJSONArray("banner");
                if (url.equals(ApiConfiguration.GetNotice)) {
                    bannerArray = response.optJSONArray("Notice");
                }
                List<Banner> bannerList = new ArrayList<>();
                // An absent or empty array yields an empty list that is still delivered to a
                // non-null listener.
                if (bannerArray != null && bannerArray.length() > 0) {
                    for (int i = 0; i < bannerArray.length(); i++) {
                        JSONObject bannerObj = bannerArray.optJSONObject(i);
                        Banner banner = new Banner();
                        banner.setPkid(bannerObj.optInt("Pkid"));
                        banner.setTitle(bannerObj.optString("Title"));
                        banner.setImages(bannerObj.optString("Images"));
                        banner.setUrl(bannerObj.optString("Url"));
                        bannerList.add(banner);
                    }
                }
                if (onSuccessListListener != null) {
                    onSuccessListListener.onSuccess(bannerList);
                }
            }
        }, onErrorListener);
    }
}
