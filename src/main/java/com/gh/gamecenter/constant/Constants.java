/*
 * Shared constants: a download speed-check interval, download concurrency limits, two string keys,
 * a preference key and Handler message codes.
 */
package com.gh.gamecenter.constant;

public class Constants {
	public static final long SPEED_CHECK_INTERVAL = 1000;
	public static final int MAX_DOWNLOAD_THREAD_SIZE = 3;
	public static final int MAX_DOWNLOADING_SIZE = 3;
	public static final String KEY_DOWNLOAD_ENTRY = "key_download_entry";
	public static final String KEY_DOWNLOAD_ACTION = "key_download_action";
	/** SharedPreferences key: whether the personal home's "change background" tip may still show. */
	public static final String SP_SHOW_CHANGE_BG_TIPS = "show_change_bg_tips";
	/**
	 * Codes 291–297 are consecutive and must stay distinct; Plugin1Fragment's Handler matches
	 * DOWNLOADROLL (295).
	 */
	public final static int SHOWDELETEVIEW = 291;
	public final static int HIDEDELETEVIEW = 292;
	public final static int CONTINUEDOWNLOADTASK = 293;
	public final static int PAUSEDOWNLOADTASK = 294;
	public final static int DOWNLOADROLL = 295;
	public final static int SHOWDRECYCLERVIEW = 296;
	public final static int HIDRECYCLERVIEW = 297;
}
