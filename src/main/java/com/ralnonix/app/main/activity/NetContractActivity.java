/*
 * Lists items fetched through a presenter for the "pkid" extra, first with an empty keyword and
 * then with whatever the user types when searching. Results arrive in getNetContract, which
 * replaces the list and hands it to the adapter. Tapping a row opens WebDetailsActivity with the
 * row's url and this screen's title. The presenter, adapter and listeners are set up in loadData,
 * so search needs that to have run first.
 */
package com.ralnonix.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.adapter.NetContractAdapter;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.NetContract;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.presenter.NetContractPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 从网上获取契约
 */
public class NetContractActivity extends BaseActivity implements MainContract.INetContractView {
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;
    @BindView(R.id.net_contract_key_et)
    EditText key_et;
    @BindView(R.id.net_contract_content_lv)
    ListView content_lv;

    private List<NetContract> netContractList = new ArrayList<>();
    private NetContractAdapter contractAdapter;
    private MainContract.INetContractPresenter iNetContractPresenter;
    private String title = "";
    /**
     * Read from the intent in loadData, defaulting to 0, and sent with every query.
     */
    private int pkid;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null){
            // The title is kept for WebDetailsActivity as well as shown here.
            title = getIntent().getStringExtra("title");
            title_tv.setText(title);
        }
    }

    @Override
    public void loadData() {
        pkid = getIntent().getIntExtra("pkid", 0);
        iNetContractPresenter = new NetContractPresenter(this);
        contractAdapter = new NetContractAdapter(this);
        // The adapter starts with the empty list, so the view has an adapter before the first
        // answer arrives.
        contractAdapter.putData(netContractList);
        content_lv.setAdapter(contractAdapter);

        iNetContractPresenter.initNetContract("", pkid, 0);//先获取全部

        content_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NetContractActivity.this, WebDetailsActivity.class);
                intent.putExtra("title", title);
                // position indexes netContractList, which getNetContract keeps the same as the
                // list given to the adapter.
                intent.putExtra("url", netContractList.get(position).getUrl());
                startActivityForResult(intent, AppConfiguration.ENTER);
            }
        });

        key_et.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Accepts both the search action and the unspecified action, which an
                        // enter key without an IME action can send.
                        if(actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                            search();
                        }
                        // Returns true for every action, so this listener consumes all editor
                        // actions on the field.
                        return true;
                    }
                }
        );
    }

    @OnClick(R.id.net_contract_search_tv)
    public void startSearch(){
        search();
    }

    private void search(){
        hideInputsoft();
        // The keyword is sent as typed, so an empty field repeats the initial fetch.
        keyword = key_et.getText().toString();
        iNetContractPresenter.initNetContract(keyword, pkid, 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideInputsoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(key_et.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.title_public_back_iv)
    public void close(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_contract;
    }

    @Override
    public void getNetContract(List<NetContract> netContracts) {
        // The field and the adapter are updated together because the click handler reads the
        // field.
        netContractList = netContracts;
        contractAdapter.putData(netContractList);
    }
}
