package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import listener.VpnCallback

/**
 * 加速核心流程策略
 *
 */
interface QyAccProcessStrategy {


    /**
     * 结束加速
     */
    fun stopAcc()

    /**
     * 是否正在加速
     *
     */
    fun isAccelerating(): Boolean?

    /**
     * 当前关注的用户与游戏状态
     *
     */
    val focusState: AccFocusState


    /**
     * Execute callback with specific state.
     *
     * @param state State of the execution
     * @param data Optional data to pass with the callback
     * @param se Optional callback
     */
    fun execCallbackWithFlag(state: String?, data: Any?, se: ((Boolean?, String?) -> Any?)?)


    /**
     * query data by flag
     * @param flag The flag representing what to query
     * @return The queried data based on the provided flag
     */
    fun queryByFlag(
            flag: Int?,
    ): Any?


    /**
     * update qy user token
     */
    fun updateExecQyUserToken(token: String?, userId: String? = null,
                              mAdsId: String? = null,
                              callback: ((isSuccess: Boolean?,
                                          userId: String?,
                                          logWithErrorMsg: String?) -> Unit)? = null
    )




    /**
     * 加速结果回调
     */
    val accResult: VpnCallback?



    /**
     * 用户核心使用场景状态封装类
     *
     */
    class AccFocusState(
            var userInfo: QyUserInfoBean.QyUserInfoEntity? = null,  //登陆用户
            var focusGamePkgName: String? = null,
            var focusGameZoneFlag: String? = null,
    ) {

        // Two states are equal when user, package name and zone flag all match. These are mutable
        // vars, so changing one after the object is used as a map key or set element makes it
        // unfindable.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccFocusState) return false
            // userInfo is compared with its own equals, so whether two users match depends on that
            // type.
            if (userInfo != other.userInfo) return false
            if (focusGamePkgName != other.focusGamePkgName) return false
            if (focusGameZoneFlag != other.focusGameZoneFlag) return false
            return true
        }

        override fun hashCode(): Int {
            // Keeps hashCode consistent with equals, and a null field adds 0. With all fields null
            // the result is 0. With only focusGameZoneFlag = "a", it is 31*(31*0+0)+97 = 97.
            var result = userInfo?.hashCode() ?: 0
            result = 31 * result + (focusGamePkgName?.hashCode() ?: 0)
            result = 31 * result + (focusGameZoneFlag?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "ConstantVariableBean(qyUserInfoBean=$userInfo, curFocusAccGamePkgName=$focusGamePkgName, curFocusAccGameZoneFlag=$focusGameZoneFlag)"
        }


        companion object {
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    // 加速核心流程相关方法
    ///////////////////////////////////////////////////////////////////////////
    /**
     * sdk加速流程入口
     * @param gameUniKey  游戏唯一标识
     * @param gamePackname    游戏包名
     * @param accDegree  加速类型
     * @param onceToken token
     * @param extraParam 拓展参数
     *
     */
    fun startAcc(gameUniKey: String?,
                 gamePackname: String?,
                 accDegree: Int,
                 onceToken: String?,
                 extraParam: Any?,
    )

    /**
     * 设置游戏加速信息参数类
     * @param gameAccInfo 相关参数
     */
    fun setGameAccInfo(gameAccInfo: QyAcctGameInfo)


    /**
     * 根据加速信息获取游戏,通过回调返回
     */
    fun accWithGameCallback(gameAccInfo: QyAcctGameInfo, callback: ((QyGameInfoBean.Game?) -> Unit))


    /**
     * 单次节点延迟与丢包检测回调
     */
    interface OnExecOnceNodeDelayAndLostCallBack {
        fun execStart()

        fun execOnceNodeDelayAndLost(
                isSuccess: Boolean, accNode: String?,
                accSuccessNodeBena: Long, passBanNode: Long,
                delayAverage: Float, passBanAcc: Float,
        )
    }


    ///////////////////////////////////////////////////////////////////////////
    // 加速结果回调
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 加速结果回调
     *
     * @param gameId   游戏ID
     * @param areaId   区服ID
     * @param accNodeIp 加速节点IP
     * @param isAccSuccess  是否加速成功
     */
    fun docuAccSucessCallback(
            gameId: Int?,
            areaId: Int?,
            accNodeIp: String?,
            isAccSuccess: Boolean,
    )

    ///////////////////////////////////////////////////////////////////////////
    // 提供给外部查询方法
    ///////////////////////////////////////////////////////////////////////////

    //当前加速时长
    fun getAccDuration(): Long
}
