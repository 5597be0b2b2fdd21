/*
 * Loads city or area lists for a view. initCity asks for id 1 and initArea for a given id, and
 * both go through requestData. requestData sends the request and routes the returned list to
 * getCity or getArea according to that id.
 */
package com.ralnonix.app.main.presenter;

import com.ralnonix.app.api.ICommonImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.api.impl.CommonImpl;
import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.util.ToastUtil;

import java.util.List;

public class CityAreaPresenter implements MainContract.ICityAreaPresenter {
    private ICommonImpl common = new CommonImpl();

    private MainContract.ICityAreaView iCityAreaView;

    public CityAreaPresenter(MainContract.ICityAreaView iCityAreaView) {
        this.iCityAreaView = iCityAreaView;
    }

    @Override
    public void initCity() {
        requestData(1);
    }

    @Override
    public void initArea(int id) {
        requestData(id);
    }

    /**
     * 接口请求
     *
     * @param id
     */
    private void requestData(final int id) {
        // Called with this presenter, the same object passed as the second argument to
        // getCityArea, before each new request is made.
        BaseApi.cancellRequest(this);
        common.getCityArea(id, this, new OnSuccessListListener<CityArea>() {
            @Override
            public void onSuccess(List<CityArea> resultList) {
                if (iCityAreaView != null) {
                    // Routing depends only on the id, so initArea(1) delivers its list to getCity,
                    // while for id 5 the list goes to getArea.
                    if (id == 1) {
                        iCityAreaView.getCity(resultList);
                    } else {
                        iCityAreaView.getArea(resultList);
                    }
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                // Any failure shows the same toast, and the view is not told.
                ToastUtil.showToast("获取数据失败，请检查您的网络连接！");
            }
        });
    }
}
