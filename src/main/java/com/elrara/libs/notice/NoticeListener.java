/*
 * Single callback carrying the tapped notice's link as key.
 */
package com.elrara.libs.notice;

/**
 * Gets the action link of a notice whose image was tapped.
 */
public interface NoticeListener {

    void onAction(String key);
}
