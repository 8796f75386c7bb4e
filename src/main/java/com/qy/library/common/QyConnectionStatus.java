/*
 * Parcelable enum of connection and reporting states. A parcel carries only the ordinal, and
 * CREATOR and valueOf(int) turn ordinals back into constants. Inserting, removing or reordering
 * constants therefore changes the meaning of every ordinal that has been stored or received.
 */
package com.qy.library.common;

import android.os.Parcel;
import android.os.Parcelable;

//////Status 状态启始////////////
public enum QyConnectionStatus
        implements Parcelable
{
    LEVEL_VPN_START,
    LEVEL_VPN_AUTH,
    LEVEL_VPN_TUN,
    LEVEL_VPN_CONNECTED,
    LEVEL_VPN_NOT_CONNECTED,
    LEVEL_VPN_AUTH_FAILED,
    LEVEL_VPN_DISCONNECTED,
    LEVEL_VPN_FORCE_OFFLINE,
    LEVEL_VPN_EXITING,
    LEVEL_VPN_CONNECTING_TIMEOUT,
    LEVEL_VPN_CONNECTED_TIMEOUT,
    LEVEL_VPN_LOGOUT,
    LEVEL_VPN_NETWOR_CORRUPT,
    LEVEL_VPN_CONFIG_VPN_FAILED,
    LEVEL_VPN_CONFIG_VPN_TIMEOUT,
    LEVEL_VPN_LOGOUT_TIMEOUT,
    LEVEL_VPN_PAUSE,
    LEVEL_VPN_RESUME,
    LEVEL_VPN_UNRECONGNISE_STATE,
    LEVEL_VPN_NOT_PERMISSION,
    LEVEL_VPN_DUAL_CHANNEL_SWITCH,//双通道切换
    LEVEL_VPN_ADDITIONAL_NODE_UPLOAD,//通知多上报附加节点的信息
    LEVEL_VPN_SESSION_INFO_UPLOAD, // 加速状态监控 上报, 上传加速的带宽使用信息
    LEVEL_VPN_SESSION_SPEED_UPLOAD, //网速信息或者使用流量信息
    LEVEL_VPN_NS_SWITCH_UPLOAD, //网络切换上报
    LEVEL_VPN_MULTI_AREA_TRYACC_EVENT,//选区多簇优化 上报尝试选区信息
    LEVEL_VPN_MULTI_AREA_QUALITY_EVENT,//选区多簇优化 上报最终选区结果信息
    LEVEL_VPN_MULTI_LINK_AREA_TRYACC_EVENT,//多链接多簇优化 上报尝试选区信息
    LEVEL_VPN_MULTI_LINK_AREA_QUALITY_EVENT,//多链接多簇优化 上报最终选区结果信息
    LEVEL_VPN_GAME_START_EVENT,//游戏首次加速成功信息
    LEVEL_VPN_DELAY_DETECTION_INFO,//延时检测上报
    LEVEL_VPN_COVERAGE_FLUSH,
    LEVEL_VPN_REPORT_USE_TLS,
    LEVEL_VPN_REPORT_USE_TLS_FAILED,

    LEVEL_VPN_HOTSPOT_LISTEN_ADDRESS,
    LEVEL_VPN_DELAY_DETECTION_RES,//延迟上报结果

    LEVEL_VPN_CONFIG_FAIL,    //配置加载失败
    LEVEL_VPN_SYS_REVOKE,
    LEVEL_VPN_FINAL_IDLE;

    public static final Creator<QyConnectionStatus> CREATOR = new Creator<QyConnectionStatus>()
    {

        @Override
        public QyConnectionStatus createFromParcel(Parcel in)
        {
            // Reads back the ordinal written by writeToParcel and uses it directly as an index
            // into values().
            return QyConnectionStatus.values()[in.readInt()];
        }

        @Override
        public QyConnectionStatus[] newArray(int size)
        {
            return new QyConnectionStatus[size];
        }
    };

    //////Status 状态终止////////////

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the ordinal is written, with no name, so the writer and the reader must share the
        // same list of constants.
        dest.writeInt(ordinal());
    }

    /**
     * Looks up a constant by ordinal and returns null for out-of-range input instead of throwing.
     * With 39 constants, 0 gives LEVEL_VPN_START, 38 gives LEVEL_VPN_FINAL_IDLE, and -1 or 39 give
     * null.
     */
    public static QyConnectionStatus valueOf(int value)
    {
        if ((value < 0) || (value >= values().length))
            return null;
        return values()[value];
    }
}
