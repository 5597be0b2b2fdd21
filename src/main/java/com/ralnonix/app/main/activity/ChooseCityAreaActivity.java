/*
 * Picker screen for a city or an area, selected by the "type" extra, that returns the choice to
 * its caller as an activity result. loadData sets up an adapter over an initially empty list and
 * reads the stored city or area from shared preferences for the "current" row. It then asks
 * CityAreaPresenter for the cities, or for the areas of the "pkid" city. The presenter answers
 * through getCity or getArea, which replace the adapter data. Tapping a list item or the current
 * row calls callback, which returns id, name and the original type and finishes.
 */
package com.ralnonix.app.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.adapter.CityAreaAdapter;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.presenter.CityAreaPresenter;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.bar.BarUtils;
import com.ralnonix.app.widget.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityAreaActivity extends BaseActivity implements MainContract.ICityAreaView, CityAreaAdapter.OnItemClickListener {
    @BindView(R.id.choose_city_area_lv)
    WrapHeightListView cityArea_lv;
    @BindView(R.id.choose_city_area_title_tv)
    TextView title_tv;
    @BindView(R.id.choose_city_area_current_title_tv)
    TextView currentTitle_tv;
    @BindView(R.id.choose_city_area_current_tv)
    TextView current_tv;
    @BindView(R.id.choose_city_area_hot_title_tv)
    TextView hotTitle_tv;
    private CityAreaAdapter cityAreaAdapter;
    /**
     * Starts empty so the adapter has data before the presenter responds.
     */
    private List<CityArea> cityAreaList = new ArrayList<>();
    /**
     * 1 for cities, any other value for areas; echoed back in the result so the caller can tell
     * which was picked.
     */
    private int type;
    private MainContract.ICityAreaPresenter iCityAreaPresenter;
    /**
     * Stored selection shown in current_tv; null when nothing has been saved.
     */
    private CityArea current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, Color.WHITE);//设置浅色状态栏
    }

    @Override
    public void loadData() {
        // The adapter is ready before any presenter request is made, so responses have a target.
        cityAreaAdapter = new CityAreaAdapter(this);
        cityAreaAdapter.putData(cityAreaList);
        cityAreaAdapter.setOnItemClickListener(this);
        cityArea_lv.setAdapter(cityAreaAdapter);
        iCityAreaPresenter = new CityAreaPresenter(this);
        Intent intent = getIntent();
        // Without an intent, no titles are set, nothing is requested and the list stays empty.
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Parent city id for the area request; 0 when the extra is missing.
            int pkid = intent.getIntExtra("pkid", 0);
            // type 为 1 时选择城市，否则选择区域
            if (type == 1) {
                title_tv.setText("选择城市");
                currentTitle_tv.setText("当前选择城市");
                hotTitle_tv.setText("热门城市");
                current = (CityArea) SharedPrefsUtil.getObject(ChooseCityAreaActivity.this, "currentCity");
                if (current != null) {
                    current_tv.setText(current.getTitle());
                }
                iCityAreaPresenter.initCity();
            } else {
                title_tv.setText("选择区域");
                currentTitle_tv.setText("当前选择区域");
                hotTitle_tv.setText("热门区域");
                // Area mode shows the stored area and falls back to the stored city when no area
                // has been saved.
                current = (CityArea) SharedPrefsUtil.getObject(ChooseCityAreaActivity.this, "currentArea");
                if (current != null) {
                    current_tv.setText(current.getTitle());
                } else {
                    current = (CityArea) SharedPrefsUtil.getObject(ChooseCityAreaActivity.this, "currentCity");
                    if (current != null) {
                        current_tv.setText(current.getTitle());
                    }
                }
                iCityAreaPresenter.initArea(pkid);
            }
            // Tapping the current row returns it unchanged; nothing happens if no selection is
            // stored.
            current_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current != null) {
                        callback(current);
                    }
                }
            });
        }
    }

    @OnClick(R.id.choose_city_area_close_iv)
    public void close() {
        finish();
    }

    @Override
    protected boolean isNeedPadding() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_city_area;
    }

    @Override
    public void getCity(List<CityArea> cityAreaList) {
        // Replaces the list rather than appending, so a later response discards the earlier one.
        this.cityAreaList = cityAreaList;
        cityAreaAdapter.putData(this.cityAreaList);
    }

    @Override
    public void getArea(List<CityArea> cityAreaList) {
        this.cityAreaList = cityAreaList;
        cityAreaAdapter.putData(this.cityAreaList);
    }

    @Override
    public void onItemClick(CityArea cityArea) {
        callback(cityArea);
    }

    /**
     * Returns RESULT_OK with "id", "name" and "type"; leaving through close or back sets no
     * result, so the caller sees a cancel with no data.
     */
    private void callback(CityArea cityArea) {
        Intent intent = new Intent();
        intent.putExtra("id", cityArea.getId());
        intent.putExtra("name", cityArea.getTitle());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
