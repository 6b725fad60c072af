/*
 * Holds the app's page URLs, built once when the class loads. Every URL except appWallUrl starts
 * from ServerHost.baseUrl; appWallUrl is a relative path with fixed query values.
 */
package com.elrara.apps.familytree.config;

public class AppUrls {

    public static final String introUrl = ServerHost.baseUrl + "/official_intro.html";
    public static final String appWallUrl = String.format("/appwall.html?appId=%s&deviceType=%s", "1020", "1");

    public static final String downloadUrl = ServerHost.baseUrl + "/familytree_official_download.html";

    /**
     * 对外分享页
     */
    public static final String shareUrl = ServerHost.baseUrl + ("/familytree_share.html?");

}
