/*
 * Process-wide singleton that tracks a daily quota per ad source. getRemainNum rolls over the day
 * and reads the count, recordRequest spends one, getLimit sizes the next load from it, and
 * saveLimit records a load. The state lives only in memory, so a restarted process starts every
 * source at the full quota.
 */
package com.elrara.dsp.dtdsp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Daily load quota per ad source ("gdt", "dt0".."dt3"), held in memory and reset when the day
 * changes.
 */
public class AdConfig {
    /**
     * Loads each source may record per day.
     */
    private static final int DAILY_QUOTA = 50;
    /**
     * Most ads one dsp load asks for.
     */
    private static final int LOAD_SIZE = 5;

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile AdConfig instance;
    private final Map<String, Integer> remaining = new HashMap<String, Integer>();
    /**
     * Day key in "yyyyMMdd" form from the last read; it is null at first, so the first call counts
     * as a new day.
     */
    private String day;

    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Quota left today; negative once more loads were recorded than the quota allows.
     */
    public synchronized int getRemainNum(String key) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Any change in the date string, forward or back, clears all sources at once.
        if (!today.equals(day)) {
            day = today;
            remaining.clear();
        }
        Integer left = remaining.get(key);
        // A source with no record yet has the full DAILY_QUOTA of 50.
        return left == null ? DAILY_QUOTA : left;
    }

    public synchronized void recordRequest(String key) {
        // Runs under this lock and re-enters getRemainNum, so a day change is handled before the
        // decrement; the first load of a day stores 49.
        remaining.put(key, getRemainNum(key) - 1);
    }

    /**
     * Ads to ask for in the next load: LOAD_SIZE, or what is left of today's quota, never below 0.
     */
    public int getLimit(String key) {
        // Worked examples: 50 left gives 5, 3 left gives 3, and -2 left gives 0.
        return Math.max(0, Math.min(LOAD_SIZE, getRemainNum(key)));
    }

    /**
     * Counts a load that brought ads against today's quota.
     */
    public void saveLimit(String key) {
        recordRequest(key);
    }
}
