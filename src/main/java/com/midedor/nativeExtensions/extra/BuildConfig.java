package com.midedor.nativeExtensions.extra;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
