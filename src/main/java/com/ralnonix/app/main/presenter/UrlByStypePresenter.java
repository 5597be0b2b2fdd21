package com.ralnonix.app.main.presenter;

import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessStringListener;
import com.ralnonix.app.api.impl.CommonImpl;
import com.ralnonix.app.contract.MainContract;

/**
 * Fetches a single string by type and hands it to the view.
 */
public class UrlByStypePresenter implements MainContract.IUrlByStypePresenter {
    private MainContract.IUrlByStypeView iUrlByStypeView;
    private ICommonImpl iCommon;

    public UrlByStypePresenter(MainContract.IUrlByStypeView iUrlByStypeView) {
        this.iUrlByStypeView = iUrlByStypeView;
        iCommon = new CommonImpl();
    }

    @Override
    public void initUrlByStye(String type) {
        // The type is passed through as a string without any conversion.
        iCommon.getUrlByState(type, this, new OnSuccessStringListener() {
            @Override
            public void onSuccess(String result) {
                if (iUrlByStypeView != null) {
                    iUrlByStypeView.getUrlByStye(result);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {

            }
        });
    }
}
