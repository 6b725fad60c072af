/*
 * Counts calendar days between two epoch-millisecond times in the device's default time zone, not
 * whole 24-hour spans.
 */
package com.elrara.libs.util;

import java.util.TimeZone;

public class TimeUtil {
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 两个时间(毫秒)之间相隔的日历天数, 按手机所在时区的日期计算, 如当天20:00到次日09:00为1天
     */
    public static long diff(long startTime, long endTime) {
        return localDay(endTime) - localDay(startTime);
    }

    private static long localDay(long time) {
        // Shifts to local wall time using the offset in force at that instant, so daylight saving
        // is respected. floorDiv keeps times before 1970 on the correct day.
        return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), ONE_DAY_MILLIS);
    }
}
