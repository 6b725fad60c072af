/*
 * Builds baseUrl once, when the class loads, from hosts[ServerSettings.hostIndex]; changing the
 * index afterwards has no effect.
 */
package com.elrara.apps.familytree.config;

public class ServerHost {
    private static final String[] hosts = new String[]{
            "www.server.example"
            , "test.server.example"
    };
    public static String baseUrl = "https://" + hosts[ServerSettings.hostIndex];
}
