package com.renvatec.qyvpn.utils

/**
 * Called as a start/end pair around the VPN permission check. The end callback defaults
 * isRejectPermission to false and extraMsg to null.
 */
interface OnQyCheckVpnListener {
    /**
     * 检查VPN权限开始回调
     */
    fun onCheckAccVpnPermissionStart()

    /**
     * 检查VPN权限结束回调
     * @param isHasVpnPermission 权限是否获取（true：权限获取, false：权限未获取）
     * @param isRejectPermission 权限是否被拒绝
     * @param extraMsg 需要传递的扩展信息
     */
    fun onCheckAccVpnPermissionEnd(
        isHasVpnPermission: Boolean,
        isRejectPermission: Boolean? = false,
        extraMsg: String? = null
    )
}
