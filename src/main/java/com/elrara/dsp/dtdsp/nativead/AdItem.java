/*
 * Holds one ad entry from the server's items array. parseAdItem builds it from JSON, and
 * NativeAdAction then reads id, picture, action, link and app name to report and open the ad.
 */
package com.elrara.dsp.dtdsp.nativead;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告依赖实体类
 */

public class AdItem {

    /**
     * 区别广告的ID
     */
    private String id;
    /**
     * 图片URL地址
     */
    private String picture;
    /**
     * 类型目前支持0H5和1下载类型
     */
    private int action;
    /**
     * 对应H5网址或者下载地址
     */
    private String link;
    private String icon;
    private String title;


    /**
     * Returns null only for null input. id is read with getString, so an entry without it throws
     * JSONException out of NativeAdCache.parseAdList, which then returns no list at all. Every
     * other key is read with an opt method and does not throw when missing.
     */
    public static AdItem parseAdItem(JSONObject json) throws JSONException {
        AdItem item = null;
        if (json == null) {
            return null;
        }

        item = new AdItem();
        item.setId(json.getString("id"));
        item.setPicture(json.optString("picture"));
        item.setIcon(json.optString("icon"));
        // A missing action reads as 0, which NativeAdAction.onClick treats as the H5 case.
        item.setAction(json.optInt("action"));
        item.setLink(json.optString("link"));
        item.setTitle(json.optString("title"));
        item.setDesc(json.optString("desc"));
        item.setAppName(json.optString("app_name"));
        item.setButtonText(json.optString("btn_text"));

        return item;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    private String buttonText;

    public void setIcon(String icon) {
        this.icon = icon;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    private String appName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Sent by NativeAdAction as the id of each show and click report.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
