/*
 * Lists what the host app supplies: flag-keyed resource, icon, code and key lookups, a connection
 * check, a service start and debug output.
 */
package unnamed

interface VpnHost {

    fun getResourceStr(flag: String): Int

    fun getDrawableIcon(flag: String): Int

    fun getAccCodeValue(flag: String): Int

    fun getAccKeyString(flag: String): String

    /**
     * 获取VPN已经在连接状态
     * @return true：已经在连接状态
     */
    fun isVpnPortConnected(): Boolean

    /**
     * 开启VPN服务
     */
    fun execStartVpnService()

    /**
     * 调试打印
     */
    fun debugPrintln(info: String?)
}
