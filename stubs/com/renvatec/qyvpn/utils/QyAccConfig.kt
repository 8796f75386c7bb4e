// Stand-in for the settings class of the QY accelerator SDK (com.renvatec.qyvpn.utils.QyAccConfig),
// which no registry serves. It holds what the app sets through the Builder; the SDK's servers are not
// here, so no server address is filled in and each remote call of the callers finds none.
package com.renvatec.qyvpn.utils

class QyAccConfig private constructor(builder: Builder) {

    val appId: String? = builder.appId

    val isDebug: Boolean = builder.debug

    val appVersion: String? = builder.appVersion

    var isLogCanUpload: Boolean = false

    val serverAddressBase: String? = null
    val serverAddressReport: String? = null
    val serverAddressLine: String? = null
    val serverAddressTime: String? = null
    val serverAddressExtra0: String? = null
    val multiLinkHopNodeApiUrl: String? = null

    val clientType: Int = 0
    val clientType2: Int = 0
    val clientType3: Int = 0
    val appType: Int = 0

    val logFolder: String? = null
    val logFileName: String? = null
    val isLogEncrypt: Boolean = false
    val isSubmitVpnLog: Boolean = false
    val isSubmitQuality: Boolean = false
    val isSubmitAttempt: Boolean = false

    val commonAesDesKey: String? = null
    val aesDecryptPwd: String? = null
    val aesDecryptIvS: String? = null

    val isNeedSplitFlow: Boolean = false
    val isNeedCn2: Boolean = false
    val isSpeedCn2: Boolean = false
    val isFiveTuple: Boolean = false
    val domesticSupportNodeModeStr: String? = null
    val notifyChannelName: String? = null
    val useDeviceId: String? = null
    val accDefaultPort: Int = 0
    val accMultiZonePort: Int = 0
    val stopEventDelayProgressTime: Long = 0L
    val stopReportEventDelayTime: Long = 0L
    val soLibraryLogLevel: Int? = null
    val soLibSpeedRateLimit: Int? = null

    enum class ServerAddressEnv {
        Debug, Release
    }

    class Builder {
        internal var appId: String? = null
        internal var debug: Boolean = false
        internal var appVersion: String? = null
        internal var serverAddressEnv: ServerAddressEnv = ServerAddressEnv.Release

        fun setAppId(appId: String?): Builder = apply { this.appId = appId }

        fun setDebug(debug: Boolean): Builder = apply { this.debug = debug }

        fun setAppVersion(appVersion: String?): Builder = apply { this.appVersion = appVersion }

        fun setServerAddressEnv(env: ServerAddressEnv): Builder = apply { this.serverAddressEnv = env }

        fun build(): QyAccConfig = QyAccConfig(this)
    }
}
