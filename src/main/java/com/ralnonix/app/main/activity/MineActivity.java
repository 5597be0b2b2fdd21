/*
 * Shows the logged-in member's picture and name from the copy stored under the "user" preference
 * key, then asks a presenter for fresh data and stores and shows what comes back in getInfo.
 * Tapping the picture opens a picture picker, and the chosen image's file is uploaded. On success,
 * the returned value replaces the stored member's picture. Logging out deletes the stored member
 * and sets a flag that lets enterRegister proceed, while back navigation goes to the home page.
 */
package com.ralnonix.app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.presenter.UploadPicPresenter;
import com.ralnonix.app.main.presenter.UserInfoPresenter;
import com.ralnonix.app.util.LogUtils;
import com.ralnonix.app.util.PicUtil;
import com.ralnonix.app.util.SelectPicUtil;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;
import com.ralnonix.app.widget.RoundCornerImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 个人中心
 */
public class MineActivity extends BaseActivity implements MainContract.IUploadPicView, MainContract.IUserInfoView {
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;// 标题
    @BindView(R.id.mine_head_pic_iv)
    RoundCornerImageView headPic_iv;// 头像
    @BindView(R.id.mine_nickname_tv)
    TextView nickname_tv;// 姓名
    @BindView(R.id.mine_exit_login_tv)
    TextView exitLogin_tv;// 退出登录

    /**
     * Loaded from preferences; uploads start only while it is non-null.
     */
    private Member user;
    /**
     * Passed to the picker as the current selection and replaced by the picker's result.
     */
    private List<LocalMedia> selectPic = new ArrayList<>();
    /**
     * Local path of the last picked image, shown after an upload succeeds.
     */
    private String picPath = "";
    private MainContract.IUploadPicPresenter iUploadPicPresenter;
    private MainContract.IUserInfoPresenter iUserInfoPresenter;
    /**
     * Set only by exitLogin; it gates enterRegister.
     */
    private boolean isExitLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        iUploadPicPresenter = new UploadPicPresenter();
        iUserInfoPresenter = new UserInfoPresenter();
        title_tv.setText("个人中心");

        modifyHeadPicName();
    }

    /**
     * 更改头像，姓名
     */
    private void modifyHeadPicName() {
        user = (Member) SharedPrefsUtil.getObject(this, "user");
        // With no stored member, nothing is shown and no refresh is requested.
        if (user != null){
            PicUtil.showPic(this, user.getPic(), headPic_iv, 0);
            nickname_tv.setText(getString(R.string.mine_name, user.getUserName()));
            // The refreshed member arrives in getInfo, which overwrites the stored copy.
            iUserInfoPresenter.getInfo(String.valueOf(user.getPkid()), this);
        }
    }

    /**
     * 选择图片
     */
    @OnClick(R.id.mine_head_pic_iv)
    public void selectPic(){
        SelectPicUtil.select(this, selectPic, false, true, true, true, false);
    }

    @OnClick(R.id.title_public_back_iv)
    public void back(){
        enterHomePage();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.mine_exit_login_tv)
    public void exitLogin(){
        // The flag is set before enterRegister is called, so the override below lets the call
        // through.
        isExitLogin = true;
        SharedPrefsUtil.remove(this, "user");
        enterRegister();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void onResult(String code, String result) {
        // Only the code "E200" counts as success; any other code shows the failure toast.
        if (code.equals("E200")){
            ToastUtil.showToast("上传成功！");

            // The member is re-read from preferences so the new picture is saved onto the latest
            // stored copy. result, the value from the upload, becomes its picture, while the view
            // shows the local file at picPath.
            user = (Member) SharedPrefsUtil.getObject(this, "user");
            if (user != null){
                LogUtils.e("user.pkid : " + user.getPkid() + "   pic : " + result);
                user.setPic(result);
                SharedPrefsUtil.putObject(this, "user", user);
                PicUtil.showPic(this, picPath, headPic_iv, 0);
            }
        }else {
            ToastUtil.showToast("上传失败，请检查您的网络连接！");
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize, float progress) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188://图片选择
                    selectPic = PictureSelector.obtainMultipleResult(data);
                    if (selectPic != null && selectPic.size() > 0){
                        // Only the first picked item is used.
                        LocalMedia media = selectPic.get(0);
                        //例如 LocalMedia 里面返回三种path
                        //1.media.getPath(); 为原图path
                        //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                        //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                        //如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        if (media.isCut() && !media.isCompressed()){
                            // Example: cut without compression gives the cut path, compression
                            // with or without cutting gives the compressed path, and neither gives
                            // the original path.
                            picPath = media.getCutPath();
                        }else if (media.isCompressed() || (media.isCut() && media.isCompressed())){
                            picPath = media.getCompressPath();
                        }else {
                            picPath = media.getPath();
                        }

                        File file = new File(picPath);
                        // The upload goes ahead only when a member was loaded. The file is sent
                        // under the field name "pic", and the answer arrives in onResult.
                        if (null != user){
                            iUploadPicPresenter.upload(file, "pic", MineActivity.this);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean onBackPress() {
        enterHomePage();
        return true;
    }

    @Override
    public void getInfo(Member user) {
        SharedPrefsUtil.putObject(this, "user", user);

        PicUtil.showPic(this, user.getPic(), headPic_iv, 0);
        nickname_tv.setText(getString(R.string.mine_name, user.getUserName()));
    }

    @Override
    public void enterRegister() {
        // Calls to enterRegister made before exitLogin sets the flag do nothing here.
        if (isExitLogin){
            super.enterRegister();
        }
    }
}
