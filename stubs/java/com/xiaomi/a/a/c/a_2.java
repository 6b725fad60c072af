// Stands in for the Xiaomi MiPush SDK (not served): the logger interface that
// com.xiaomi.mipush.sdk.Logger.a takes.
package com.xiaomi.a.a.c;

public interface a_2 {
    void a(String content);

    void a(String content, Throwable t);
}
