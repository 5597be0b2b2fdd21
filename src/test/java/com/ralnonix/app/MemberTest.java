package com.ralnonix.app;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ralnonix.app.bean.Member;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.main.activity.LoginActivity;
import com.ralnonix.app.main.activity.MineActivity;
import com.ralnonix.app.main.fragment.ConsultFragment;
import com.ralnonix.app.main.fragment.HomePageFragment;
import com.ralnonix.app.main.fragment.RegisterFragment;
import com.ralnonix.app.util.FragmentUtils;
import com.ralnonix.app.util.SharedPrefsUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MemberTest extends AppTest {

    @Test
    public void registeringAsServiceStoresUserAndOpensMine() throws Exception {
        View form = registerPage(homePage(), 1);
        fill(form, "service" + System.nanoTime(), "pwd1", "pwd1", "13812345678", "service@example.com");
        ((EditText) form.findViewById(R.id.member_register_id_card_et)).setText("330102199001011234");
        click(form.findViewById(R.id.member_register_man_rb));
        click(form.findViewById(R.id.member_register_register_btn));
        waitFor(() -> stored("user") != null);
        assertEquals("注册成功！", toast());
        assertTrue(((Member) stored("user")).getUserName().startsWith("service"));
        assertEquals(MineActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void registerFormIsCheckedInOrder() throws Exception {
        HomePageActivity home = homePage();
        View service = registerPage(home, 1);
        String[][] steps = {
                {"", "", "", "", "", home.getString(R.string.please_input_user_name)},
                {"zhangsan", "", "", "", "", home.getString(R.string.please_input_pwd)},
                {"zhangsan", "pwd1", "", "", "", home.getString(R.string.please_input_sure_pwd)},
                {"zhangsan", "pwd1", "pwd2", "", "", home.getString(R.string.please_input_phone)},
                {"zhangsan", "pwd1", "pwd2", "12345678901", "", home.getString(R.string.please_input_email)},
                {"zhangsan", "pwd1", "pwd2", "12345678901", "zs@example", "手机号格式不正确！"},
                {"zhangsan", "pwd1", "pwd2", "13812345678", "zs@example", "邮箱格式不正确！"},
                {"zhangsan", "pwd1", "pwd2", "13812345678", "zs@example.com", home.getString(R.string.please_input_id_card)}};
        for (String[] step : steps) {
            fill(service, step[0], step[1], step[2], step[3], step[4]);
            click(service.findViewById(R.id.member_register_register_btn));
            assertEquals(step[5], toast());
        }
        ((EditText) service.findViewById(R.id.member_register_id_card_et)).setText("330102199001011234");
        click(service.findViewById(R.id.member_register_register_btn));
        assertEquals(home.getString(R.string.please_choose_sex), toast());
        click(service.findViewById(R.id.member_register_woman_rb));
        click(service.findViewById(R.id.member_register_register_btn));
        assertEquals(home.getString(R.string.pwd_not_unanimous), toast());
        // The member page asks for no id card or sex.
        View member = registerPage(home, 0);
        fill(member, "zhangsan", "pwd1", "pwd2", "13812345678", "zs@example.com");
        click(member.findViewById(R.id.member_register_register_btn));
        assertEquals(home.getString(R.string.pwd_not_unanimous), toast());
        fill(member, "zhangsan", "pwd1", "pwd1", "13812345678", "zs@example.com");
        click(member.findViewById(R.id.member_register_register_btn));
        waitFor(() -> "用户名已被注册".equals(toast()));
        assertNull(stored("user"));
    }

    @Test
    public void loginFromRegisterPageOpensMine() throws Exception {
        View form = registerPage(homePage(), 0);
        click(form.findViewById(R.id.member_register_login_tv));
        Intent loginIntent = lastStarted();
        assertEquals(0, loginIntent.getIntExtra("source", -1));
        LoginActivity login = start(LoginActivity.class, loginIntent);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_register_tv).getVisibility());
        logIn(login, "123456");
        waitFor(() -> stored("user") != null);
        assertEquals("zhangsan", ((Member) stored("user")).getUserName());
        assertEquals(MineActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksFieldsAndRefusesWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("source", 1));
        assertEquals(View.GONE, login.findViewById(R.id.login_register_tv).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.base_menu_ll).getVisibility());
        click(login, R.id.login_tv);
        assertEquals(login.getString(R.string.please_input_user_name), toast());
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText("zhangsan");
        click(login, R.id.login_tv);
        assertEquals(login.getString(R.string.please_input_pwd), toast());
        logIn(login, "wrong");
        waitFor(() -> "登录失败，请检查您的网络连接！".equals(toast()));
        assertNull(stored("user"));
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertFalse(shadowOf(login).getResultIntent().getBooleanExtra("isLoginSuccess", true));
    }

    @Test
    public void mineShowsServerUserUploadsPictureAndLogsOut() throws Exception {
        Member cached = new Member();
        cached.setPkid(1);
        cached.setUserName("cached");
        SharedPrefsUtil.putObject(RuntimeEnvironment.getApplication(), "user", cached);
        HomePageActivity home = homePage();
        click(home, R.id.base_menu_mine_tv);
        Intent mineIntent = lastStarted();
        MineActivity mine = start(MineActivity.class, mineIntent);
        waitFor(() -> text(mine, R.id.mine_nickname_tv).equals(mine.getString(R.string.mine_name, "zhangsan")));

        click(mine, R.id.mine_head_pic_iv);
        Intent pick = lastStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("head", ".png");
        byte[] bytes = "head picture".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        shadowOf(mine).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "上传成功！".equals(toast()));
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(((Member) stored("user")).getPic())));

        click(mine, R.id.mine_exit_login_tv);
        assertNull(stored("user"));
        assertTrue(mine.isFinishing());
        assertEquals(AppConfiguration.ENTERREGIST, shadowOf(mine).getResultIntent().getIntExtra("enter", -1));
        shadowOf(home).receiveResult(mineIntent, RESULT_OK, shadowOf(mine).getResultIntent());
        assertTrue(FragmentUtils.findFragment(home.getSupportFragmentManager(), RegisterFragment.class).isVisible());
    }

    @Test
    public void consultAsksForLoginThenShowsConsultPage() throws Exception {
        HomePageActivity home = homePage();
        click(home, R.id.base_menu_consult_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_home_page_tv));
        assertTrue(FragmentUtils.findFragment(home.getSupportFragmentManager(), HomePageFragment.class).isVisible());

        click(home, R.id.base_menu_consult_tv);
        View consult = FragmentUtils.findFragment(home.getSupportFragmentManager(), ConsultFragment.class).getView();
        assertEquals(View.GONE, consult.findViewById(R.id.consult_content_ll).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_login_login_tv));
        assertFalse(dialog.isShowing());
        Intent loginIntent = lastStarted();
        LoginActivity login = start(LoginActivity.class, loginIntent);
        logIn(login, "123456");
        waitFor(login::isFinishing);
        shadowOf(home).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(View.VISIBLE, consult.findViewById(R.id.consult_content_ll).getVisibility());
        assertEquals("http://www.baidu.com", shadowOf((WebView) consult.findViewById(R.id.consult_content_wv)).getLastLoadedUrl());
    }

    /** The register tab's page (0 member, 1 service) once the pager has made it. */
    private static View registerPage(HomePageActivity home, int page) throws Exception {
        click(home, R.id.base_menu_mine_tv);
        click(home, page == 0 ? R.id.register_member_rb : R.id.register_service_rb);
        RegisterFragment register = (RegisterFragment) FragmentUtils.findFragment(home.getSupportFragmentManager(), RegisterFragment.class);
        String tag = "android:switcher:" + R.id.register_content_vp + ":" + page;
        waitFor(() -> register.getChildFragmentManager().findFragmentByTag(tag) != null);
        return register.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void fill(View form, String name, String pwd, String surePwd, String phone, String email) {
        ((EditText) form.findViewById(R.id.member_register_user_name_et)).setText(name);
        ((EditText) form.findViewById(R.id.member_register_pwd_et)).setText(pwd);
        ((EditText) form.findViewById(R.id.member_register_sure_pwd_et)).setText(surePwd);
        ((EditText) form.findViewById(R.id.member_register_phone_et)).setText(phone);
        ((EditText) form.findViewById(R.id.member_register_email_et)).setText(email);
    }

    private static void logIn(LoginActivity login, String pwd) {
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(pwd);
        click(login, R.id.login_tv);
    }
}
