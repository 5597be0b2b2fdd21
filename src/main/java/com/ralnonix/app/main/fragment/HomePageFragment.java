/*
 * Runs the home page: it picks a city and an area, stores each choice in shared preferences, and
 * for the chosen area fills a rotating banner, a headline flipper and a grid of options. Start-up
 * asks CityAreaPresenter for cities, getCity takes the first and requests its areas, and getArea
 * takes the first area and asks HomePagePresenter for data that returns through getBanner,
 * getHeadlines and getOptions. Header taps open a chooser whose answer arrives in
 * onActivityResult, while banner, headline and grid taps open detail screens with request code
 * ENTER.
 */
package com.ralnonix.app.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.adapter.HomePageOptionAdapter;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.Banner;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.activity.ChooseCityAreaActivity;
import com.ralnonix.app.main.activity.NetContractActivity;
import com.ralnonix.app.main.activity.WebDetailsActivity;
import com.ralnonix.app.main.presenter.CityAreaPresenter;
import com.ralnonix.app.main.presenter.HomePagePresenter;
import com.ralnonix.app.main.presenter.UrlByStypePresenter;
import com.ralnonix.app.other.LocalImageHolderView;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;
import com.ralnonix.app.widget.HeadlinesViewFlipper;
import com.ralnonix.app.widget.NoShadowScrollView;
import com.ralnonix.app.widget.WrapHeightGridView;
import com.ralnonix.banner.ConvenientBanner;
import com.ralnonix.banner.holder.CBViewHolderCreator;
import com.ralnonix.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends MainBaseFragment implements MainContract.IHomePageView, MainContract.ICityAreaView, MainContract.IUrlByStypeView {
    @BindView(R.id.title_home_page_share_iv)
    ImageView share_iv;
    @BindView(R.id.home_page_parent_sv)
    NoShadowScrollView parent_sv;
    @BindView(R.id.home_page_banner_cb)
    ConvenientBanner banner_cb;
    @BindView(R.id.headlines_hf)
    HeadlinesViewFlipper headlines_vf;
    @BindView(R.id.layout4_column__gv)
    WrapHeightGridView options_gv;
    /**
     * Current selections; city stays null until the city list or the chooser supplies one, and the
     * area chooser refuses to open while it is null.
     */
    private CityArea city, area;
    @BindView(R.id.title_home_page_city_ll) LinearLayout city_ll;
    @BindView(R.id.title_home_page_city_tv)
    TextView city_tv;
    @BindView(R.id.title_home_page_area_ll)
    LinearLayout area_ll;
    @BindView(R.id.title_home_page_area_tv) TextView area_tv;
    private List<Banner> bannerList = new ArrayList<>();
    /**
     * Grid data; getOptions swaps in the presenter's list and the item click handler indexes this
     * field, so both must refer to the list the adapter shows.
     */
    private List<Category> optionList = new ArrayList<>();
    private HomePageOptionAdapter optionAdapter;
    private MainContract.ICityAreaPresenter iCityAreaPresenter;
    private MainContract.IHomePagePresenter iHomePagePresenter;
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Both presenters are built before initCity because the city callback goes on to call initArea
     * and then the home page loads. The share url request uses type "1", and its answer lands in
     * getUrlByStye.
     */
    @Override
    protected void init() {
        optionAdapter = new HomePageOptionAdapter(getContext());
        optionAdapter.putData(optionList);
        options_gv.setAdapter(optionAdapter);
        new UrlByStypePresenter(this).initUrlByStye("1");
        iCityAreaPresenter = new CityAreaPresenter(this);
        iHomePagePresenter = new HomePagePresenter(this);
        iCityAreaPresenter.initCity();
        options_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Category category = optionList.get(position);
                if (category.getIsSpecial() == 0) {  //isSpecial值为0，使用webView显示url
                    intent.setClass(getContext(), WebDetailsActivity.class);
                    intent.putExtra("title", category.getTitle());
                    intent.putExtra("url", category.getUrl());
                } else {
                    // Any non-zero isSpecial opens the contract screen, which gets the category
                    // pkid instead of a url.
                    intent.setClass(getContext(), NetContractActivity.class);
                    intent.putExtra("pkid", category.getPkid());
                    intent.putExtra("title", category.getTitle());
                }
                ((BaseActivity) getContext()).startActivityForResult(intent, AppConfiguration.ENTER);
            }
        });
        headlines_vf.setOnHeadlinesItemClickListener(new HeadlinesViewFlipper.OnHeadlinesItemClickListener() {
            @Override
            public void onItemClick(Banner item) {
                // Headline items open in the web screen titled 公告, using the url carried by the
                // Banner item.
                enterWebDetails("公告", item.getUrl());
            }
        });
    }

    /**
     * The chooser learns what to list from type: 1 lists cities, and 2 lists the areas of the city
     * whose id is passed as pkid.
     */
    @OnClick({R.id.title_home_page_city_ll, R.id.title_home_page_area_ll})
    public void chooseCityArea(View view) {
        Intent intent = new Intent(getContext(), ChooseCityAreaActivity.class);
        switch (view.getId()) {
            case R.id.title_home_page_city_ll :
                intent.putExtra("type", 1);  //1代表选择市，2代表选择区
                break;
            case R.id.title_home_page_area_ll :
                // Areas depend on a city, so without one the user gets a toast and no screen
                // opens.
                if (city == null) {
                    ToastUtil.showToast(getString(R.string.please_first_choose_city));
                    return;
                }
                intent.putExtra("pkid", city.getId());
                intent.putExtra("type", 2);
                break;
        }
        ((BaseActivity) getContext()).startActivityForResult(intent, AppConfiguration.CHOOSE_CITY_AREA);
    }

    /**
     * The chooser's answer carries type, id and name. A non-OK result, or any request code other
     * than the two handled below, leaves everything as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConfiguration.CHOOSE_CITY_AREA) {
                // A missing type reads as 0 and is handled like an area choice, since only 1
                // selects the city branch.
                int type = data.getIntExtra("type", 0);
                if (type == 1) {
                    if (city == null) {
                        city = new CityArea();
                    }
                    // A missing id is stored as -1.
                    city.setId(data.getIntExtra("id", -1));
                    city.setTitle(data.getStringExtra("name"));
                    city_tv.setText(city.getTitle());
                    SharedPrefsUtil.putObject(getContext(), "currentCity", city);
                    // A new city invalidates the stored area: the label shows no_area, the saved
                    // area is removed, and initArea fetches the new city's areas, whose answer in
                    // getArea may select the first one.
                    area_tv.setText(getResources().getString(R.string.no_area));
                    iCityAreaPresenter.initArea(city.getId());
                    SharedPrefsUtil.remove(getContext(), "currentArea");
                } else {
                    if (area == null) {
                        area = new CityArea();
                    }
                    area.setId(data.getIntExtra("id", -1));
                    area.setTitle(data.getStringExtra("name"));
                    SharedPrefsUtil.putObject(getContext(), "currentArea", area);
                    area_tv.setText(area.getTitle());
                    // An area pick reloads all three home page sections for that area id.
                    iHomePagePresenter.initBanner(area.getId());
                    iHomePagePresenter.initHeadlines(area.getId());
                    iHomePagePresenter.initOptions(area.getId());
                }
            } else if (requestCode == AppConfiguration.ENTER) {
                // Returning from a detail or contract screen rereads both selections from
                // preferences so the header labels match what is stored now; a missing entry
                // leaves its label unchanged.
                city = (CityArea) SharedPrefsUtil.getObject(getContext(), "currentCity");
                if (city != null) {
                    city_tv.setText(city.getTitle());
                }
                area = (CityArea) SharedPrefsUtil.getObject(getContext(), "currentArea");
                if (area != null) {
                    area_tv.setText(area.getTitle());
                }
            }
        }
    }

    /**
     * Replaces the banner data and rebuilds its pages with two indicator images. The click
     * listener reads bannerList at tap time, so it follows later replacements.
     */
    @Override
    public void getBanner(List<Banner> banners) {
        bannerList = banners;
        banner_cb.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.page_indicator_noselect, R.drawable.page_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        enterWebDetails("广告", bannerList.get(position).getUrl());
                    }
                });
        // Pages flip automatically every 5000 ms until onDestroyView stops them.
        banner_cb.startTurning(5000);
    }

    /**
     * Shared by banner and headline taps; the title passed in becomes the web screen's title.
     */
    private void enterWebDetails(String title, String url) {
        Intent intent = new Intent(getContext(), WebDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ((BaseActivity) getContext()).startActivityForResult(intent, AppConfiguration.ENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps the banner from flipping after its view is torn down; the
        // check guards against a null field.
        if (banner_cb != null) {
            banner_cb.stopTurning();
        }
    }

    @Override
    public void getHeadlines(List<Banner> headlines) {
        headlines_vf.setHeadlines(headlines);
    }

    @Override
    public void getOptions(List<Category> options) {
        // Keeps the field and the adapter on the same list, so grid clicks index the items
        // actually shown.
        optionList = options;
        optionAdapter.putData(optionList);
        // Scrolls the page back to its top 300 ms after the grid is refilled, so a change in grid
        // height does not leave the page scrolled.
        parent_sv.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent_sv.scrollTo(0, 0);
            }
        }, 300);
    }

    @Override
    public void getUrlByStye(String shareUrl) {
        // The share url is only saved under the key shareUrl; nothing here displays it.
        SharedPrefsUtil.putStringValue(getContext(), "shareUrl", shareUrl);
    }

    @Override
    public void getCity(List<CityArea> cityList) {
        // An empty list keeps the current city. The comparison below is by object identity, so the
        // first city of a newly delivered list always replaces the current one and restarts the
        // area load.
        if (cityList.size() > 0) {
            if (city != cityList.get(0)) {
                city = cityList.get(0);
                city_tv.setText(city.getTitle());
                iCityAreaPresenter.initArea(city.getId());
                area_tv.setText(getString(R.string.please_select_area));
                SharedPrefsUtil.putObject(getContext(), "currentCity", city);
                // The old area no longer belongs to this city, so it is dropped until getArea
                // supplies the first area of the new list.
                area = null;
            }
        }
    }

    @Override
    public void getArea(List<CityArea> areaList) {
        // A null or empty list only shows no_area. Otherwise the first area becomes the selection,
        // is saved, and triggers the three home page loads.
        if (areaList != null && areaList.size() > 0) {
            area = areaList.get(0);
            SharedPrefsUtil.putObject(getContext(), "currentArea", area);
            area_tv.setText(area.getTitle());
            iHomePagePresenter.initBanner(area.getId());
            iHomePagePresenter.initHeadlines(area.getId());
            iHomePagePresenter.initOptions(area.getId());
        } else {
            area_tv.setText(getResources().getString(R.string.no_area));
        }
    }
}
