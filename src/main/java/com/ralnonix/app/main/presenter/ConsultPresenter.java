/*
 * Hands the consult view a fixed web address string when initConsult is called, without any
 * request; with a null view nothing happens.
 */
package com.ralnonix.app.main.presenter;

import com.ralnonix.app.contract.MainContract;

public class ConsultPresenter implements MainContract.IConsultPresenter {
    private MainContract.IConsultView iConsultView;

    public ConsultPresenter(MainContract.IConsultView iConsultView) {
        this.iConsultView = iConsultView;
    }

    @Override
    public void initConsult() {
        if (iConsultView != null) {
            iConsultView.getConsult("http://www.baidu.com");
        }
    }
}
