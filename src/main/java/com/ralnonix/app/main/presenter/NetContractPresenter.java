/*
 * Fetches NetContract lists for a view. The presenter acts as its own success and error listener,
 * so one pair of callbacks serves both query forms.
 */
package com.ralnonix.app.main.presenter;

import android.text.TextUtils;

import com.ralnonix.app.api.INetContractImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.api.impl.NetContractImpl;
import com.ralnonix.app.bean.NetContract;
import com.ralnonix.app.contract.MainContract;

import java.util.List;

public class NetContractPresenter implements MainContract.INetContractPresenter, OnSuccessListListener<NetContract>, OnErrorListener {
    private MainContract.INetContractView iNetContractView;

    private INetContractImpl iNetContract;

    public NetContractPresenter(MainContract.INetContractView iNetContractView) {
        this.iNetContractView = iNetContractView;

        iNetContract = new NetContractImpl();
    }

    @Override
    public void initNetContract(String key, int pkid, int number) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
        // id-only query. Any other key, even a single space, uses the keyed query.
        if (TextUtils.isEmpty(key)) {
            // The presenter is passed three times: as the second argument, and as the success and
            // error listeners.
            iNetContract.getNetContractById(pkid, number, this, this, this);
        } else {
            iNetContract.getNetContractByIdAndKey(key, pkid, number, this, this, this);
        }
    }

    @Override
    public void onSuccess(List<NetContract> resultList) {
        if (iNetContractView != null) {
            iNetContractView.getNetContract(resultList);
        }
    }

    @Override
    public void onError(String code, String message) {
    }
}
