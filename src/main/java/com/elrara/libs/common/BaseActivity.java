/*
 * Base activity that records when it has been destroyed and reports each pause and resume to the
 * analytics agent.
 */
package com.elrara.libs.common;

import android.support.v4.app.FragmentActivity;

import com.analytics.core.StatsAgent;

public class BaseActivity extends FragmentActivity {
	private boolean destroyed = false;

	public boolean isActivityDestroyed(){
		return destroyed;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set only after super.onDestroy returns, so that callers can ask isActivityDestroyed
		// before touching the screen.
		destroyed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}

}
