/*
 * Wraps the start-up and member endpoints of the server. Each method puts its arguments into a
 * string map, posts it through the inherited postRequest with the caller's tag, and turns the JSON
 * reply into beans or a string for the caller's success listener. Failures go straight to the
 * error listener handed to postRequest, so no method here reports errors itself. Parsing uses the
 * org.json opt getters, so a missing scalar field becomes 0 or an empty string instead of
 * throwing. No state is kept between calls.
 */
package com.ralnonix.app.api.impl;

import com.ralnonix.app.api.ApiConfiguration;
import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnFileUploadResultListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.api.OnSuccessObjectListener;
import com.ralnonix.app.api.OnSuccessStringListener;
import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.bean.Member;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取通用的(起始界面)
 */
public class CommonImpl extends ICommonImpl {
    @Override
    public void getCityArea(int id, Object tag, final OnSuccessListListener<CityArea> onSuccessListListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        // The id travels as text, so an id of 5 is sent as "pkid"="5".
        paramMap.put("pkid",  String.valueOf(id));
        super.postRequest(ApiConfiguration.GetCity, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray cityAreaArray = response.optJSONArray("ym_Country");
                List<CityArea> cityAreaList = new ArrayList<>();
                // A missing or empty "ym_Country" array leaves the list empty, and the listener is
                // still called with that empty list rather than skipped.
                if (cityAreaArray != null && cityAreaArray.length() > 0) {
                    for (int i = 0; i < cityAreaArray.length(); i++) {
                        JSONObject cityAreaObj = cityAreaArray.optJSONObject(i);
                        CityArea cityArea = new CityArea();
                        cityArea.setId(cityAreaObj.optInt("Pkid"));
                        cityArea.setTitle(cityAreaObj.optString("Title"));
                        cityAreaList.add(cityArea);
                    }
                }
                // A null success listener is allowed; the reply is then parsed and dropped.
                if (onSuccessListListener != null) {
                    onSuccessListListener.onSuccess(cityAreaList);
                }
            }
        }, onErrorListener);
    }

    @Override
    public void getCategory(int id, Object tag, final OnSuccessListListener<Category> onSuccessListListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid",  String.valueOf(id));
        postRequest(ApiConfiguration.GetCategory, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray array = response.optJSONArray("Category");
                List<Category> categories = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        Category category = new Category();
                        JSONObject obj = array.optJSONObject(i);
                        category.setPkid(obj.optInt("Pkid"));
                        category.setTitle(obj.optString("Title"));
                        category.setImages(obj.optString("Images"));
                        // IsSpecial is read as an int, so an absent flag becomes 0.
                        category.setIsSpecial(obj.optInt("IsSpecial"));
                        category.setUrl(obj.optString("Url"));
                        categories.add(category);
                    }
                }
                if (onSuccessListListener != null) {
                    onSuccessListListener.onSuccess(categories);
                }
            }
        }, onErrorListener);
    }

    @Override
    public void uploadHeadPic(File file, String partName, Object tag, final OnFileUploadResultListener onFileUploadResultListener, OnErrorListener onErrorListener) {
        uploadFile(ApiConfiguration.upload, file, null, partName, tag, new BaseApi.OnFileUploadDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (onFileUploadResultListener != null) {
                    onFileUploadResultListener.onSuccess(response.optJSONObject("pic").optString("message"));
                }
            }

            @Override
            public void progressChange(long currentSize, long totalSize, float progress) {
                if (onFileUploadResultListener != null) {
                    onFileUploadResultListener.onProgressChange(currentSize, totalSize, progress);
                }
            }
        }, onErrorListener);
    }

    @Override
    public void uploadPicUrl(String pkid, String pic, Object tag, final OnErrorListener onSuccessListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid", pkid);
        paramMap.put("pic", pic);
        postRequest(ApiConfiguration.UpdateMemberPIC, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                if (onSuccessListener != null) {
                    onSuccessListener.onError("E200", response.optJSONObject("member").optString("message"));
                }
            }
        }, onErrorListener);
    }

    @Override
    public void getUserInfo(String pkid, Object tag, final OnSuccessObjectListener<Member> userSuccessListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid", pkid);
        postRequest(ApiConfiguration.getMember, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject obj = response.optJSONObject("member");
                Member member = new Member();
                member.setPkid(obj.optInt("Pkid"));
                member.setUserName(obj.optString("Username"));
                member.setRealName(obj.optString("Realname"));
                member.setNickName(obj.optString("Nickname"));
                member.setSex(obj.optString("Sex"));
                member.setTel(obj.optString("Tel"));
                member.setEmail(obj.optString("Email"));
                member.setPic(obj.optString("Pic"));
                member.setTypeId(obj.optInt("TypeId"));
                // PId is kept as a string, unlike Pkid and TypeId.
                member.setPid(obj.optString("PId"));
                member.setSource(obj.optString("Source"));
                if (userSuccessListener != null) {
                    userSuccessListener.onSuccess(member);
                }
            }
        }, onErrorListener);
    }

    @Override
    public void getUrlByState(String stype, Object tag, final OnSuccessStringListener onSuccessStringListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("stype", stype);
        postRequest(ApiConfiguration.GetUrlByStye, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                String url = response.optJSONObject("member").optString("message");
                if (onSuccessStringListener != null) {
                    onSuccessStringListener.onSuccess(url);
                }
            }
        }, onErrorListener);
    }
}
