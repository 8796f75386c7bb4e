/*
 * Shared constants: the API base address, the preferences file name, and a splash-screen flag
 * fixed when Config initializes.
 */
package com.gh.gamecenter.constant;

import com.gh.gamecenter.SplashScreenActivity;

public final class Config {
	public static final String HOST = "http://api.appcenter.example/";

	public static final boolean isShow = SplashScreenActivity.isShow;

	public static final String PREFERENCE = "ghzhushou";

}
