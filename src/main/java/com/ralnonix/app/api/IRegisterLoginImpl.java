/*
 * Declares registration and login calls. Both report the resulting Member through an object
 * listener and failures through OnErrorListener.
 */
package com.ralnonix.app.api;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Member;

public abstract class IRegisterLoginImpl extends BaseApi {

    public abstract void register(String uname, String pwd, String type, String tel, String email, String pid, String sex, Object tag, OnSuccessObjectListener<Member> onSuccess, OnErrorListener onError);

    public abstract void login(String loginName, String pwd, Object tag, OnSuccessObjectListener<Member> onSuccess, OnErrorListener onError);
}
