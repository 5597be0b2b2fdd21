/*
 * Holds a city or area id and title. It is Serializable, so it can be stored through
 * SharedPrefsUtil.putObject.
 */
package com.ralnonix.app.bean;

import java.io.Serializable;

/**
 * 城市、区域
 */
public class CityArea implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
