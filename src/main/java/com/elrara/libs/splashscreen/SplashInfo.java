/*
 * Carries one advert from its loader to a SplashLoadListener. Every field is set only in the
 * constructor and read through getters.
 */
package com.elrara.libs.splashscreen;

/**
 * One splash advert: the link button text, the link, the image url and the end time in seconds.
 */
public class SplashInfo {

	private String btnDesc;
	private String btnLink;
	private String btnImg;
	/**
	 * Returned as given; nothing in this class compares it with the current time.
	 */
	private long endTimestamp;

	public SplashInfo(String btnDesc, String btnLink, String btnImg, long endTimestamp) {
		this.btnDesc = btnDesc;
		this.btnLink = btnLink;
		this.btnImg = btnImg;
		this.endTimestamp = endTimestamp;
	}

	public String getBtnDesc() {
		return btnDesc;
	}

	public String getBtnLink() {
		return btnLink;
	}

	public String getBtnImg() {
		return btnImg;
	}

	public long getEndTimestamp() {
		return endTimestamp;
	}
}
