/*
 * Fetches project lists. Both public methods post "pkid" and "number" as text, and one of them
 * also posts "key". Each hands the reply's "ym_project" array to a shared parser that builds
 * NetContract beans and calls the success listener.
 */
package com.ralnonix.app.api.impl;

import com.ralnonix.app.api.ApiConfiguration;
import com.ralnonix.app.api.INetContractImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessListListener;
import com.ralnonix.app.base.BaseApi;
import com.ralnonix.app.bean.NetContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网签
 */
public class NetContractImpl extends INetContractImpl {
    @Override
    public void getNetContractById(int pkid, int number, Object tag, final OnSuccessListListener<NetContract> netContractOnSuccessListListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid", String.valueOf(pkid));
        paramMap.put("number", String.valueOf(number));

        super.postRequest(ApiConfiguration.GetListByPkid, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray proArray = response.optJSONArray("ym_project");
                parseNetContractList(proArray, netContractOnSuccessListListener);
            }
        }, onErrorListener);
    }

    @Override
    public void getNetContractByIdAndKey(String key, int pkid, int number, Object tag, final OnSuccessListListener<NetContract> netContractOnSuccessListListener, OnErrorListener onErrorListener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pkid", String.valueOf(pkid));
        paramMap.put("number", String.valueOf(number));
        paramMap.put("key", key);
        super.postRequest(ApiConfiguration.GetListByPkidAndkey, paramMap, tag, new BaseApi.OnResultResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray proArray = response.optJSONArray("ym_project");
                parseNetContractList(proArray, netContractOnSuccessListListener);
            }
        }, onErrorListener);
    }


    /**
     * Shared by both requests, so the two endpoints produce identical beans. An absent or empty
     * array gives an empty list, and the listener is still invoked when it is non-null.
     */
    private void parseNetContractList(JSONArray proArray, OnSuccessListListener<NetContract> netContractOnSuccessListListener) {
        List<NetContract> netContracts = new ArrayList<>();
        if (proArray != null && proArray.length() > 0) {
            for (int i = 0; i < proArray.length(); i++) {
                NetContract netContract = new NetContract();
                JSONObject obj = proArray.optJSONObject( i );
                netContract.setPkid(obj.optInt("Pkid"));
                netContract.setTitle(obj.optString("Title"));
                netContract.setImages(obj.optString("Images"));
                netContract.setContent(obj.optString("Content"));
                netContract.setUrl(obj.optString("Url"));
                // The "Pubdate" field is stored as the bean's time string without any date
                // parsing.
                netContract.setTime(obj.optString("Pubdate"));
                netContracts.add(netContract);
            }
        }
        if (netContractOnSuccessListListener != null) {
            netContractOnSuccessListListener.onSuccess(netContracts);
        }
    }
}
