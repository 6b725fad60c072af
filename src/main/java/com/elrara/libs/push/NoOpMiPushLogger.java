/*
 * Discards every message and throwable the MiPush SDK logger hands it.
 */
package com.elrara.libs.push;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class NoOpMiPushLogger implements LoggerInterface {
	@Override
	public void log(String content) {
	}

	@Override
	public void log(String content, Throwable t) {
	}
}
