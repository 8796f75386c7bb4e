/*
 * Runs the receiving side's wait for a sender. It turns Wi-Fi off and opens a hotspot under a
 * stored or newly built name. Once the hotspot reports enabled, it starts a thread that listens
 * for UDP datagrams on port 8011. Each datagram is either the sender's init hello, which gets a
 * JSON reply and is passed to the main thread, or a FileInfo entry appended to fileInfoList.
 * MyHandler then opens FileReceiverActivity with the sender's address and the collected list, or
 * shows a not-found hint after five minutes, and closeAndFinish and onDestroy tear the receiver,
 * timer and socket down.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.DialogUtils;
import app.utils.RandomUtils;
import com.gh.common.util.UserIconUtils;
import com.gh.common.view.RadarLayout;
import com.gh.gamecenter.R;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.kuaichuan.HotspotManager;
import com.gh.gamecenter.kuaichuan.IpPortInfo;
import com.gh.gamecenter.kuaichuan.WifiMgr;
import com.gh.gamecenter.receiver.WifiAPBroadcastReceiver;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReceiverWaitingActivity extends BaseActivity {

    @BindView(R.id.waiting_user_icon)
    SimpleDraweeView mUserIcon;

    @BindView(R.id.waiting_user_name)
    TextView mUserName;

    @BindView(R.id.waiting_user_status)
    TextView mUserStatus;

    @BindView(R.id.waiting_conn)
    TextView mWaitingConn;

    @BindView(R.id.waiting_radar_layout)
    RadarLayout mRadarLayout;

    @BindView(R.id.waiting_hint)
    TextView mWaitingHint;

    @BindView(R.id.waiting_gprs_hint)
    TextView mGPRSHint;

    @BindView(R.id.waiting_no_conn_hint)
    TextView mNoConnHint;

    /**
     * Set only in onDestroy; the listen loop checks it between datagrams, so a receive that is
     * already blocked ends through the socket closing.
     */
    private boolean receiveStopped;
    private List<FileInfo> fileInfoList;

    /**
     * Guards the hotspot broadcast so the listener thread starts once even if the enabled state is
     * reported again.
     */
    private boolean hotspotCreated;
    /**
     * Message 0 carries the sender's IpPortInfo and opens the transfer screen; message 1 is the
     * timeout.
     */
    private Handler handler = new MyHandler(this);
    private SharedPreferences prefs;
    private WifiAPBroadcastReceiver wifiApReceiver;
    private String hotspotName; // 热点名称
    /**
     * Passed on to FileReceiverActivity, and used on back press to turn Wi-Fi on again.
     */
    private boolean wifiWasOpen;
    private Runnable sendUdpTask;
    /**
     * Bound on the listener thread and closed from the main thread through closeSocket.
     */
    DatagramSocket socket;

    @Override
    public void onBackPressed() {
        // Tears down without calling the superclass, then calls applyHotspotConfig after the
        // readHotspotConfig made in onCreate, and re-enables Wi-Fi only if it was on at start.
        Utils.log("============onBackPressed");
        closeAndFinish();
        HotspotManager.applyHotspotConfig(getApplicationContext());
        if (wifiWasOpen) {
            WifiMgr.getInstance(this).enableWifi();
        }
    }

    @Override
    public boolean handleMenuItemClick(MenuItem item) {
        // Shows the hint dialog, then still lets the base class handle the item.
        if (item.getItemId() == R.id.menu_receive_hint) {
            showConnHint();
        }
        return super.handleMenuItemClick(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_waiting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationTitleRes(R.string.title_receive_waiting);
        setToolbarMenu(R.menu.menu_receive);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        hotspotCreated = false;
        receiveStopped = false;
        // Wi-Fi is switched off before the hotspot is enabled, and its earlier state is kept for
        // the back path and the next screen.
        wifiWasOpen = WifiMgr.getInstance(this).isWifiEnabled(); // 判断激活wifi前，手机的wifi是开还是关

        mUserName.setText(prefs.getString("user_name", "光环用户"));

        if (wifiWasOpen) {
            WifiMgr.getInstance(this).disableWifi();
        }
        mUserStatus.setText("正在初始化...");

        mRadarLayout.setUseRing(true);
        mRadarLayout.setColor(Color.WHITE);
        mRadarLayout.setCount(4);
        mRadarLayout.start();

        fileInfoList = new ArrayList<>();

        // The hotspot config is read first, and a running hotspot is stopped so that the one
        // enabled below uses this screen's name.
        HotspotManager.readHotspotConfig(getApplicationContext());
        if (HotspotManager.isHotspotEnabled(getApplicationContext())) {
            HotspotManager.disableHotspot(getApplicationContext());
        }

        // The first enabled report starts the UDP listener thread and switches the screen from
        // initializing to showing the hotspot name.
        wifiApReceiver = new WifiAPBroadcastReceiver() {
            @Override
            public void onWifiApEnabled() {
                if (!hotspotCreated) {
                    sendUdpTask = createSendUdpTask();
                    new Thread(sendUdpTask).start();

                    hotspotCreated = true;

                    mWaitingConn.setVisibility(View.VISIBLE);
                    mUserStatus.setText(Html.fromHtml(getString(R.string.create_hotspot, hotspotName)));
                    mWaitingHint.setVisibility(View.GONE);
                    mUserName.setVisibility(View.GONE);
                    mGPRSHint.setVisibility(View.VISIBLE);
                }
            }
        };

        IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");
        registerReceiver(wifiApReceiver, filter);

        HotspotManager.isHotspotEnabled(getApplicationContext());

        hotspotName = prefs.getString("hotspotName", null);

        // With no saved name, one is built as ghZS- plus one letter per index from RandomUtils
        // plus the icon number, then saved for later sessions; e.g. indexes 0 and 2 with icon 3
        // give ghZS-ac3.
        if (TextUtils.isEmpty(hotspotName)) {
            String everyLetter = "abcdefghijklmnopqrstuvwxyz";
            int[] indexs = RandomUtils.uniqueRandomInts(2, 25);
            hotspotName = "ghZS-";
            for (int index : indexs) {
                hotspotName += everyLetter.charAt(index);
            }
            // A stored 0 counts as unset, so a random icon is drawn and saved.
            int userIcon = prefs.getInt("default_user_icon", 0);
            if (userIcon == 0) {
                userIcon = RandomUtils.randomInt(8) + 1;
                prefs.edit().putInt("default_user_icon", userIcon).apply();
            }

            hotspotName += userIcon;

            prefs.edit().putString("hotspotName", hotspotName).apply();
        }

        // Here a missing icon falls back to 1; when a saved hotspot name exists, no icon is drawn
        // above.
        mUserIcon.setImageURI(UserIconUtils.getDefaultUserIconUri(prefs.getInt("default_user_icon", 1)));

        HotspotManager.enableHotspot(getApplicationContext(), hotspotName);
        // Message 1 fires after 300 × 1000 ms, five minutes, unless closeAndFinish or onDestroy
        // removes it first.
        handler.sendEmptyMessageDelayed(1, 300 * 1000);

        // The hint dialog opens by itself only on the first visit, then the flag is cleared.
        if (prefs.getBoolean("showConnHintReceiver", true)) {
            showConnHint();
            prefs.edit().putBoolean("showConnHintReceiver", false).apply();
        }
    }

    /**
     * Any exception, including the one a blocked receive throws when closeSocket runs, ends the
     * thread with a log entry.
     */
    private Runnable createSendUdpTask() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    listenForFileList(8011);
                } catch (Exception e) {
                    Utils.log("发送UDP消息到 文件发送方 异常" + e.toString());
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Unregisters and nulls the receiver so onDestroy won't unregister it twice, and closes the
     * socket to stop the listener before finishing.
     */
    private void closeAndFinish() {
        mRadarLayout.stop();
        handler.removeMessages(1);
        try {
            if (wifiApReceiver != null) {
                unregisterReceiver(wifiApReceiver);
                wifiApReceiver = null;
            }
        } catch (Exception e) {
            Utils.log("接收方d等待连接异常-关闭广播");
            e.printStackTrace();
        }
        closeSocket();
        finish();
    }

    // 提示用户如何连接wifi热点
    private void showConnHint() {
        DialogUtils.showAlertDialog(this, "请告诉你的好友这样操作：",
                "1.打开光环助手，点击左上角“↓”\n2.点击右上方的“免流量传送” \n3.点击“我要发送”",
                "确定", null, null, null);
    }


    private void listenForFileList(int port) throws Exception {
        String localIpAddress = WifiMgr.getInstance(this).getIpAddress();
        Utils.log("开启 文件接收方 通信服务 " + localIpAddress);

        int connCount = 0;
        while (localIpAddress.equals("0.0.0.0") && connCount < 10) {
            Thread.sleep(1000);
            localIpAddress = WifiMgr.getInstance(this).getIpAddress();
            ++connCount;
        }

        // The socket is created unbound so address reuse can be set before it binds to the port on
        // all local addresses.
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            InetSocketAddress socketAddress = new InetSocketAddress(port);
            socket.bind(socketAddress);
        }
        // One 1024-byte buffer serves every datagram, so a longer datagram is cut to that length;
        // getLength limits the text to the current packet.
        byte[] buf = new byte[1024];
        Utils.log("接收接受信息 ");

        while (!receiveStopped) {
            DatagramPacket pack = new DatagramPacket(buf, buf.length);
            socket.receive(pack);
            String text = new String(pack.getData(), 0, pack.getLength()).trim();
            InetAddress remoteIP = pack.getAddress();
            int remotePort = pack.getPort();
            Utils.log("接收信息中。。。" + text);

            // The hello is answered with a JSON object keyed MSG_FILE_RECEIVER_INIT_SUCCESS that
            // holds this user's name, sent to the packet's own address and port. It is then parsed
            // for the sender's name and UserIcon, and a malformed hello throws out of the loop.
            if (text != null && text.contains("MSG_FILE_RECEIVER_INIT")) {
                Utils.log("接收方初始化完毕准备进去传输页面 并回馈消息给发送者" + remoteIP);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("MSG_FILE_RECEIVER_INIT_SUCCESS", prefs.getString("user_name", "光环用户"));
                byte[] sendText = jsonObject.toString().getBytes("UTF-8");

                //构建一个数据包
                DatagramPacket sendPack = new DatagramPacket(sendText, sendText.length, remoteIP, remotePort);
                socket.send(sendPack);

                // UI work and navigation happen on the main thread through the handler.
                Message message = new Message();
                message.what = 0;
                jsonObject = new JSONObject(text);
                message.obj = new IpPortInfo(remoteIP, remotePort, jsonObject.getString("MSG_FILE_RECEIVER_INIT"), prefs.getString("user_name", "光环用户"), jsonObject.getInt("UserIcon"));
                handler.sendMessage(message);
            } else if (text != null) {
                Utils.log("保存文件列表数据" + text);
                addFileInfo(text);
            }

        }
    }

    private void closeSocket() {
        // Closing makes a receive blocked on the listener thread throw, which ends that thread.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Holds the activity weakly so the pending five-minute message does not keep a closed activity
     * in memory; messages that arrive after it is gone are dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReceiverWaitingActivity activity = (ReceiverWaitingActivity) activityWeakReference.get();
            if (activity == null)
                return;
            if (msg.what == 0) { // 用于跳转
                // A hello can arrive before any file entry; with an empty list this only toasts,
                // and the loop keeps listening for another hello.
                if (activity.fileInfoList.size() == 0) {
                    Utils.toast(activity, "接收异常：：ReceiverWaitingActivity");
                    return;
                }
                // The whole file list goes in as the single element of an outer list.
                ArrayList list = new ArrayList<>();
                list.add(activity.fileInfoList);
                IpPortInfo pair = (IpPortInfo) msg.obj;
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_IP_PORT_INFO", pair);
                bundle.putParcelableArrayList("KEY_IP_FILE_INFO", list);
                bundle.putBoolean("isOpenWifi", activity.wifiWasOpen);
                Intent intent = new Intent(activity, FileReceiverActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // The receiver screen is started before this one tears down its socket and
                // receiver.
                activity.closeAndFinish();
            } else if (msg.what == 1) { // 设置时间限制，时间过后还是收不到消息，就提示没找到
                activity.mNoConnHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addFileInfo(String text) {
        FileInfo fileInfo = FileInfo.fromJson(text);
        // Entries that fail to parse or have no file path are skipped.
        if (fileInfo != null && fileInfo.getFilePath() != null) {
            fileInfoList.add(fileInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        receiveStopped = true; // 这个变量是为了确保udp终止
        // Null removes every pending message and callback, the timeout included.
        handler.removeCallbacksAndMessages(null);
        // The receiver is still registered only if closeAndFinish did not run; unregister errors
        // are printed and ignored.
        if (wifiApReceiver != null) {
            try {
                unregisterReceiver(wifiApReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            wifiApReceiver = null;
        }
        closeSocket();
    }

    @Override
    public int getNavigationIconRes() {
        return R.drawable.ic_filereceive_back;
    }
}
