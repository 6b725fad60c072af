/*
 * Process-wide holder of the remote config; setup must run before the first getInstance. Building
 * the instance loads the config stored in SharedPreferences, or defaults, then posts the current
 * hash to serverUrl. FetchCallback hands a newer config to applyConfig, which replaces config and
 * persists it, and then Observable observers are notified.
 */
package com.elrara.apps.familytree.remoteconfig;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager extends Observable
{
    /**
     * Application context, so the singleton holds no reference to an Activity.
     */
    static Context appContext;
    private static String serverUrl;
    private static int timeout;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile ConfigManager instance = null;
    public ConfigData config;
    private String hash;
    private ConfigStore store;
    /**
     * Stops fetchRemoteConfig from starting a second request; FetchCallback clears it on success.
     */
    boolean requesting;

    private ConfigManager(){
        if (appContext == null || serverUrl == null)
            throw new RuntimeException("CC_Manager being used without calling setup first");
        requesting = false;
        store = new ConfigStore(this);
        loadLocalConfig();
        fetchRemoteConfig();
    }

    public static ConfigManager getInstance() {
        if(instance == null){
            synchronized (ConfigManager.class){
                if(instance == null){
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must come before getInstance; the only fetch runs in the constructor, so later calls change
     * nothing already sent.
     */
    public static void setup(String serverUrl, int timeout, Context context){
        ConfigManager.serverUrl = serverUrl;
        ConfigManager.timeout = timeout;
        ConfigManager.appContext = context.getApplicationContext();
    }

    /**
     * If building ConfigData throws, config, hash and the stored copy all stay unchanged.
     */
    final void applyConfig(String hash, JSONObject json){
        try {
            config = new ConfigData(this, json);
            this.hash = hash;
            store.save(hash, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Makes setChanged reachable for the fetch callback in this package
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    private void loadLocalConfig(){
        try {
            String json = store.getData();
            if (TextUtils.isEmpty(json)){
                // Fixed hash sent when nothing is stored, paired with the default config.
                hash = "A4014CD3F63C12B506644C57BD2B0AFB55AE6BA4";
                config = new ConfigData(this);
            }else {
                hash = store.getHash();
                config = new ConfigData(this, new JSONObject(json));
            }
        } catch (JSONException e) { e.printStackTrace();}
    }

    private void fetchRemoteConfig(){
        if (requesting == true)
            return;
        requesting = true;
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(timeout);
        RequestParams params = new RequestParams();
        // Sends the hash of the config now in use, whether stored or default.
        params.put("hash", hash);
        client.post(serverUrl, params, new FetchCallback(this));
    }

}
