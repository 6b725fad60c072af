/*
 * Handles one dsp server answer: it is parsed first, then it ends in success or in an error.
 */
package com.elrara.dsp.dtdsp.util.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a dsp server request. parseResponse turns the JSON answer into the object onSuccess
 * gets; a JSONException from it ends in onError instead.
 */
public interface HttpCallback {
    Object parseResponse(JSONObject response) throws JSONException;

    void onSuccess(Object obj);

    /**
     * errorCode is the HTTP status when the request fails, or ERROR_PARSE when the answer cannot
     * be parsed.
     */
    void onError(int errorCode, String msg);
}
