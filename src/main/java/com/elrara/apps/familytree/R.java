package com.elrara.apps.familytree;

public final class R {
}
