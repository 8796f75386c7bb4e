/*
 * Provides shared logging helpers and a single process-wide LogWriter. deviceInfo captures the
 * network type and ROM name once, lazily. fillLogFields copies device facts, that cached info and
 * the game's config fields into a log record. getInstance creates the one LogImpl under a lock on
 * first use and returns the same object afterwards.
 */
package com.lg.core.common.log

import android.os.Process
import logmodel.GameCollectionPlayerCreationAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import app.log.DeviceParams
import utils.PreferenceHelper
import com.walkud.rom.checker.RomIdentifier
import com.elrozo.virtual.remote.GameConfigEntity
import constants.Constants
import plugin.info.PluginInfo
import runtime.HostCore

interface LogWriter {
    companion object {

        const val TAG = "CwLog"

        /**
         * JvmName gives the delegate's getter a name distinct from getDeviceInfo, whose JVM
         * signature would otherwise clash with it.
         */
        @get:JvmName("lazyDeviceInfo")
        private val deviceInfo by lazy {
            val network = try {
                getNetworkType(HostCore.getInstance().getContext())
            } catch (e: Exception) {
                "unknown"
            }
            DeviceParams(
                network,
                "${RomIdentifier.getRom().name} ${RomIdentifier.getRom().versionName}"
            )
        }

        fun getDeviceInfo(): DeviceParams {
            return deviceInfo
        }

        @JvmStatic
        fun getNetworkType(context: Context): String {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network the result is "unknown", and any type other than Wi-Fi,
                // mobile or WiMAX also stays "unknown".
                val info = connectivityManager.activeNetworkInfo ?: return "unknown"
                val type = info.type
                var netNewType = "unknown"
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        netNewType = "WIFI"
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        // A mobile connection counts as "MOBILE" only when the SIM is ready;
                        // otherwise it reports "unknown".
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        netNewType = when (tm.simState) {
                            TelephonyManager.SIM_STATE_READY -> {
                                "MOBILE"
                            }
                            else -> {
                                "unknown"
                            }
                        }
                    }
                    ConnectivityManager.TYPE_WIMAX -> {
                        netNewType = "WIMAX"
                    }
                }
                return netNewType
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "unknown"
        }

        @JvmStatic
        fun fillLogFields(log: GameCollectionPlayerCreationAdapter, configEntity: GameConfigEntity) {
            // The timestamp is in seconds since the epoch, so 1700000000123 ms becomes
            // "1700000000".
            log.put("timestamp", (System.currentTimeMillis() / 1000L).toString())
            log.put("android_version", Build.VERSION.RELEASE)
            log.put("app_64_version", configEntity.va64Version)
            // Runs in ext read the 32-bit plugin version from preferences; otherwise the plugin
            // name is used, or an empty string when it is null.
            log.put(
                "va_version",
                if (configEntity.isRunInExt) PreferenceHelper.getString(Constants.SP_PLUGIN_32_VERSION)
                else PluginInfo.getPluginName() ?: ""
            )
            log.put("architecture", if (Process.is64Bit()) "64" else "32")
            log.put("jnfj", "")
            log.put("mac", "")
            log.put("manufacturer", Build.MANUFACTURER)
            log.put("model", Build.MODEL)
            // Both network and rom come from the cached device info, not a fresh lookup.
            log.put("network", getDeviceInfo().network)
            log.put("rom", getDeviceInfo().rom)

            log.put("package_name", configEntity.packageName)
            log.put("dia", configEntity.dia)
            log.put("gid", configEntity.gid)
            log.put("game_id", configEntity.gameId)
            log.put("game_name", configEntity.gameName)
            log.put("launch_id", configEntity.launchId)
            log.put("host_version", configEntity.hostVersion)
            log.put("host_channel", configEntity.hostChannel)
            log.put("oaid", configEntity.oaid)
            // When the host has no session for this package, this falls back to the stored
            // "sp_session_id" preference.
            log.put("session_id", HostCore.getInstance().getSessionId(configEntity.packageName) ?: PreferenceHelper.getString("sp_session_id"))
        }

        /**
         * Volatile so that a thread skipping the lock still sees a fully assigned instance.
         */
        @Volatile
        private var instance: LogImpl? = null

        @JvmStatic
        fun getInstance(): LogWriter {
            // The unlocked read is the fast path, and the second check inside synchronized stops
            // two racing threads from each creating a LogImpl.
            return instance ?: kotlin.run {
                synchronized(this) {
                    instance ?: let {
                        val instance = LogImpl()
                        Companion.instance = instance
                        instance
                    }
                }
            }
        }

    }

    fun report(data: Bundle)
    fun <T> logObject(obj: T)

}
