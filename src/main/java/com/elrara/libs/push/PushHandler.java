package com.elrara.libs.push;

/**
 * Given to PushConfig.init by an app that shows push types beyond PushType's own.
 */
public interface PushHandler {
    /**
     * Whether a message of this type, unknown to PushType, is shown anyway.
     */
    boolean accept(int type);
}
