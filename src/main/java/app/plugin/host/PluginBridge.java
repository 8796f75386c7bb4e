/*
 * Declares what a host offers for plugins: checking, describing and sizing plugin files, filtering
 * installed-app lists, building ContentValues for a plugin record, querying install, load and
 * enable state, changing plugin state, and reading versions, metadata and feature flags. The two
 * launch methods take a context, a plugin id and a payload of any type T, and report through a
 * PluginCallback.
 */
package app.plugin.host;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

import callback.PluginCallback;

import app.install2.InstalledAppInfo;
import app.install2.VaInstallResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginBridge {

	void setExtras(@NotNull Map<String, String> extras);

	boolean isPluginFile(@NotNull File file);

	@NotNull
	VaInstallResult getPluginInfo(@Nullable String filePath);

	long getPluginSize(@NotNull String filePath);

	@NotNull
	List<InstalledAppInfo> filterPlugins(@NotNull List<InstalledAppInfo> appList);

	@NotNull
	ContentValues buildPluginValues(@NotNull String pluginId, @Nullable String launchData, @Nullable String displayName);

	boolean canLaunch(@NotNull Activity context);

	@NotNull
	String getPluginVersion();

	@NotNull
	String getHostVersion();

	boolean isInitialized();

	boolean isAppInstalled(@NotNull String packageName);

	boolean isPluginLoaded(@NotNull String pluginId);

	boolean isPluginEnabled(@NotNull String pluginId);

	boolean setPluginState(@NotNull String pluginId, @NotNull String pluginState, boolean toggle);

	@NotNull
	String getHostName();

	@NotNull
	String getPluginPath(@NotNull String filePath);

	<T> void launchPlugin(@NotNull Context context, @NotNull String pluginId, @NotNull String launchData, T data, @NotNull PluginCallback callback);

	<T> void launchPluginWithArgs(@NotNull Context context, @NotNull String pluginId, T data, @Nullable String flags, @NotNull PluginCallback callback);

	boolean isDebugBuild();

	@NotNull
	Map<String, String> getPluginMeta(@NotNull String prefKey, @NotNull String metaKey, @NotNull String pluginId, @NotNull String launchData);

	boolean isFeatureEnabled(@NotNull String flagKey);

	long getPluginLastUpdate(@NotNull String pluginId);

	/**
	 * Holds static helpers next to the interface; it is final and has only the one static method.
	 */
	final class Defaults {

		/**
		 * Ignores its argument and returns true for every bridge, so a caller checking support
		 * through this helper never gets false.
		 */
		public static boolean isSupported(@NotNull PluginBridge bridge) {
			return true;
		}
	}
}
