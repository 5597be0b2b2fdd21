package com.ralnonix.app.contract;

import com.ralnonix.app.bean.Banner;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.bean.NetContract;

import java.io.File;
import java.util.List;

/**
 * Presenter and view pairs for each screen. Each presenter reports back through its matching view
 * interface.
 */
public interface MainContract {
    interface IHomePagePresenter {
        void initOptions(int areaId);

        void initBanner(int areaId);

        void initHeadlines(int areaId);
    }

    interface IHomePageView {
        void getOptions(List<Category> categoryList);

        void getBanner(List<Banner> bannerList);

        void getHeadlines(List<Banner> headlineList);
    }

    interface ICityAreaPresenter {
        void initCity();

        void initArea(int cityId);
    }

    interface ICityAreaView {
        void getCity(List<CityArea> cityAreaList);

        void getArea(List<CityArea> cityAreaList);
    }

    interface INetContractPresenter {
        void initNetContract(String token, int type, int pkid);
    }

    interface INetContractView {
        void getNetContract(List<NetContract> netContractList);
    }

    interface IRegisterPresenter {
        void regist(String phone, String password, String repassword, String realname, String email, String area, String areaid);
    }

    interface ILoginPresenter {
        void login(String phone, String password);
    }

    /**
     * Registration and login share one view: onSuccess receives the member, and onError receives a
     * message.
     */
    interface IRegisterLoginView {
        void onSuccess(Member member);

        void onError(String message);
    }

    interface IUploadPicPresenter {
        /**
         * The upload and user-info presenters take their callback view with each call, not once up
         * front.
         */
        void upload(File file, String token, IUploadPicView iUploadPicView);
    }

    interface IUploadPicView {
        /**
         * Reports the total and current amounts together with a progress value.
         */
        void onProgress(long total, long current, float sizeProgress);

        void onResult(String imgUrl, String tempUrl);
    }

    interface IUserInfoPresenter {
        void getInfo(String token, IUserInfoView iUserInfoView);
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
        void initUrlByStye(String type);
    }

    interface IUrlByStypeView {
        void getUrlByStye(String shareUrl);
    }
}
