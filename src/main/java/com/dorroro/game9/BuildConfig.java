package com.dorroro.game9;

/**
 * 自动生成的配置类，给出您是否是一个调试版本。
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
