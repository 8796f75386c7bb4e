/*
 * Runs an Android VPN service whose work goes through a VpnConnectionManager created in onCreate.
 * On Android O and above it then posts a low-importance notification through that manager. A start
 * intent whose "action_type" extra is "stop" cancels that notification and stops the service.
 * Companion helpers return the consent intent, build a tunnel for a given set of packages, and
 * close a descriptor while ignoring IOException.
 */
package com.gh.gamecenter.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import manager.VpnConnectionManager
import java.io.IOException
import java.util.HashSet

class HaloVpnService : VpnService() {

    /**
     * Stays null until onCreate, so the ?. calls below do nothing before then.
     */
    private var vpnController: VpnConnectionManager? = null

    companion object {

        fun buildPrepareIntent(context: Context): Intent? {
            // VpnService.prepare returns null once the user has granted VPN consent; otherwise it
            // returns an intent that must be launched to ask for it.
            return prepare(context)
        }

        /**
         * 通过文件描述符创建vpn通道
         * @param noInternetConnectionPackageNameSet 需要走vpn通道的应用包名
         * @return vpn通道的文件描述符
         */
        fun establishTunnel(noInternetConnectionPackageNameSet: HashSet<String>): ParcelFileDescriptor? {
            // Builder is an inner class of VpnService, so a service instance is needed to create
            // one.
            val builder = HaloVpnService().Builder()
            builder.addAddress("10.1.10.1", 32)
            builder.addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128)

            /*指定与文件描述符关联socket的最大转换单元（MTU）。调用VpnService将 MTU 设置为大于 1500 的值可能会消除 IP 分段。*/
            builder.setMtu(10000)

            /*默认路由进行的所有流量*/
            builder.addRoute("0.0.0.0", 0)
            // 2000::/3 is the global unicast IPv6 range, so other IPv6 destinations bypass the
            // tunnel.
            builder.addRoute("2000::", 3)

            // 只有这些应用的流量走vpn通道
            for (packageName in noInternetConnectionPackageNameSet) {
                try {
                    // A missing package throws and is skipped. If no package is added, no
                    // allow-list is set and all apps use the tunnel.
                    builder.addAllowedApplication(packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Returns null when VPN consent has not been granted.
            return builder.establish()
        }

        /*关闭文件描述符不抛出异常*/
        fun closeQuietly(descriptor: ParcelFileDescriptor) {
            try {
                descriptor.close()
            } catch (ex: IOException) {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        vpnController = VpnConnectionManager(this, application)
        showForegroundNotification()
    }

    /**
     * Android O 及以上版本：VPN服务启动时展示一个低优先级的通知
     */
    private fun showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "VPN",
                "Halo VPN",
                NotificationManager.IMPORTANCE_LOW
            )
            (applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
            val notification = NotificationCompat.Builder(this, "VPN")
                .setSmallIcon(com.gh.gamecenter.R.drawable.ic_accelerator_start_dialog)
                .build()
            // The stop path in onStartCommand cancels this notification by the same id, 1011.
            vpnController?.showNotification(1011, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val type = intent?.getStringExtra("action_type")
        if (type == "stop") {
            vpnController?.cancelNotification(1011)
            stopSelf()
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

}
