package com.elrara.dsp.dtdsp.render;

import java.util.Timer;
import java.util.TimerTask;

class RefreshTimer {
	Runnable	callback;
	private Timer	timer;
	private TimerTask	task;
	private boolean		running;

	/**
	 * Clearing running lets schedule start a fresh task later. The Timer itself survives.
	 */
	public void cancel() {
		if (task != null) {
			running = false;
			task.cancel();
		}
	}
	
	public void schedule(int refreshInterval) {
		if (timer != null && !running) {
			task = new RefreshTimerTask(this);
			running = true;
			// Seconds become milliseconds for both delay and period. For example, 30 gives the
			// first tick after 30000 ms, then every 30000 ms.
			timer.schedule(task, refreshInterval * 1000, refreshInterval * 1000);
		}
	}

	public void start(Runnable callback, int refreshInterval) {
	    this.callback = callback;
		// A non-positive interval never creates a timer, and an existing timer is kept, so
		// repeated starts do not stack tasks.
		if (refreshInterval > 0 && timer == null) {
			timer = new Timer();
			schedule(refreshInterval);
		}
	}

	public void stop() {
		if (timer != null) {
			// A cancelled Timer cannot be reused, hence the null. Only start creates a new one,
			// and schedules on it once running is cleared.
			timer.cancel();
			timer = null;
			running = false;
		}
	}
}
