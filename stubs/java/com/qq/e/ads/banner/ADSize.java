// Stands in for Tencent's GDT ad SDK (not served): the banner sizes it offers.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
