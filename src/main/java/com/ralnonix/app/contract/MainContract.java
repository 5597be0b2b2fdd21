/*
 * Pairs presenter and view interfaces for a model-view-presenter split: each presenter interface
 * starts a load or an action, and its paired view interface receives the result, mostly as lists
 * of beans. Registration and login share one view that gets either a Member or an error message.
 * The upload and user-info presenters take the view to notify as an argument of each call. Where a
 * presenter is built with its view, as CityAreaPresenter is in ChooseCityAreaActivity, that view
 * is stored at construction.
 */
package com.ralnonix.app.contract;

import com.ralnonix.app.bean.Banner;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.bean.NetContract;

import java.io.File;
import java.util.List;

public interface MainContract {
    interface IHomePagePresenter {
        /**
         * areaId selects the area whose options, banners and headlines are loaded; results arrive
         * through IHomePageView.
         */
        void initOptions(int areaId);

        void initBanner(int areaId);

        void initHeadlines(int areaId);
    }

    interface IHomePageView {
        void getOptions(List<Category> categoryList);

        void getBanner(List<Banner> bannerList);

        /**
         * Headlines reuse the Banner bean.
         */
        void getHeadlines(List<Banner> headlineList);
    }

    interface ICityAreaPresenter {
        void initCity();

        /**
         * cityId is the parent city; ChooseCityAreaActivity passes its "pkid" extra, which is 0
         * when absent.
         */
        void initArea(int cityId);
    }

    interface ICityAreaView {
        void getCity(List<CityArea> cityAreaList);

        void getArea(List<CityArea> cityAreaList);
    }

    interface INetContractPresenter {
        void initNetContract(String key, int pkid, int number);
    }

    interface INetContractView {
        void getNetContract(List<NetContract> netContractList);
    }

    interface IRegisterPresenter {
        void regist(String uname, String pwd, String type, String tel, String email, String pid, String sex);
    }

    interface ILoginPresenter {
        void login(String phone, String password);
    }

    interface IRegisterLoginView {
        /**
         * Called with the member on success; onError carries a message otherwise.
         */
        void onSuccess(Member member);

        void onError(String message);
    }

    interface IUploadPicPresenter {
        void upload(File file, String partName, IUploadPicView iUploadPicView);
    }

    interface IUploadPicView {
        /**
         * Reports the current and total amounts together with a progress value.
         */
        void onProgress(long currentSize, long totalSize, float progress);

        void onResult(String code, String result);
    }

    interface IUserInfoPresenter {
        void getInfo(String pkid, IUserInfoView iUserInfoView);
    }

    interface IUserInfoView {
        void getInfo(Member member);
    }

    interface IConsultPresenter {
        void initConsult();
    }

    interface IConsultView {
        void getConsult(String name);
    }

    interface IUrlByStypePresenter {
        /**
         * type selects which URL is fetched; the view receives the result as shareUrl.
         */
        void initUrlByStye(String type);
    }

    interface IUrlByStypeView {
        void getUrlByStye(String shareUrl);
    }
}
