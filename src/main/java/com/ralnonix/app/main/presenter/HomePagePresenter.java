/*
 * Loads three home-page data sets on demand: banners and headline notices through HomePageImpl,
 * and option categories through CommonImpl. Each request passes the presenter as its second
 * argument. A successful list is forwarded to the matching view method when the view is non-null.
 * Only a banner failure surfaces, as a toast; headline and option failures leave the view
 * unchanged. The three calls are independent and may be made in any order.
 */
package com.ralnonix.app.main.presenter;

import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.IHomePageImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.api.impl.CommonImpl;
import com.ralnonix.app.api.impl.HomePageImpl;
import com.ralnonix.app.bean.Banner;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.util.ToastUtil;

import java.util.List;

public class HomePagePresenter implements MainContract.IHomePagePresenter {
    /**
     * Held for the presenter's lifetime and checked for null in every success callback before use.
     */
    private MainContract.IHomePageView iHomePageView;
    private IHomePageImpl iHomePage;
    private ICommonImpl iCommon;

    public HomePagePresenter(MainContract.IHomePageView iHomePageView) {
        this.iHomePageView = iHomePageView;

        iHomePage = new HomePageImpl();
        iCommon = new CommonImpl();
    }

    @Override
    public void initBanner(int pkid) {
        iHomePage.getBanner(pkid, this, new OnSuccessListListener<Banner>() {
            @Override
            public void onSuccess(List<Banner> resultList) {
                if (iHomePageView != null) {
                    iHomePageView.getBanner(resultList);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast("获取数据失败，请检查您的网络连接！");
            }
        });
    }

    @Override
    public void initHeadlines(int pkid) {
        // Notices come back as Banner items and go to getHeadlines, not getBanner.
        iHomePage.getNotice(pkid, this, new OnSuccessListListener<Banner>() {
            @Override
            public void onSuccess(List<Banner> resultList) {
                if (iHomePageView != null) {
                    iHomePageView.getHeadlines(resultList);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {

            }
        });
    }

    @Override
    public void initOptions(int id) {
        // The id goes to the shared category lookup, and its results land in getOptions.
        iCommon.getCategory(id, this, new OnSuccessListListener<Category>() {
            @Override
            public void onSuccess(List<Category> resultList) {
                if (iHomePageView != null) {
                    iHomePageView.getOptions(resultList);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {

            }
        });
    }
}
