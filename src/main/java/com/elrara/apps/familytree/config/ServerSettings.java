/*
 * Mutable switches; hostIndex must be set before ServerHost first loads.
 */
package com.elrara.apps.familytree.config;

public class ServerSettings {
    public static int hostIndex = 0;
    public static boolean debugMode = false;
}
