package com.elrara.libs.common;

import android.support.v4.app.FragmentActivity;

import com.d.a.b_2;

public class BaseActivity extends FragmentActivity {
	/**
	 * Set once in onDestroy and never reset. Subclasses overriding these lifecycle methods must
	 * call super.
	 */
	private boolean destroyed = false;

	public boolean isDestroyedFlag(){
		return destroyed;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.b(this);
	}

}
