/*
 * Holds process-wide request settings in static fields: the base URL, chosen from two hosts, plus
 * the API prefix and the app id. configure must run before anything reads apiPrefix or appId,
 * which stay null until then.
 */
package com.elrara.libs.config;

public class UrlConfig {

	private static final String[] hosts = new String[] {
			"tool-common.apps.example", "test.tool-common.apps.example" };
	public static int hostIndex = 1;

	public static String httpBaseUrl = "https://" + hosts[hostIndex];

	/**
	 * 接口域名前缀
	 */
	private static String apiPrefix;

	public static String getApiPrefix() {
		return apiPrefix;
	}

	/**
	 * 0 picks the first host; any other value picks the second, which is also the default.
	 */
	private static void selectHost(int hostIndex) {
		if (hostIndex == 0) {
			UrlConfig.hostIndex = 0;
		} else {
			UrlConfig.hostIndex = 1;
		}
		httpBaseUrl = "https://" + hosts[UrlConfig.hostIndex];
	}

	public static void configure(int hostIndex, String apiPrefix, String appId) {
		selectHost(hostIndex);
		storeIds(apiPrefix, appId);
	}

	private static void storeIds(String apiPrefix, String appId) {
		UrlConfig.apiPrefix = apiPrefix;
		UrlConfig.appId = appId;
	}

	private static String appId;

	public static String getAppId() {
		return appId;
	}

}
