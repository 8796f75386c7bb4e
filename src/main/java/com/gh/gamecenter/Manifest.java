/*
 * Holds one custom permission name, scoped to this app's package, as a constant.
 */
package com.gh.gamecenter;

public final class Manifest {
    public static final class permission {
		public static final String MIPUSH_RECEIVE="com.gh.gamecenter.permission.MIPUSH_RECEIVE";
    }
}
