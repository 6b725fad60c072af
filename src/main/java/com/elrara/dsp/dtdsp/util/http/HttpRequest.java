/*
 * Builds form POSTs to the ad server and sends them through one shared AsyncHttpClient. init sets
 * up the client and the application context, create fixes the url, param and callback are chained
 * onto the request, and send posts it. ResponseHandler funnels every success and failure variant
 * of the library into the three HttpCallback methods.
 */
package com.elrara.dsp.dtdsp.util.http;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Request to the dsp ad server: the params are POSTed as a form to BASE_URL + path, and the JSON
 * object it answers goes to the callback.
 */
public class HttpRequest {
    public static final String BASE_URL = "http://dsp.ads.example";
    /**
     * Error code of an answer that is not the expected JSON object.
     */
    public static final int ERROR_PARSE = -1;

    /**
     * The application context is kept, so requests do not hold on to an Activity.
     */
    private static Context appContext;
    private static AsyncHttpClient client;

    private String url;
    private RequestParams params = new RequestParams();
    private HttpCallback callback;

    /**
     * Must run before the first send.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        client = new AsyncHttpClient();
        // 10 * 1000 ms, that is 10 seconds, for every request made by the shared client.
        client.setTimeout(10 * 1000);
    }

    public static HttpRequest create(String path) {
        HttpRequest request = new HttpRequest();
        // Plain concatenation, with no separator added between BASE_URL and path.
        request.url = BASE_URL + path;
        return request;
    }

    /**
     * A null value is left out of the request.
     */
    public HttpRequest param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpRequest callback(HttpCallback callback) {
        this.callback = callback;
        return this;
    }

    public void send() {
        // Logs the url and form params together in query form, although the params travel as a
        // POST body.
        Logger.debug("HttpRequest", url + "?" + params);
        // Returns at once; the answer reaches the callback later through ResponseHandler.
        client.post(appContext, url, params, new ResponseHandler(callback));
    }

    /**
     * Without a callback the answer is dropped.
     */
    static class ResponseHandler extends JsonHttpResponseHandler {
        final HttpCallback callback;

        ResponseHandler(HttpCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            if (callback == null) {
                return;
            }
            // Also reached for a body that is not an object, because the array and string
            // overloads call here with null.
            if (response == null) {
                callback.onError(ERROR_PARSE, "response is not a JSON object");
                return;
            }
            Object result;
            try {
                // Only JSONException from parseResponse is caught here; any other exception
                // propagates.
                result = callback.parseResponse(response);
            } catch (JSONException e) {
                Logger.logException(e);
                callback.onError(ERROR_PARSE, e.getMessage());
                return;
            }
            // Called outside the try, so only parsing errors are mapped to ERROR_PARSE.
            callback.onSuccess(result);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            // A JSON array is not the expected object, so it ends as ERROR_PARSE.
            onSuccess(statusCode, headers, (JSONObject) null);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A body that is not JSON at all also ends as ERROR_PARSE.
            onSuccess(statusCode, headers, (JSONObject) null);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            fail(statusCode, throwable);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
            fail(statusCode, throwable);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            fail(statusCode, throwable);
        }

        /**
         * All three failure overloads end here. Any error body is dropped, and msg is the
         * throwable's string, or "null" when there is no throwable.
         */
        private void fail(int statusCode, Throwable throwable) {
            Logger.debug("HttpRequest", "request failed: " + statusCode + " " + throwable);
            if (callback != null) {
                callback.onError(statusCode, String.valueOf(throwable));
            }
        }
    }
}
