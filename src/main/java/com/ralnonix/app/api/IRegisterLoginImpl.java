package com.ralnonix.app.api;

import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.Member;

public abstract class IRegisterLoginImpl extends BaseApi {

    public abstract void register(String regName, String pwd, String nickname, String cemail, String cselllevel, String brand, String type, Object tag, OnSuccessObjectListener<Member> onSuccess, OnErrorListener onError);

    public abstract void login(String loginName, String pwd, Object tag, OnSuccessObjectListener<Member> onSuccess, OnErrorListener onError);
}
