/*
 * Holds the share targets' app ids in static fields that setAppIds fills; any reader sees null
 * until it has run.
 */
package com.elrara.libs.share.config;

/**
 * App ids for the share targets, set once at start-up by the application.
 */
public class ShareConfig {
    public static String WEIXIN_APP_ID;
    public static String QQ_APP_ID;

    public static void setAppIds(String weixinAppId, String qqAppId) {
        WEIXIN_APP_ID = weixinAppId;
        QQ_APP_ID = qqAppId;
    }
}
