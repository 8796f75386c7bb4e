package app.plugin.host;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

import callback.PluginCallback;

import install.InstalledAppInfo;
import app.install2.VaInstallResult;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Host-side operations for plugin files, install info and launching. Every method here is
 * abstract, so how empty, missing or unknown input is handled is left to each implementation.
 */
public interface PluginBridge {

	void setExtras(@l_2 Map<String, String> extras);

	boolean isPluginFile(@l_2 File file);

	@l_2
	VaInstallResult getPluginInfo(@m_2 String filePath);

	long getPluginSize(@l_2 String filePath);

	@l_2
	List<InstalledAppInfo> filterPlugins(@l_2 List<InstalledAppInfo> appList);

	@l_2
	ContentValues buildPluginValues(@l_2 String pluginId, @m_2 String launchData, @m_2 String displayName);

	boolean canLaunch(@l_2 Activity context);

	@l_2
	String getPluginVersion();

	@l_2
	String getHostVersion();

	boolean isInitialized();

	boolean isAppInstalled(@l_2 String packageName);

	boolean isPluginLoaded(@l_2 String pluginId);

	boolean isPluginEnabled(@l_2 String pluginId);

	/**
	 * The returned boolean is the implementation's result for the state change.
	 */
	boolean setPluginState(@l_2 String pluginId, @l_2 String pluginState, boolean toggle);

	@l_2
	String getHostName();

	@l_2
	String getPluginPath(@l_2 String filePath);

	<T> void launchPlugin(@l_2 Context context, @l_2 String pluginId, @l_2 String launchData, T data, @l_2 PluginCallback callback);

	<T> void launchPluginWithArgs(@l_2 Context context, @l_2 String pluginId, T data, @m_2 String flags, @l_2 PluginCallback callback);

	boolean isDebugBuild();

	@l_2
	Map<String, String> getPluginMeta(@l_2 String prefKey, @l_2 String metaKey, @l_2 String pluginId, @l_2 String launchData);

	boolean isFeatureEnabled(@l_2 String flagKey);

	long getPluginLastUpdate(@l_2 String pluginId);

	final class Defaults {

		/**
		 * Ignores the bridge and returns true for every call, whatever implementation is passed.
		 */
		public static boolean isSupported(@l_2 PluginBridge bridge) {
			return true;
		}
	}
}
