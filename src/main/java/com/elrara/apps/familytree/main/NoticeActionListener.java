/*
 * Forwards the action key of a notice dialog to LinkFactory, with the activity as the context.
 */
package com.elrara.apps.familytree.main;

import com.elrara.apps.familytree.LinkFactory;
import com.elrara.libs.notice.NoticeListener;

/**
 * A notice dialog action key is executed by LinkFactory, the same path push jumps take in
 * onPushLink.
 */
class NoticeActionListener implements NoticeListener {
    final CalcFamilyActivity activity;

    NoticeActionListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String key) {
        // The key is passed on unchanged, and LinkFactory decides what it opens.
        LinkFactory.execute(activity, key);
    }
}
