/*
 * Runs a VPN service that hosts one or more acceleration sessions, each keyed by an accFlag string
 * and described by a VpnProfile. onStartCommand stores each new profile, starts one shared
 * ProxyClientThread and, for VPN-mode flags, stages routes, DNS servers and an optional cellular
 * network request. Public setters stage addresses, routes, DNS servers, MTU and search domain;
 * openTunPort turns the staged values into a tun interface and then clears them. Status events go
 * from onVpnEvent through triggerCallback to a registered ICallback, or to a package-local
 * broadcast when there is none. Stopping is two-step: stopVpn schedules stopServiceSelf 2500 ms
 * later, and the service tears down the client and stops itself once no profile remains.
 */
package com.renvatec.qyproxy.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.system.OsConstants;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.renvatec.qyvpn.QyAccelerator;

import com.qy.library.common.QyConnectionStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import m50.VideoPlaybackHelper;
import m50.VpnProfile;

import net.qyproxy.vpn.VpnEvent;

import unnamed.DownloadDialogUtils;
import unnamed.ICallBackService;
import unnamed.ICallback;
import unnamed.IModuleService;
import unnamed.LoggerProvider;
import unnamed.NdkPackageInfo;
import unnamed.PrefKeys;
import unnamed.ProxyClientThread;
import unnamed.RouteTable;

import base.Unit;

public class QyProxyService extends VpnService implements ICallBackService {
  static {
    // The native library is loaded once, when the class is initialised, before any instance method
    // can run.
    System.loadLibrary("qyproxy-lib");
  }

  /**
   * Replaced by a fresh builder on every openTunPort call; establishTun reads this field, so it
   * relies on openTunPort having configured it first.
   */
  public VpnService.Builder tunBuilder;
  /**
   * One client thread is shared by every accFlag; it is created by the first onStartCommand and
   * set to null when the last profile stops or the service is destroyed.
   */
  public ProxyClientThread qyProxyClient;
  /**
   * Most recent profile received by onStartCommand, replaced even when its flag is already
   * running; writeLog reads its isLogEncrypt and refreshNotificationAction uses its accFlag.
   */
  public VpnProfile cur_profile = null;
  /**
   * Active sessions keyed by accFlag; saveAccFlags persists the key set after each change, and
   * findActiveProfile picks the first entry whose flag is not QyPure.
   */
  public Map<String, VpnProfile> qyProxyProfiles = new HashMap<>();
  /**
   * At most one Timer per accFlag, created by stopVpn and cancelled and removed by
   * stopServiceSelf.
   */
  public Map<String, Timer> stopAccTimers = new HashMap<>();
  /**
   * Callbacks registered per accFlag through the binder; a missing entry makes triggerCallback and
   * debugLog fall back to broadcasts.
   */
  public Map<String, ICallback> qyProxyCallbacks = new HashMap<>();
  /**
   * Flag of the latest stopVpn call, used by stopServiceSelf when it is given an empty flag.
   */
  public String mStopAccFlag = null; //停止加速
  /**
   * Expected in "address/prefix" form, for example "fd00::2/64", because openTunPort splits it on
   * "/".
   */
  public String ipv6Address = null;
  /**
   * Accumulates servers from addDnsServer and addDnsServers, with duplicates kept; openTunPort may
   * replace them with the profile's list and always clears them afterwards.
   */
  public final Vector<String> dnsServers = new Vector<>();
  /**
   * IPv4 routes staged with a through-VPN flag each; emptied by openTunPort after they are handed
   * to the builder.
   */
  public final RouteTable ipv4Routes = new RouteTable();
  /**
   * IPv6 counterpart of ipv4Routes, filled by addIpv6Route and emptied by openTunPort.
   */
  public final RouteTable ipv6Routes = new RouteTable();
  /**
   * Tun subnet used both as the interface address and by addHostRoute to test whether a gateway is
   * local; openTunPort resets it to null.
   */
  public NdkPackageInfo ipv4Address;
  /**
   * Current tun interface; openTunPort closes it before building a new one.
   */
  public ParcelFileDescriptor tunDescriptor;
  /**
   * Set by the cellular network callback and cleared on unregister; bindNetwork only binds sockets
   * while it is non-null.
   */
  public Network mobileNetwork;
  /**
   * setSearchDomain keeps the first non-null value until openTunPort resets this to null.
   */
  public String searchDomain = null;
  public ConnectivityManager.NetworkCallback mobileNetworkCallback;
  public int mtu;
  /**
   * Makes the self-handled stop in triggerCallback run at most once; this class never sets it back
   * to false.
   */
  public boolean isVpnExit = false;
  public File logFile = null;
  /**
   * Assigned in onCreate; supplies broadcast action and extra names, and resource ids for log
   * messages.
   */
  public IModuleService iModuleService = null;
  /**
   * Lets only the first node-upload log line through debugLog; later matching lines are dropped.
   */
  public boolean nodeUpload = false;
  /**
   * Set to true by debugLog when a line carries both session-info markers.
   */
  public boolean isSessionInfo = false;
  public QyProxyServiceReceiver qyProxyServiceReceiver = null;

  /**
   * A null or empty format falls back to "yyyy-MM-dd HH:mm:ss", and a new SimpleDateFormat is
   * built per call using the default locale and time zone. For example, 0L formats as the epoch in
   * the device zone.
   */
  public static String formatTime(long timestampMills, String format) {
    return new SimpleDateFormat(format == null || format.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : format)
      .format(new Date(timestampMills));
  }

  /**
   * Adapter passed as a method reference to generateFirstStartNotification; it forwards to
   * refreshNotification with cur_profile's flag, only prints a RemoteException, and returns null
   * as the Unit result.
   */
  private Unit refreshNotificationAction(Notification notification, Integer id, String channelId, String channelName
    , Integer importance, String description, Boolean canBypassDnd, Boolean allowBubbles, Boolean showBadge) {
    try {
      refreshNotification(cur_profile.accFlag, notification, id, channelId, channelName
        , importance, description, canBypassDnd, allowBubbles, showBadge);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Only VPN-mode flags request a network. The request asks for a cellular network with internet
   * capability and records the granted network in mobileNetwork for bindNetwork; the request
   * exists only on API 21 and later.
   */
  public final void registerMobileNetwork(final VpnProfile profile) {
    if (!isVpnMode(profile.accFlag)) return;
    debugLog(profile, "exec registerMobileNetwork");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkRequest request = builder.build();
        mobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
          @TargetApi(Build.VERSION_CODES.M)
          @Override
          public void onAvailable(Network network) {
            super.onAvailable(network);
            // The network is stored as soon as it is available, before any validated capability
            // update arrives.
            mobileNetwork = network;
            debugLog(profile, "registerMobileNetwork 已根据功能和传输类型找到合适的网络 " + (network != null));
          }

          @Override
          public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            debugLog(profile, "registerMobileNetwork onCapabilitiesChanged " + (network != null) + " " + (networkCapabilities != null));
            // Only validated networks are acted on: a cellular transport updates mobileNetwork,
            // while wifi and other transports are only logged.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
              if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                debugLog(profile, "registerMobileNetwork wifi已经连接");
              } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                debugLog(profile, "registerMobileNetwork 数据流量已经连接");
                mobileNetwork = network;
              } else {
                debugLog(profile, "registerMobileNetwork 其他网络");
              }
            }
          }
        };
        // The request stays active until unregisterNetworkCallback is given this same callback
        // object, which is why the callback is kept in a field.
        cm.requestNetwork(request, mobileNetworkCallback);
        debugLog(profile, "exec registerMobileNetwork start");
      } catch (Exception e) {
        debugLog(profile, "exec registerMobileNetwork exception:" + e.getMessage());
      }
    }
  }

  /**
   * Appends without checking, so the same server can appear more than once.
   */
  public void addDnsServer(String dnsServer) {
    dnsServers.add(dnsServer);
  }

  /**
   * Mirrors registerMobileNetwork: it only runs for VPN-mode flags and, once unregistered, clears
   * mobileNetwork so bindNetwork returns false.
   */
  public final void unregisterMobileNetwork(VpnProfile profile) {
    if (!isVpnMode(profile.accFlag)) return;
    debugLog(profile, "exec unregisterMobileNetwork");
    if (mobileNetworkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(mobileNetworkCallback);
        mobileNetwork = null;
      } catch (Exception e) {
        debugLog(profile, "exec unregisterMobileNetwork exception:" + e.getMessage());
      }
    }
  }

  /**
   * Cancels every notification posted by this app, not only the one for accFlag, then leaves
   * foreground state and removes its notification. Each step has its own try so that a failure in
   * the first does not skip the second.
   */
  public void cancelNotifications(String accFlag) {
    if (!isVpnMode(accFlag)) return;
    try {
      NotificationManager notificationManager = (NotificationManager) getSystemService(QyProxyService.this.NOTIFICATION_SERVICE);
      notificationManager.cancelAll();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      stopForeground(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final boolean isTunInterface(String name) {
    // For example, "tun0", "(null)" and "vpnservice-tun" give true, while "wlan0" and null give
    // false.
    return name != null && (name.startsWith("tun") || "(null)".equals(name) || "vpnservice-tun".equals(name));
  }

  /**
   * True only for the QyVpn and QyProxy mode names; QyPure and any other flag skip notifications,
   * routes, DNS and cellular steps throughout this class.
   */
  public boolean isVpnMode(String accFlag) {
    return QyAccelerator.AccMode.QyVpn.name().equals(accFlag) || QyAccelerator.AccMode.QyProxy.name().equals(accFlag);
  }

  public void setSearchDomain(String domain) {
    if (searchDomain == null) {
      searchDomain = domain;
    }
  }

  public void setIpv6Address(String ipv6Address) {
    this.ipv6Address = ipv6Address;
  }

  public void onConfigFailed(VpnProfile profile) {
    // Reports the failure as LEVEL_VPN_CONFIG_FAIL with zero mode, event and error code.
    triggerCallback(profile, QyConnectionStatus.LEVEL_VPN_CONFIG_FAIL, 0L, 0L, "CONFIG_OR_INIT_FAILED", 0, "CONFIG_OR_INIT_FAILED");
  }

  public final void saveAccFlags() {
    // Every key is followed by a comma, so flags {"QyVpn","QyPure"} give "QyVpn,QyPure," in
    // HashMap iteration order, and an empty map stores "". The stored value is read back only to
    // be logged.
    StringBuffer sb = new StringBuffer();
    for (String key : qyProxyProfiles.keySet()) {
      sb.append(key).append(",");
    }
    try {
      PrefKeys.putString(getApplicationContext(), PrefKeys.ACC_FLAGS, sb.toString());
      writeLog("updateQyProxyAccFlags:" + PrefKeys.getString(getApplicationContext(), PrefKeys.ACC_FLAGS), true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void addRouteEntry(String dest, String device) {
    // dest must be "address/prefix"; the device name alone decides whether the route goes through
    // the VPN.
    addIpv6Route(dest, isTunInterface(device));
  }

  /**
   * Returns true only when a log file already exists. After creating
   * <externalCacheDir>/<logFolder>/<logFileName>.txt it still returns false, and without external
   * storage it returns false with logFile unchanged.
   */
  public final boolean ensureLogFile(VpnProfile profile) {
    if (profile == null) return false;
    if (logFile != null && logFile.exists()) return true;
    if (getExternalCacheDir() == null) return false;
    File logDir = new File(getExternalCacheDir().getPath() + File.separator + profile.logFolder);
    logFile = new File(logDir.getAbsolutePath(), profile.logFileName + ".txt");
    if (!logDir.exists()) logDir.mkdirs();
    try {
      logFile.createNewFile();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  //执行Android establish
  public final ParcelFileDescriptor establishTun(VpnProfile profile, int curCount) {
    // A null from establish() and a thrown exception are both logged and returned as null, so
    // openTunPort's retry loop can try again.
    try {
      debugLog(profile, "execEstablishTun() Android establish() executing, tun:"
        + (iModuleService != null && iModuleService.isVpnPortConnected())
        + " curCount:" + curCount);
      ParcelFileDescriptor pfd = tunBuilder.establish();
      if (pfd == null) {
        debugLog(profile, "execEstablishTun() Android establish() method returned null (Really broken network configuration?), tun:"
          + (iModuleService != null && iModuleService.isVpnPortConnected())
          + " curCount:" + curCount);
      }
      return pfd;
    } catch (Exception e) {
      debugLog(profile, "execEstablishTun() Android establish() method returned error:" + e.getMessage() + ", curCount:" + curCount);
    }
    return null;
  }

  public final VpnProfile findActiveProfile() {
    // With several VPN-mode profiles, the one returned is whichever the HashMap yields first; the
    // result is null when only QyPure is active or the map is empty.
    VpnProfile profile = null;
    for (String accFlag : qyProxyProfiles.keySet()) {
      if (profile == null && !QyAccelerator.AccMode.QyPure.name().equals(accFlag)) {
        profile = qyProxyProfiles.get(accFlag);
      }
    }
    return profile;
  }

  public void setIpv4Address(NdkPackageInfo ipv4Address) {
    this.ipv4Address = ipv4Address;
  }

  public void addRoute2(NdkPackageInfo dest, boolean first) {
    // The boolean is passed straight to RouteTable.addIp; callers pass true for ranges routed
    // through the VPN and false for excluded ranges.
    ipv4Routes.addIp(dest, first);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void allowAddressFamilies(VpnService.Builder builder) {
    builder.allowFamily(OsConstants.AF_INET);
    builder.allowFamily(OsConstants.AF_INET6);
  }

  public void onVpnEvent(String curAccFlag, QyConnectionStatus qyConnectionStatus, VpnEvent vpnEvent) {
    // eventExtra starts as the event message and is adjusted for some statuses before the callback
    // for curAccFlag's profile is triggered.
    String eventExtra = vpnEvent.getMessage();
    switch (qyConnectionStatus) {
      case LEVEL_VPN_FORCE_OFFLINE:
        // Records "YES" under the VPN or the pure force-stop key depending on the flag's mode; a
        // failing write is ignored.
        try {
          PrefKeys.putString(getApplicationContext(),
            isVpnMode(curAccFlag) ? PrefKeys.VPN_FORCE_STOP : PrefKeys.PURE_FORCE_STOP, "YES");
        } catch (Exception e) {
        }
        break;

      case LEVEL_VPN_MULTI_AREA_TRYACC_EVENT:
      case LEVEL_VPN_MULTI_AREA_QUALITY_EVENT:
        String serverIp = vpnEvent.getServerIp();
        eventExtra = (!TextUtils.isEmpty(serverIp) ? serverIp + "$$" : "") + vpnEvent.getMessage();
        break;

      case LEVEL_VPN_SESSION_INFO_UPLOAD:
        // The payload is written to the cached session-info JSON file. When the write succeeds,
        // the callback gets a null extra instead of the payload; otherwise the payload is passed
        // inline.
        boolean uploaded = DownloadDialogUtils.getInstance2().writeFile(
          new File(DownloadDialogUtils.getInstance2().accSessionInfoJsonCachePath(getApplicationContext())), eventExtra, Charset.forName("UTF-8"), false);
        if (uploaded) {
          eventExtra = null;
        }
        break;
      default:
        break;
    }
    // 执行回调
    triggerCallback(qyProxyProfiles.get(curAccFlag), qyConnectionStatus
      , vpnEvent.getMode(), vpnEvent.getEvent(), eventExtra, vpnEvent.getErrorCode(), vpnEvent.getEventName());
  }

  public void addHostRoute(String dest, String mask, String gateway, String device) {
    NdkPackageInfo route = new NdkPackageInfo(dest, mask);

    boolean vpn = isTunInterface(device);

    RouteTable.IpRoute gw = new RouteTable.IpRoute(new NdkPackageInfo(gateway, 32), false);
    // Without a tun address the overlap test cannot run, so the route is dropped.
    if (ipv4Address == null) {
      return;
    }
    RouteTable.IpRoute localNet = new RouteTable.IpRoute(ipv4Address, true);
    if (localNet.overlaps(gw)) {
      vpn = true;
    }

    if (gateway != null && gateway.equals("255.255.255.255"))
      vpn = true;

    if (route.prefixLength == 32 && mask.equals("255.255.255.255")) {
    }
    route.normalize();
    ipv4Routes.addIp(route, vpn);
  }

  public void addIpv6Route(String dest, boolean vpn) {
    // Expects "address/prefix", such as "2001:db8::/64"; the cast requires an IPv6 literal, and an
    // UnknownHostException drops the route silently.
    String[] parts = dest.split("/");
    try {
      Inet6Address inet6Address = (Inet6Address) InetAddress.getAllByName(parts[0])[0];
      int prefixLength = Integer.parseInt(parts[1]);
      ipv6Routes.addIpv6(inet6Address, prefixLength, vpn);
    } catch (UnknownHostException e) {
    }
  }

  public final void addDnsServers(VpnProfile profile) {
    // A null list adds nothing; otherwise each entry is appended through addDnsServer.
    ArrayList<String> dnsServer = profile.dns;
    if (dnsServer != null) {
      for (String dns : dnsServer) {
        addDnsServer(dns);
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void applyAppFilter(VpnProfile profile, VpnService.Builder builder) {
    // In global mode the listed packages are excluded and every other app uses the VPN; otherwise
    // only the listed packages use it. A null or empty list leaves all apps routed, and a package
    // the builder rejects is skipped on its own.
    if (null != profile.allowedAppsVpn && !profile.allowedAppsVpn.isEmpty()) {
      debugLog(profile, "setAllowedVpnPackages=====>" + "isGlobalProxy:" + profile.isGlobalProxy
        + "=====>allowedAppsVpn:" + profile.allowedAppsVpn.size());
      for (String pkg : profile.allowedAppsVpn) {
        try {
          if (profile.isGlobalProxy) {
            builder.addDisallowedApplication(pkg);
          } else {
            builder.addAllowedApplication(pkg);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public final void triggerCallback(VpnProfile profile, QyConnectionStatus curLevelVpnState, long mode, long event, String eventExtra, long errorCode, String eventName) {
    // The check is whether the app's main process is still running. If it is not, nothing is
    // delivered and the service handles the statuses below itself; otherwise the event goes to the
    // registered callback or to the broadcast fallback.
    if (!DownloadDialogUtils.getInstance2().isProcessRunning(getApplicationContext(), getApplicationContext().getPackageName())) {
      debugLog(profile, "triggerCallBack:主进程已死，放弃发送，自己处理！");
      // 按状态的序号处理：这些状态由服务自己停止加速
      switch (curLevelVpnState.ordinal()) {
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 14:
        case 37:
          // The first matching status stops the session and clears the VPN force-stop preference;
          // later ones are only logged because isVpnExit stays true.
          if (!isVpnExit) {
            try {
              isVpnExit = true;
              stopVpn(profile.accFlag, false, "主进程已死，放弃发送，自己处理！");
              PrefKeys.remove(getApplicationContext(), PrefKeys.VPN_FORCE_STOP);
            } catch (Exception e1) {
              e1.printStackTrace();
            }
          } else {
            debugLog(profile, "triggerCallBack:Skip repeat stop event");
          }
          break;
        case 38:
          // This status skips stopVpn and its 2500 ms timer, and stops the session immediately
          // without sending an exiting event.
          stopServiceSelf(profile.accFlag, false, "主进程已死，放弃发送，自己处理！", false);
          break;
        default:
          break;
      }
      return;
    }
    // A callback that throws, for example because its process has died, is logged and replaced by
    // the broadcast for this one event.
    ICallback qyProxyCallback = qyProxyCallbacks.get(profile.accFlag);
    if (qyProxyCallback != null) {
      try {
        qyProxyCallback.onCallback(profile.accFlag, !isVpnMode(profile.accFlag)
          , curLevelVpnState.ordinal(), eventName, errorCode, eventExtra);
      } catch (Exception e) {
        writeLog("onCallbackVpnActionErr:" + e.getMessage(), true);
        sendFallbackBroadcast(profile, curLevelVpnState, eventExtra, errorCode, eventName);
      }
    } else {
      sendFallbackBroadcast(profile, curLevelVpnState, eventExtra, errorCode, eventName);
    }
  }

  @Override
  public IBinder asBinder() {
    // Returns the same stub that onBind hands out for the start-service action.
    return binder;
  }

  public final void sendFallbackBroadcast(VpnProfile profile, QyConnectionStatus curLevelVpnState, String eventExtra, long errorCode, String eventName) {
    // The action and every extra name come from iModuleService.getAccKeyString; without it the
    // action and keys are all empty strings. The broadcast is limited to this app's own package
    // and carries the pure flag, status ordinal, event name, error code and extra.
    writeLog("generateSendVpn(兜底)==>event_name:" + eventName, true);
    Intent intent;
    if (iModuleService == null) {
      intent = new Intent("");
    } else {
      intent = new Intent(iModuleService.getAccKeyString("BroadCastVpnAction"));
    }
    intent.setPackage(getPackageName());
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("IsPureAccelerate") : ""
      , !isVpnMode(profile.accFlag));
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("VpnEnumIndexKey") : ""
      , curLevelVpnState.ordinal());
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("VpnEnumNameKey") : ""
      , eventName);
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("VpnEnumCodeKey") : ""
      , errorCode);
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("VpnEnumExtraKey") : ""
      , eventExtra);
    sendBroadcast(intent);
  }

  public final void sendFallbackLog(VpnProfile profile, String message) {
    // Log counterpart of sendFallbackBroadcast, carrying the pure flag and the message under
    // module-provided names.
    writeLog("generateSendLog(兜底)==>message:" + message, true);
    Intent intent;
    if (iModuleService == null) {
      intent = new Intent("");
    } else {
      intent = new Intent(iModuleService.getAccKeyString("BroadCastLogAction"));
    }
    intent.setPackage(getPackageName());
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("IsPureAccelerate") : ""
      , !isVpnMode(profile.accFlag));
    intent.putExtra(iModuleService != null ? iModuleService.getAccKeyString("VpnLogNameKey") : ""
      , message);
    sendBroadcast(intent);
  }

  /**
   * Each stub method forwards to the service method of the same name; binder calls run on the
   * binder thread pool rather than the main thread.
   */
  public IBinder binder = new ICallBackService.Stub() {
    @Override
    public void onReserved(String accFlag) throws RemoteException {
      QyProxyService.this.onReserved(accFlag);
    }

    @Override
    public void pauseAcc(String accFlag) throws RemoteException {
      QyProxyService.this.pauseAcc(accFlag);
    }

    @Override
    public void resumeAcc(String accFlag) throws RemoteException {
      QyProxyService.this.resumeAcc(accFlag);
    }

    @Override
    public void registerCallback(String accFlag, ICallback callback) throws RemoteException {
      QyProxyService.this.registerCallback(accFlag, callback);
    }

    @Override
    public String getVpnGw4Address2(String accFlag) throws RemoteException {
      return QyProxyService.this.getVpnGw4Address2(accFlag);
    }

    @Override
    public void stopVpn(String accFlag, boolean isSendVpnExiting, String stopAccForReason) throws RemoteException {
      QyProxyService.this.stopVpn(accFlag, isSendVpnExiting, stopAccForReason);
    }

    @Override
    public void stopServiceSelf(String accFlag, boolean isSendVpnExiting, String stopAccForReason, boolean isTimeOut) throws RemoteException {
      QyProxyService.this.stopServiceSelf(accFlag, isSendVpnExiting, stopAccForReason, isTimeOut);
    }

    @Override
    public void refreshNotification(String accFlag, Notification notification, int id, String channelId, String channelName
      , int importance, String description, boolean canBypassDnd, boolean allowBubbles, boolean showBadge) throws RemoteException {
      QyProxyService.this.refreshNotification(accFlag, notification, id, channelId, channelName
        , importance, description, canBypassDnd, allowBubbles, showBadge);
    }

    @Override
    public String getGw4Address(String accFlag) throws RemoteException {
      return QyProxyService.this.getGw4Address(accFlag);
    }

    @Override
    public void setConfigProcessing(String accFlag, String encryptConf) throws RemoteException {
      QyProxyService.this.setConfigProcessing(accFlag, encryptConf);
    }
  };

  public void debugLog(VpnProfile profile, String logString) {
    // Nothing is logged unless the profile is non-null and in debug mode. Each line is prefixed,
    // so flag "QyVpn" and text "x" give "QyVpnService===>x". It then goes to the callback's onLog
    // or a broadcast, and to the file; ensureLogFile runs first because writeLog only appends to
    // an existing file.
    if (null != profile && profile.isDebug) {
      // A node-upload line needs both markers; only the first one seen by this service instance is
      // logged.
      if (logString.contains("ADDITIONAL_NODE_UPLOAD") && logString.contains("{\"type\":\"network\",\"eventName\":")) {
        if (nodeUpload) return;
        nodeUpload = true;
      }

      if (logString.contains("SESSION_INFO") && logString.contains("{\"sessionInfo\":")) {
        isSessionInfo = true;
      }

      logString = profile.accFlag + "Service===>" + logString;
      ICallback qyProxyCallback = qyProxyCallbacks.get(profile.accFlag);

      if (qyProxyCallback != null) {
        try {
          qyProxyCallback.onLog(profile.accFlag, logString);
        } catch (Exception e) {
          writeLog("onCallbackLogActionErr:" + e.getMessage(), true);
          sendFallbackLog(profile, logString);
        }
      } else {
        sendFallbackLog(profile, logString);
      }
      ensureLogFile(profile);
      writeLog(logString, false);
    }
  }

  public ParcelFileDescriptor openTunPort() {
    // Tun settings come from the staged fields, while package filtering, hotspot addresses and DNS
    // overrides come from the first non-QyPure profile. Without such a profile, nothing is built.
    VpnProfile curProfile = findActiveProfile();
    if (curProfile == null) {
      writeLog("openNetCardTunPort() mProfile is empty", true);
      return null;
    }
    // The old interface is closed before a new one is built; a failed close is only logged and the
    // build continues.
    if (tunDescriptor != null) {
      try {
        tunDescriptor.close();
        tunDescriptor = null;
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() close tun error:" + e.getMessage());
        e.printStackTrace();
      }
    }
    tunBuilder = new VpnService.Builder();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      allowAddressFamilies(tunBuilder);
    }
    // At least one tun address is required. Returning here leaves the staged routes and DNS
    // servers in place for a later call.
    if (ipv4Address == null && ipv6Address == null) {
      debugLog(curProfile, "openNetCardTunPort() " + "iPv4/iPV6:" + getString(iModuleService == null ? -1 : iModuleService.getResourceStr("tun_no_ip")));
      return null;
    }

    // KitKat (except 4.4.3 - 4.4.6): MTU at least 1280
    String release = Build.VERSION.RELEASE;
    // Only on API 19 releases outside 4.4.3–4.4.6 is the MTU raised to 1280. For example, mtu 1200
    // becomes 1280 on 4.4.2 but stays 1200 on 4.4.4 or on any other API level.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
      && !(release.startsWith("4.4.3") || release.startsWith("4.4.4") || release.startsWith("4.4.5") || release.startsWith("4.4.6"))
      && mtu < 1280) {
      tunBuilder.setMtu(1280);
    } else {
      tunBuilder.setMtu(mtu);
    }

    if (ipv4Address != null) {
      try {
        tunBuilder.addAddress(ipv4Address.address, ipv4Address.prefixLength);
        if (curProfile.hotspot) {
          //热点
          String[] stunIP = new String[]{
            "6.6.6.6"
            , "101.110.56.10"
            , "1.33.185.23"
            , "211.129.166.175"
            , "61.125.150.9"
            , "121.152.230.19"
            , "24.159.20.23"
            , "38.88.1.5"
            , "38.116.155.12"
            , "64.13.10.30"
            , "45.32.11.23"
            , "203.127.145.156"
            , "115.42.222.246"
            , "119.73.157.211"
            , "195.146.52.55"
            , "212.57.142.11"
            , "62.105.71.60"
            , "178.161.125.10"
            , "193.169.30.122"
            , "188.18.50.20"
            , "134.75.12.20"
            , "211.115.19.22"
            , "63.105.204.16"
            , "61.153.80.7"
            , "61.139.46.56"
            , "120.78.171.226"
            , "219.141.13.11"
            , "202.106.195.15"
            , "218.85.150.11"
            , "219.147.190.215"
            , "218.30.18.44"
            , "122.154.13.246"
            , "58.137.128.24"
            , "113.53.247.14"
            , "118.174.146.13"
            , "119.192.235.12"
            , "140.143.85.90"
          };
          for (String ip : curProfile.stun_ip) {
            if (!ip.equals("0.0.0.0")) {
              tunBuilder.addAddress(ip, 32);
            }
          }
          for (String ip : stunIP) {
            if (!ip.equals("0.0.0.0")) {
              tunBuilder.addAddress(ip, 32);
            }
          }
          // For both server maps, only the keys are used as addresses.
          for (String ip : curProfile.server_ip.keySet()) {
            if (!ip.equals("0.0.0.0")) {
              tunBuilder.addAddress(ip, 32);
            }
          }
          for (String ip : curProfile.tcp_server_ip.keySet()) {
            if (!ip.equals("0.0.0.0")) {
              tunBuilder.addAddress(ip, 32);
            }
          }
          for (String ip : curProfile.virtual_ip) {
            if (!ip.equals("0.0.0.0")) {
              tunBuilder.addAddress(ip, 32);
            }
          }
          if (curProfile.http_server_ip != null && curProfile.http_server_ip.length() > 0 && !curProfile.http_server_ip.equals("0.0.0.0")) {
            tunBuilder.addAddress(curProfile.http_server_ip, 32);
          }
        }
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() iPv4:" + e.getMessage() + "<=>" + getString(iModuleService == null ? -1 : iModuleService.getResourceStr("tun_no_ip")));
        return null;
      }
    }

    if (ipv6Address != null) {
      // ipv6Address must be "address/prefix"; a missing part or a bad number makes the method
      // return null.
      String[] ipvSplits = ipv6Address.split("/");
      try {
        tunBuilder.addAddress(ipvSplits[0], Integer.parseInt(ipvSplits[1]));
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() iPv6:" + e.getMessage() + "<=>" + getString(iModuleService == null ? -1 : iModuleService.getResourceStr("tun_no_ip")));
        return null;
      }
    }

    if (searchDomain != null)
      tunBuilder.addSearchDomain(searchDomain);

    // A non-empty profile DNS list replaces all staged servers; otherwise the servers added
    // earlier are used.
    if (curProfile.dns != null && !curProfile.dns.isEmpty()) {
      dnsServers.clear();
      dnsServers.addAll(curProfile.dns);
    }

    // Each server is added in its own try, so one rejected entry is only logged and the rest are
    // still added.
    for (String dns : dnsServers) {
      try {
        tunBuilder.addDnsServer(dns);
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() addDns:" + String.format(getString(iModuleService == null ? -1 : iModuleService.getResourceStr("dns_add_error")), dns, e.getMessage()));
      }
    }

    // Collect Routes for both families
    Collection<RouteTable.IpRoute> iPv4Routes = ipv4Routes.getRoutes();
    Collection<RouteTable.IpRoute> iPv6Routes = ipv6Routes.getRoutes();

    // Samsung: route the first DNS server through the VPN
    if ("samsung".equals(Build.BRAND) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {

        if (dnsServers.size() >= 1) {
          RouteTable.IpRoute dnsHostRoute = new RouteTable.IpRoute(new NdkPackageInfo(dnsServers.get(0), 32), true);
          boolean dnsInVPN = false;
          for (RouteTable.IpRoute inVpn : iPv4Routes) {
            if (inVpn.overlaps(dnsHostRoute))
              dnsInVPN = true;
          }

          if (!dnsInVPN) {
            String warn = String.format(
              "Warning Samsung Android 5.0+ devices ignore DNS servers outside the VPN range. To enable DNS resolution a route to your DNS Server (%s) has been added.",
              dnsServers.get(0));
            debugLog(curProfile, warn);
            iPv4Routes.add(dnsHostRoute);
          }
        }
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() samSung:" + e.getMessage());
        if (!dnsServers.get(0).contains(":")) { // Not an IPv6 address
          debugLog(curProfile, "openNetCardTunPort() " + "Error parsing DNS Server IP: " + dnsServers.get(0));
        }
      }
    }

    // Routes inside the multicast range are skipped
    RouteTable.IpRoute multicastRoute = new RouteTable.IpRoute(new NdkPackageInfo("224.0.0.0", 3), true);
    for (RouteTable.IpRoute route : iPv4Routes) {
      try {
        if (multicastRoute.overlaps(route)) {
          debugLog(curProfile, "openNetCardTunPort() " + "iPv4Routes:" + String.format(getString(iModuleService == null ? -1 : iModuleService.getResourceStr("ignore_broadcast_route")), route.toString()));
          continue;
        }
        tunBuilder.addRoute(route.getIpv4Address(), route.prefixLength);
      } catch (Exception ex) {
        debugLog(curProfile, "openNetCardTunPort() " + "iPv4RoutesErr:" + getString(iModuleService == null ? -1 : iModuleService.getResourceStr("route_rejected")) + route + " " + ex.getMessage());
      }
    }

    for (RouteTable.IpRoute route : iPv6Routes) {
      try {
        tunBuilder.addRoute(route.getIpv6Address(), route.prefixLength);
      } catch (Exception ex) {
        debugLog(curProfile, "openNetCardTunPort() " + "iPv6RoutesErr:" + getString(iModuleService == null ? -1 : iModuleService.getResourceStr("route_rejected")) + route + " " + ex.getMessage());
      }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      applyAppFilter(curProfile, tunBuilder);

    // Passing null makes the system treat its default network as the VPN's underlying network.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      tunBuilder.setUnderlyingNetworks(null);
    }

    // Staged state is cleared before establishing, whether or not establishing succeeds, so a
    // later openTunPort needs freshly staged addresses, routes and DNS servers.
    dnsServers.clear();
    ipv4Routes.clear();
    ipv6Routes.clear();
    ipv4Address = null;
    ipv6Address = null;
    searchDomain = null;
    int curCount = 0;
    // Up to 10 attempts are made, with a one-second sleep before each retry, so at most about 9
    // seconds are spent waiting. For example, success on the third attempt follows about 2 seconds
    // of sleep; an interrupted sleep returns null at once.
    do {
      try {
        if (curCount > 0) {
          debugLog(curProfile, "openNetCardTunPort() Android establish() wait sleep, current count:" + curCount);
          Thread.sleep(1000L);
        }
        tunDescriptor = establishTun(curProfile, curCount);
        curCount++;
      } catch (Exception e) {
        debugLog(curProfile, "openNetCardTunPort() Android establish() method returned error:" + e.getMessage());
        return null;
      }
    } while (tunDescriptor == null && curCount < 10);

    if (tunDescriptor == null) {
      debugLog(curProfile, "openNetCardTunPort() Android establish() method returned null (Really broken network configuration?)");
    }
    return tunDescriptor;
  }


  public void setMtuValue(int mtu) {
    this.mtu = mtu;
  }

  public boolean bindNetwork(int fd) {
    // Binding needs an active profile, API 23 or later and a known cellular network. fromFd works
    // on a duplicate of fd, so closing the descriptor leaves the caller's fd open while the socket
    // stays bound.
    VpnProfile profile = findActiveProfile();
    if (null == profile) return false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mobileNetwork != null) {
      try {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromFd(fd);
        try {
          mobileNetwork.bindSocket(descriptor.getFileDescriptor());
        } finally {
          descriptor.close();
        }
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        debugLog(profile, "exec bindNetwork exception:" + e.getMessage());
      }
    }
    return false;
  }

  public void writeLog(String message, boolean force) {
    // Encryption applies when cur_profile asks for it. force also prints to standard output, while
    // the file is appended to only if it already exists. Each line is "<time> <message>",
    // encrypted as a whole when enabled, and the stream is opened and closed on every call.
    boolean isEncrypt = null != cur_profile && cur_profile.isLogEncrypt;
    if (force)
      System.out.println("=======QyAccelerator==Log==>" + (isEncrypt ? DownloadDialogUtils.getInstance2().encryptAes(message) : message));
    if (logFile != null && logFile.exists()) {
      FileOutputStream fileOutputStream = null;
      try {
        fileOutputStream = new FileOutputStream(logFile, true);
        String logLine = String.format("%s %s", formatTime(new Date().getTime(), null), message);
        if (isEncrypt) {
          logLine = DownloadDialogUtils.getInstance2().encryptAes(logLine);
        }
        fileOutputStream.write((logLine + "\n").getBytes());
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (fileOutputStream != null) {
          try {
            fileOutputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  public final void addVpnGatewayRoutes(VpnProfile profile) {
    if (null != profile.ipVpnGateway && !profile.ipVpnGateway.isEmpty()) {
      // 指定的网段走vpn网络
      for (VideoPlaybackHelper gateway : profile.ipVpnGateway) {
        addRoute2(new NdkPackageInfo(gateway.getDest(), gateway.getMask()), true);
      }
    } else {
      // 默认
      addRoute2(new NdkPackageInfo("0.0.0.0", "0.0.0.0"), true);

      for (VideoPlaybackHelper gateway : profile.ipNetGateway) {
        addRoute2(new NdkPackageInfo(gateway.getDest(), gateway.getMask()), false);
      }
    }
  }

  @Override
  public void pauseAcc(String accFlag) throws RemoteException {
    debugLog(qyProxyProfiles.get(accFlag), "pause, accFlag:" + accFlag);
    // Does nothing before the client thread exists or after it has been torn down.
    if (qyProxyClient != null) {
      qyProxyClient.pause(accFlag);
    }
  }

  @Override
  public void resumeAcc(String accFlag) throws RemoteException {
    debugLog(qyProxyProfiles.get(accFlag), "resume, accFlag:" + accFlag);
    // Forwards to the shared client for this flag.
    qyProxyClient.resume(accFlag);
  }

  @Override
  public void registerCallback(String accFlag, ICallback iCallback) throws RemoteException {
    // Replaces any earlier callback for the flag; a null callback makes later events use the
    // broadcast fallback.
    qyProxyCallbacks.put(accFlag, iCallback);
  }

  @Override
  public String getVpnGw4Address2(String accFlag) throws RemoteException {
    debugLog(qyProxyProfiles.get(accFlag), "getVpnGw4Address,accFlag:" + accFlag);
    // Returns null when no client thread exists; otherwise it reads the gateway from the client's
    // connect info for the flag.
    if (qyProxyClient != null) {
      return qyProxyClient.get_connect_info(accFlag).getVpnGw4Address();
    }
    return null;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Only the start-service action receives the callback binder; any other intent gets
    // VpnService's default, which is used for the platform's own VPN binding.
    String intentAction = intent.getAction();
    boolean startService = intentAction != null && intentAction.equals("com.renvatec.libsdk.qyproxy.START_SERVICE");
    return startService ? binder : super.onBind(intent);
  }

  @Override
  public void onCreate() {
    // Service creation fails with a NullPointerException unless an IModuleService implementation
    // is registered under LoggerProvider.SERVICE_NAME.
    iModuleService = Objects.requireNonNull(
      (IModuleService) LoggerProvider.getService(LoggerProvider.SERVICE_NAME)
      , "iModuleService is empty, Please check whether the implementation class existence!");
    qyProxyServiceReceiver = new QyProxyServiceReceiver();
    IntentFilter filter = new IntentFilter("com.renvatec.libsdk.qyproxy.STOP_SERVICE");
    // From API 33 the stop receiver is registered as not exported, so only this app's broadcasts
    // reach it.
    if (Build.VERSION.SDK_INT >= 33) {
      registerReceiver(qyProxyServiceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(qyProxyServiceReceiver, filter);
    }
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    // Every session is unregistered, stopped, stripped of notifications and removed through the
    // iterator, so the map can shrink safely during the loop. The client is then torn down using
    // the last profile's flag. One try covers all steps, so an exception skips the rest but
    // super.onDestroy still runs.
    try {
      VpnProfile vpnProfile = null;
      Iterator<String> iterator = qyProxyProfiles.keySet().iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        vpnProfile = qyProxyProfiles.get(key);
        if (vpnProfile.autoDualChannel) {
          unregisterMobileNetwork(vpnProfile);
        }
        qyProxyClient.stop(key);
        cancelNotifications(key);
        debugLog(vpnProfile, "onDestroy,accFlag:" + key);
        iterator.remove();
        qyProxyCallbacks.remove(key);
      }
      // Persists the now empty flag list before the client is destroyed.
      saveAccFlags();
      if (qyProxyProfiles.isEmpty() && vpnProfile != null) {
        qyProxyClient.destroy(vpnProfile.accFlag);
        qyProxyClient.quit();
        qyProxyClient.finalize();
        debugLog(vpnProfile, "onDestroy,clear");
      }
      qyProxyClient = null;
      if (qyProxyServiceReceiver != null) {
        unregisterReceiver(qyProxyServiceReceiver);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  public void onLowMemory() {
    writeLog("onLowMemory()", true);
    super.onLowMemory();
  }

  @Override
  public void onRevoke() {
    try {
      for (String key : qyProxyProfiles.keySet()) {
        debugLog(qyProxyProfiles.get(key), "====>" + key + " onRevoke:" + getApplicationContext());
        if (!isVpnMode(key)) continue;
        try {
          PrefKeys.putString(getApplicationContext(), PrefKeys.VPN_FORCE_STOP, "YES");
        } catch (Exception ignore) {
        }
        cancelNotifications(key);
        triggerCallback(qyProxyProfiles.get(key), QyConnectionStatus.LEVEL_VPN_SYS_REVOKE, 0, 0, "VPN_REVOKE", 0, "VPN_REVOKE");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A sticky restart delivers a null intent and returns here, as does an intent without a
    // profile; in both cases the service is not restarted again.
    if (intent == null) return START_NOT_STICKY;
    cur_profile = (VpnProfile) intent.getSerializableExtra("profile");
    if (cur_profile == null) return START_NOT_STICKY;
    ensureLogFile(cur_profile);
    debugLog(cur_profile, "===init " + cur_profile.accFlag + " profile:" + cur_profile.nodeIp);
    // The first start creates the shared client and runs it on a new thread; later starts reuse
    // it.
    if (qyProxyClient == null) {
      debugLog(cur_profile, "====>" + "初始化ClientThread模块中...");
      qyProxyClient = new ProxyClientThread(this);
      Thread pThread = new Thread(qyProxyClient);
      pThread.start();
    } else {
      debugLog(cur_profile, "====>" + "已经初始化ClientThread模块了:" + qyProxyClient);
    }
    VpnProfile curVpnProfile = qyProxyProfiles.get(cur_profile.accFlag);
    // A flag that is already running is only logged. A new VPN-mode flag first posts the start
    // notification and stages routes, DNS and the optional cellular request; then every new flag
    // is started on the client and recorded.
    if (curVpnProfile == null) {
      if (isVpnMode(cur_profile.accFlag)) {
        DownloadDialogUtils.getInstance2().generateFirstStartNotification(getApplicationContext(), this::refreshNotificationAction);
        debugLog(cur_profile, "addRoute()");
        addVpnGatewayRoutes(cur_profile);
        debugLog(cur_profile, "addDns()");
        addDnsServers(cur_profile);
        debugLog(cur_profile, "runVpn()");
        if (cur_profile.autoDualChannel) {
          registerMobileNetwork(cur_profile);
        }
      }
      qyProxyClient.startAcc(cur_profile);
      qyProxyProfiles.put(cur_profile.accFlag, cur_profile);
    } else {
      debugLog(cur_profile, "====>" + "已经启动" + cur_profile.accFlag + "加速了");
    }
    saveAccFlags();
    // START_STICKY asks the system to recreate the service after it is killed, which leads to the
    // null-intent branch above.
    return START_STICKY;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Only logs, and keeps the superclass's result for rebinding.
    writeLog("onUnbind()", true);
    return super.onUnbind(intent);
  }

  @Override
  public void stopVpn(String accFlag, boolean isSendVpnExiting, String stopAccForReason) throws RemoteException {
    // Stops and cleans up the client session right away and removes notifications, then leaves the
    // final removal to the timer or to a direct stopServiceSelf call. A second stopVpn for the
    // same flag reuses the flag's existing Timer.
    mStopAccFlag = accFlag;
    debugLog(qyProxyProfiles.get(accFlag), "stopVpn isSendVpnExiting:" + isSendVpnExiting
      + ", stopAccForReason:" + stopAccForReason);
    if (qyProxyClient != null) {
      qyProxyClient.stop(accFlag);
      qyProxyClient.cleanup(accFlag);
    }
    cancelNotifications(accFlag);
    Timer stopAccTimer = stopAccTimers.get(accFlag);
    if (stopAccTimer == null) {
      stopAccTimer = new Timer();
      stopAccTimers.put(accFlag, stopAccTimer);
    }
    // The task acts on the flag passed to this call. It runs 2500 ms later with isTimeOut=true unless
    // stopServiceSelf cancels this timer first.
    stopAccTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          stopServiceSelf(accFlag, isSendVpnExiting, stopAccForReason, true);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, 2500L);
  }

  @Override
  public void stopServiceSelf(String accFlag, boolean isSendVpnExiting, String stopAccForReason, boolean isTimeOut) {
    // An empty accFlag falls back to the flag saved by the last stopVpn.
    String curAccFlag = TextUtils.isEmpty(accFlag) ? mStopAccFlag : accFlag;
    Timer stopAccTimer = TextUtils.isEmpty(curAccFlag) ? null : stopAccTimers.get(curAccFlag);
    writeLog("stopServiceSelf curAccFlag:" + accFlag + ";accFlag:" + curAccFlag, true);
    if (stopAccTimer != null) {
      stopAccTimer.cancel();
      stopAccTimers.remove(curAccFlag);
    }
    VpnProfile curVpnProfile = TextUtils.isEmpty(curAccFlag) ? null : qyProxyProfiles.get(curAccFlag);
    if (curVpnProfile == null) {
      writeLog("stopServiceSelf mProfile is empty, accFlag:" + curAccFlag, true);
      return;
    }
    debugLog(curVpnProfile, "stopServiceSelf isSendVpnExiting:" + isSendVpnExiting + ",mStopAccTimer:" + stopAccTimer
      + ",isTimeOut:" + isTimeOut + ",mProxyProfileMapSize:" + qyProxyProfiles.size()
      + ",stopAccForReason:" + stopAccForReason);
    if (isSendVpnExiting) {
      // The extra is "VPN_CLOSE_TIMEOUT" when the call came from the stopVpn timer, otherwise
      // "VPN_CLOSE".
      String extra = isTimeOut ? "VPN_CLOSE_TIMEOUT" : "VPN_CLOSE";
      triggerCallback(curVpnProfile, QyConnectionStatus.LEVEL_VPN_EXITING, 0, 0, extra, 0, extra);
    }
    if (curVpnProfile.autoDualChannel) {
      unregisterMobileNetwork(curVpnProfile);
    }
    qyProxyProfiles.remove(curAccFlag);
    qyProxyCallbacks.remove(curAccFlag);
    saveAccFlags();
    // Only when the last session is removed is the shared client destroyed and the service
    // stopped; otherwise the other flags keep running on it.
    if (qyProxyProfiles.isEmpty()) {
      qyProxyClient.destroy(curAccFlag);
      qyProxyClient.quit();
      qyProxyClient.finalize();
      qyProxyClient = null;
      stopSelf();
      debugLog(curVpnProfile, "====>" + curAccFlag + " stopService");
    } else {
      debugLog(curVpnProfile, "====>" + curAccFlag + " notStopService");
    }
  }

  @Override
  public void refreshNotification(String accFlag, Notification notification, int id, String channelId, String channelName
    , int importance, String description, boolean canBypassDnd, boolean allowBubbles, boolean showBadge) throws RemoteException {
    if (!isVpnMode(accFlag)) return;
    try {
      int notifyId;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String curChannelId = !TextUtils.isEmpty(channelId) ? channelId : getClass().getSimpleName() + "ChannelId";
        String curChannelName = !TextUtils.isEmpty(channelName) ? channelName : getClass().getSimpleName() + "ChannelName";
        int curImportance = importance > -1 ? importance : NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(curChannelId, curChannelName, curImportance);
        if (!TextUtils.isEmpty(description)) {
          channel.setDescription(description);
        }
        channel.setBypassDnd(canBypassDnd);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          channel.setAllowBubbles(allowBubbles);
        }
        channel.setShowBadge(showBadge);
        notifyId = id > 0 ? id : channel.hashCode();
        NotificationManager notificationManager = (NotificationManager) getSystemService(QyProxyService.this.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
      } else {
        notifyId = id > 0 ? id : notification.hashCode();
      }
      try {
        NotificationManager notificationManager = (NotificationManager) getSystemService(QyProxyService.this.NOTIFICATION_SERVICE);
        // A failed notify is only logged, and startForeground still runs with the same
        // notification.
        notificationManager.notify(notifyId, notification);
      } catch (Exception e) {
        writeLog("refreshNotificationBar notify err:" + e.getMessage(), true);
      }
      startForeground(notifyId, notification);
      PrefKeys.putInt(getApplicationContext(), "lastQyProxyNotifyId", notifyId);
    } catch (Exception e) {
      writeLog("refreshNotificationBar error:" + e.getMessage(), true);
    }
  }

  @Override
  public void onReserved(String accFlag) {}

  @Override
  public String getGw4Address(String accFlag) throws RemoteException {
    debugLog(qyProxyProfiles.get(accFlag), "getGw4Address,accFlag:" + accFlag);
    // Returns null without a client; otherwise it returns the VPN IPv4 address from the flag's
    // connect info.
    return qyProxyClient != null ? qyProxyClient.get_connect_info(accFlag).getVpnIpv4Address() : null;
  }

  @Override
  public void setConfigProcessing(String accFlag, String encryptConf) throws RemoteException {
    debugLog(qyProxyProfiles.get(accFlag), "setConfigProcessing,accFlag:" + accFlag);
    if (qyProxyClient != null) {
      // The client takes the configuration first and the flag second, the reverse of this method's
      // parameters.
      qyProxyClient.setConfigProcessing(encryptConf, accFlag);
    }
  }

  /**
   * Registered in onCreate and unregistered in onDestroy. Only the stop-service action stops the
   * service, and onDestroy then tears down every session once no client remains bound.
   */
  public class QyProxyServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String tmpAction = intent != null ? intent.getAction() : null;
      writeLog("AccProxyServiceReceiver==>onReceive:" + tmpAction, true);
      if (TextUtils.isEmpty(tmpAction)) return;
      if (tmpAction.equals("com.renvatec.libsdk.qyproxy.STOP_SERVICE")) {
        stopSelf();
      }
    }
  }
}
