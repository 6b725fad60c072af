/*
 * Base activity that passes the link from a push-launched intent to onPushLink, once per intent.
 */
package com.elrara.libs.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrara.libs.common.BaseActivity;

public abstract  class PushJumpHandleActivity extends BaseActivity{
	
	Intent intent = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = this.getIntent();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An existing instance gets the push intent here, so the new intent replaces the stored
		// one before onResume reads it.
		this.intent = intent;
	}
	
	@Override
	protected void onResume() {
		handlePushIntent();
		super.onResume();
	}
	
	private void handlePushIntent() {
		if (intent != null) {
			String from = intent.getStringExtra("from");
			if (!TextUtils.isEmpty(from) && from.equals("push")) {
				String link = intent.getStringExtra("link");
				onPushLink(link);
				// Clearing it stops a later resume from firing the same link again.
				intent = null;
			}
		}
	}
	
	protected abstract void onPushLink(String link);
	
}
