/*
 * Builds the web-service endpoint URLs the app calls. Each public constant joins the base address
 * with one method name, so changing API moves every endpoint at once.
 */
package com.ralnonix.app.api;

public class ApiConfiguration {
    /**
     * The server: the system property api.url, or this address.
     */
    private static final String API = System.getProperty("api.url", "http://api.example/AppService.asmx");
    private static final String PICAPI = "http://pic.example/AppService.asmx";
    /**
     * 首页获取轮播图
     */
    public static final String GetBanner = API + "/GetBanner";
    /**
     * 首页获取公告
     */
    public static final String GetNotice = API + "/GetNotice";
    /**
     * 租售业务分类
     */
    public static final String GetCategory = API + "/GetCategory";
    /**
     * 获取城市区域
     */
    public static final String GetCity = API + "/GetCity";
    /**
     * 网上签约-根据状态获取网址
     */
    public static final String GetUrlByStye = API + "/GetUrlByStye";
    /**
     * 根据pkid获取列表信息
     */
    public static final String GetListByPkid = API + "/GetListByPkid";
    /**
     * 根据pkid和关键字获取列表信息
     */
    public static final String GetListByPkidAndkey = API + "/GetListByPkidAndkey";
    /**
     * 会员注册
     */
    public static final String SetMember = API + "/SetMember";
    /**
     * 会员登陆
     */
    public static final String memberLogin = API + "/memberLogin";
    /**
     * 根据会员账号获取会员信息
     */
    public static final String getMember = API + "/getMember";
    /**
     * 更新会员头像路径
     */
    public static final String UpdateMemberPIC = API + "/UpdateMemberPIC";


    /**
     * upload   file Url
     */
    public static final String upload = API + "/upload";


}
