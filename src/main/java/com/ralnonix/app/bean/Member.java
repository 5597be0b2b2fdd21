/*
 * Holds a member's account data as plain fields. It implements Serializable, which
 * SharedPrefsUtil.putObject needs to store it as a Base64 string. Every field has a setter, but
 * only pkid, userName and pic have getters here. sex, tel, email, pid and source are Strings,
 * while pkid and typeId are ints. Nothing is validated.
 */
package com.ralnonix.app.bean;

import java.io.Serializable;

/**
 * 会员
 */
public class Member implements Serializable {
    private int pkid;
    private String userName;
    private String realName;
    private String nickName;
    private String sex;
    private String tel;
    private String email;
    private String pic;
    private int typeId;
    private String pid;
    private String source;

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
