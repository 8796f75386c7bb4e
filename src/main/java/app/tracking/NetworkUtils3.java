/*
 * Standalone network and device helpers: IP lookup by active connection type, a device-info JSON,
 * network type, total memory, an escaped user agent, whole-file reading and a ping run.
 * getLocalIpAddress picks the Wi-Fi DHCP address or scans interfaces depending on the active
 * connection, and buildDeviceInfo reuses getNetworkType. The methods keep no state of their own
 * and need no call order.
 */
package app.tracking;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

import core.ApplicationDelegate;
import device.DeviceInfo;

public class NetworkUtils3 {
 
    public static String getWifiIpAddress() {
        try {
            WifiManager wifiManager = (WifiManager) ApplicationDelegate.requireApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // The shifts print the lowest byte first; e.g. 0x0101A8C0 yields 192.168.1.1.
            int ipAddress = wifiManager.getDhcpInfo().ipAddress;
            // 转化为地址
            return (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        } catch (Exception e) {
        }
        // Any exception, such as a missing Wi-Fi service, ends here with the all-zero address
        // instead of null.
        return "0.0.0.0";
    }
    /**
     * @param context
     * @return 返回当前网络的ip
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Only mobile and Wi-Fi connections yield an address; no active network, a
            // disconnected one or any other type returns null.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try { // 遍历所有网络接口的地址，取第一个非回环的 IPv4 地址
                    for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements();) {
                        NetworkInterface netI = enNetI.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr
                                .hasMoreElements();) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // Interface order decides which address wins; IPv6 addresses are
                            // skipped, and if none qualifies or enumeration fails the method
                            // returns null.
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return getWifiIpAddress();
            }
        }
        return null;
    }

    public static JSONObject buildDeviceInfo(Context context) throws JSONException {
        context = context.getApplicationContext();
        JSONObject ret = new JSONObject();

        ret.put("os", "Android");
        ret.put("jnfj", DeviceInfo.getJnfj());
        ret.put("oaid", DeviceInfo.getMeta().getOaid());
        // mac and ip are written as empty strings, so the keys exist while their values stay
        // empty.
        ret.put("mac", "");
        ret.put("model", android.os.Build.MODEL);
        ret.put("manufacturer", android.os.Build.MANUFACTURER);
        ret.put("dia", DeviceInfo.getDia());
        // android_sdk is the numeric API level, android_version the release string.
        ret.put("android_sdk", android.os.Build.VERSION.SDK_INT);
        ret.put("android_version", android.os.Build.VERSION.RELEASE);
        ret.put("ip", "");
        ret.put("network", getNetworkType(context));
        return ret;
    }

    public static String getNetworkType(Context context) {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // A null manager gives null, while no connection or a type other than Wi-Fi or mobile
            // gives the 无网络 text, so callers can receive null, 无网络, WIFI or MOBILE.
            return null;
        }
        final NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE";
            }
        }
        return "无网络";
    }



    public static long getTotalMemoryMb(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        if (am != null) {
            // When the service is missing, totalMem keeps its default of 0 and the method returns
            // 0.
            am.getMemoryInfo(mi);
        }
        // Bytes are integer-divided by 1,048,576 with truncation; e.g. 3,221,225,472 bytes gives
        // 3072.
        return mi.totalMem / (1024 * 1024);
    }

    public static String getUserAgentEscaped() {
        // Assumes http.agent is set; its text is walked one UTF-16 unit at a time.
        String agent = System.getProperty("http.agent");
        StringBuffer ua = new StringBuffer();
        int len = agent.length();
        for (int i = 0; i < len; ++i) {
            char c = agent.charAt(i);
            if (c > 31 && c < 127) {
                ua.append(c);
            } else {
                // Characters outside printable ASCII 32 to 126 become a backslash, the letter u
                // and four lowercase hex digits; e.g. é (hex E9) becomes backslash u00e9.
                ua.append(String.format("\\u%04x", (int) c));
            }
        }
        return ua.toString();
    }

    public static String readFileText(String path) throws Exception {
        Reader reader = new SentryFileReader(path);
        String text = readAll(reader);
        reader.close();
        return text;
    }

    public static String readAll(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        // read returns -1 at end of stream, which ends the loop; the reader is left open for the
        // caller to close.
        int len = reader.read(buffer);
        while (len >= 0) {
            builder.append(buffer, 0, len);
            len = reader.read(buffer);
        }
        return builder.toString();
    }

    public static String ping(String ip) {
        String result = null;
        Process p = null;
        try {
            // The count option limits the run to five echo requests, and this call blocks until
            // the process output ends.
            p = Runtime.getRuntime().exec("ping -c 5 " + ip);
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String content = "";
            while ((content = reader.readLine()) != null) {
                stringBuilder.append(content);
                stringBuilder.append("\n");
            }
            result = stringBuilder.toString();
            reader.close();
        } catch (IOException e) {
            // On an I/O failure the stack trace text is returned in place of ping output, so a
            // returned result is never null.
            result = Log.getStackTraceString(e);
        } finally {
            if (p != null) {
                // Destroys the process on every path once it was started.
                p.destroy();
            }
        }
        return result;
    }
}
