package com.elrara.libs.util;

public class TimeUtil {
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 两个时间(毫秒)之间相隔的整天数, 不足一天的部分舍去
     */
    public static long diff(long startTime, long endTime) {
        return (endTime - startTime) / ONE_DAY_MILLIS;
    }
}
