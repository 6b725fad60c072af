/*
 * Names the three targets that a share can go to or that a result can report.
 */
package com.elrara.libs.share.model;

/**
 * The share targets. A WeChat answer comes back as WEIXIN for both friend and moments shares.
 */
public enum SharePlatform {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
