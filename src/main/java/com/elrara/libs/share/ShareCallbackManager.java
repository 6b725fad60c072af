/*
 * Static registry of share listeners; a listener stays until removed, a listener added twice is
 * told twice, and remove drops one occurrence.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.model.SharePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes share results (from WXEntryActivity) to the registered listeners.
 */
public class ShareCallbackManager {

    public interface ShareListener {
        void onSuccess(SharePlatform platform);

        void onCancel(SharePlatform platform);
    }

    /**
     * Held statically, so a listener that is not removed stays referenced for the life of the
     * process.
     */
    private static final List<ShareListener> listeners = new ArrayList<ShareListener>();

    public static void addListener(ShareListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ShareListener listener) {
        listeners.remove(listener);
    }

    public static void notifySuccess(SharePlatform platform) {
        // Iterating a copy lets a listener add or remove listeners while being notified without
        // breaking the loop.
        for (ShareListener listener : new ArrayList<ShareListener>(listeners)) {
            listener.onSuccess(platform);
        }
    }

    public static void notifyCancel(SharePlatform platform) {
        for (ShareListener listener : new ArrayList<ShareListener>(listeners)) {
            listener.onCancel(platform);
        }
    }
}
