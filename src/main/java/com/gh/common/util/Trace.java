/*
 * Lazily created singleton that writes to the Android debug log under one fixed tag, gated per
 * calling class by a map of on/off flags; a class starts disabled until setClassDebug turns it on.
 */
package com.gh.common.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
	private final String TAG = "gh_debug";
	private static Trace mInstance;
	private Map<String, Boolean> maps = new HashMap<String, Boolean>();
	private Trace()
	{
	}
	public static Trace getInstance()
	{
		synchronized (Trace.class)
		{
			if(mInstance == null)
			{
				mInstance = new Trace();
			}
			return mInstance;
		}
	}
	public void debug(String fromClass,String tag)
	{
		if(maps.get(fromClass) == null) maps.put(fromClass, false);
		if(maps.get(fromClass))
		{
			Log.d(TAG, fromClass+"==>"+tag);
		}
	}
	public void setClassDebug(String fromClass,boolean isDebug)
	{
		maps.put(fromClass, isDebug);
	}
	public void setDebug(boolean isDebug)
	{
		// Only classes already in the map, through an earlier debug or setClassDebug call, are
		// switched; classes seen later still start disabled.
		for(String fromClass:maps.keySet())
		{
			maps.put(fromClass, isDebug);
		}
	}
}
