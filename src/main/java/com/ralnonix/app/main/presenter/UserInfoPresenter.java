/*
 * Requests a user's Member record by its id string and hands the result to the view given with the
 * call, if that view is non-null. Null is passed as the last argument to getUserInfo.
 */
package com.ralnonix.app.main.presenter;

import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.OnSuccessObjectListener;
import com.ralnonix.app.api.impl.CommonImpl;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.contract.MainContract;

public class UserInfoPresenter implements MainContract.IUserInfoPresenter {
    private ICommonImpl iCommon;

    public UserInfoPresenter() {
        iCommon = new CommonImpl();
    }

    @Override
    public void getInfo(String pkid, final MainContract.IUserInfoView iUserInfoView) {
        iCommon.getUserInfo(pkid, this, new OnSuccessObjectListener<Member>() {
            @Override
            public void onSuccess(Member member) {
                if (iUserInfoView != null) {
                    iUserInfoView.getInfo(member);
                }
            }
        }, null);
    }
}
