/*
 * Holds one push payload built from JSON. The type, text, ticker, title and time keys are
 * required; the link, version and channel keys are optional. Version and channel arrive as
 * comma-separated strings and are kept as sets, which PushMessageParser tests the running app
 * against. The prefix constants start the names of the topics PushHelper syncs.
 */
package com.elrara.libs.push;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {

	private int type = 0;
	private String title = "";
	private String content = "";
	private String ticker = "";
	private String link = "";
	private String flags = "";
	private String reserved = "";
	private int flags2 = 0;
	private long time = 0;
	private HashSet versions = null;
	private HashSet channels = null;
	
	public PushMessage() {
	}

	public PushMessage(JSONObject json) throws JSONException {
		// Each getInt, getString and getLong here throws JSONException if its key is missing, so
		// the whole message is rejected.
		type = json.getInt("type");
		content = json.getString("text");
		ticker = json.getString("ticker");
		title = json.getString("title");
		time = json.getLong("time");
		if (json.has("link")) {
			link = json.getString("link");
		} else {
			link = "";
		}
        versions = parseStringSet(json, "version");
        channels = parseStringSet(json, "channel");
	}

	/**
	 * An absent or empty value returns null rather than an empty set; "2.0,2.1" becomes {"2.0",
	 * "2.1"}.
	 */
	private HashSet parseStringSet(JSONObject json, String key){
        String value = json.optString(key);
        if (value == null || "".equals(value)) {
            return null;
        }

        HashSet set = new HashSet();
        String[] values = value.split(",");
        if (values != null && values.length > 0){
            for (String val : values) {
                set.add(val);
            }
        }
        return set;
    }
	
	public static final String SUBSCRIBE_TOPIC_PREFIX_CHANNEL = "CHANNEL_";
	public static final String SUBSCRIBE_TOPIC_PREFIX_VERSION = "VERSION_";
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTicker() {
		return ticker;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

    /**
     * 版本
     * @return 空集合表示不限制版本
     */
	public HashSet getVersions() {
        // Lazily replaces the null left by parseStringSet, so callers never see null.
        if (versions == null) {
            versions = new HashSet();
        }
        return versions;
    }

    public HashSet getChannels() {
        // Same lazy replacement as getVersions; an empty set lets any channel through in
        // PushMessageParser.
        if (channels == null) {
            channels = new HashSet();
        }
        return channels;
    }

    public long getTime() {
        return time;
    }
}
