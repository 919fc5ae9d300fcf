/*
 * Holds the JPush message permission name as a constant string.
 */
package com.fenlafen.news;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.fenlafen.news.permission.JPUSH_MESSAGE";
	}
}
