package com.ralnonix.app.config;

/**
 * Shared constants: a broadcast action string, the request codes ENTER, CHOOSE_CITY_AREA, REGIST
 * and LOGIN that HomePageActivity matches in onActivityResult, and ENTERHOME, ENTERCONSULT and
 * ENTERREGIST, which it reads as values of the "enter" result extra.
 */
public class AppConfiguration {
    /**
     * 返回首页的广播
     */
    public static final String ACTION_BACKHOME = "com.ralnonix.app.config.AppConfiguration.backhome";
    /**
     * 选择城市，区域
     */
    public static final int CHOOSE_CITY_AREA = 0X02;
    /**
     * 进入首页
     */
    public static final int ENTERHOME = 3;
    /**
     * 进入咨询
     */
    public static final int ENTERCONSULT = 4;
    /**
     * 再次进入
     */
    public static final int ENTER = 5;
    /**
     * 注册
     */
    public static final int REGIST = 6;
    /**
     * 进入注册页
     */
    public static final int ENTERREGIST = 7;
    /**
     * 登录
     */
    public static final int LOGIN = 8;
}
