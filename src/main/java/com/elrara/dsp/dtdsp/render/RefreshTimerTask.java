/*
 * TimerTask that runs its RefreshTimer's callback on the Timer thread at each tick.
 */
package com.elrara.dsp.dtdsp.render;

import java.util.TimerTask;

/**
 * One scheduled tick of a RefreshTimer: runs the timer's callback.
 */
class RefreshTimerTask extends TimerTask {
	final RefreshTimer	timer;

	RefreshTimerTask(RefreshTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		timer.callback.run();
	}
}
