package com.elrara.libs.push;

/**
 * Both methods are empty, so nothing passed to this logger is written anywhere.
 */
final class NoOpMiPushLogger implements com.xiaomi.a.a.c.a_2 {
	@Override
	public void a(String content) {
	}

	@Override
	public void a(String content, Throwable t) {
	}
}
