/*
 * Registers and logs in members. Both public methods build a parameter map with the server's field
 * names and hand it to one private helper. The helper posts the map and turns the reply's "member"
 * object into a Member bean, so registration and login yield the same bean shape.
 */
package com.ralnonix.app.api.impl;

import com.ralnonix.app.api.ApiConfiguration;
import com.ralnonix.app.api.IRegisterLoginImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessObjectListener;
import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Member;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册登录
 */
public class RegisterLoginImpl extends IRegisterLoginImpl {
    @Override
    public void register(String uname, String pwd, String type, String tel, String email, String pid, String sex, Object tag, OnSuccessObjectListener<Member> onSuccessObjectListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("Uname", uname);
        paramMap.put("Pwd", pwd);
        paramMap.put("Type", type);
        paramMap.put("Tel", tel);
        paramMap.put("EMAIL", email);
        paramMap.put("pid", pid);
        paramMap.put("sex", sex);

        requestData(ApiConfiguration.SetMember, paramMap, tag, onSuccessObjectListener, onErrorListener);
    }

    @Override
    public void login(String uname, String pwd, Object tag, OnSuccessObjectListener<Member> onSuccessObjectListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("Uname", uname);
        paramMap.put("Pwd", pwd);
        requestData(ApiConfiguration.memberLogin, paramMap, tag, onSuccessObjectListener, onErrorListener);
    }


    /**
     * Copies the same eleven fields as CommonImpl.getUserInfo, so a change to the server's member
     * fields must be mirrored in both places. Numeric fields default to 0 and text fields to an
     * empty string when absent.
     */
    private void requestData(String url, Map<String, String> paramMap, Object tag, final OnSuccessObjectListener<Member> onSuccessObjectListener, OnErrorListener onErrorListener) {
        postRequest(url, paramMap, tag, new BaseApi.OnResultResponse() {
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
                member.setPid(obj.optString("PId"));
                member.setSource(obj.optString("Source"));
                if (onSuccessObjectListener != null) {
                    onSuccessObjectListener.onSuccess(member);
                }
            }
        }, onErrorListener);
    }
}
