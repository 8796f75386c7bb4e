/*
 * Runs the receiving side of a hotspot transfer handshake: it switches Wi-Fi off, creates a Wi-Fi
 * hotspot under a stored name, and when the hotspot-enabled broadcast arrives starts a background
 * thread listening for UDP datagrams on port 8011. Datagrams other than the init message are
 * parsed into the pending file list. The init message gets a JSON reply with the local user name
 * and is passed through MyHandler to the main thread, which opens FileReceiverActivity with the
 * collected files and then closes this screen. A delayed message shows a no-connection hint after
 * five minutes.
 */
package com.gh.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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
     * 是否打开了wifi
     */
    private boolean wifiOpened;
    /**
     * Set to null after it is unregistered in stopWaiting and onDestroy, so their null checks skip
     * a second unregister on that path.
     */
    private WifiAPBroadcastReceiver apReceiver;
    private SharedPreferences preferences;

    /**
     * Guards the hotspot-enabled callback so that only the first broadcast after onCreate starts
     * the UDP thread and switches the UI to the waiting-for-connection state.
     */
    private boolean apStarted;
    private Runnable sendTask;
    /**
     * UDP socket
     */
    DatagramSocket socket;
    /**
     * 要传输的Files列表
     */
    private List<FileInfo> fileInfos;
    /**
     * Set in onDestroy; the UDP loop checks it only between datagrams and leaves once it is true.
     */
    private boolean destroyed;

    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * UDP thread are handled there: what 0 carries the sender's IpPortInfo, what 1 is the
     * five-minute timeout.
     */
    private Handler handler = new MyHandler(this);

    /**
     * 热点名称
     */
    private String hotspotName;

    @NonNull
    public static Intent newIntent(Context context) {
        return new Intent(context, ReceiverWaitingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_waiting;
    }

    /**
     * Restores the device: unregisters the hotspot receiver, stops waiting (which also closes the
     * socket and finishes), shuts the hotspot, and turns Wi-Fi back on only if it was on when
     * onCreate ran.
     */
    @Override
    public boolean releaseResources() {

        // 回复状态
        unregisterReceiver(apReceiver);
        stopWaiting();

        HotspotManager.closeWifiAp(getApplicationContext());
        if (wifiOpened) {
            WifiMgr.getInstance(ReceiverWaitingActivity.this).openWifi();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_receive, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_button);
        // The click listener goes on the text view inside the item's action view, so tapping it
        // reopens the same help dialog shown on first use.
        TextView menuButton = (TextView) menuItem.getActionView().findViewById(R.id.tv_menu_receive);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpDialog();
            }
        });
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle(R.string.title_receive_waiting, android.R.color.white);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        apStarted = false;
        destroyed = false;

        // The Wi-Fi state is recorded before it is switched off, so releaseResources and
        // FileReceiverActivity (through the isOpenWifi extra) can switch it back on.
        wifiOpened = WifiMgr.getInstance(this).isWifiEnabled();
        // 用户名
        mUserName.setText(preferences.getString("user_name", "光环用户"));
        if (wifiOpened) {
            WifiMgr.getInstance(ReceiverWaitingActivity.this).closeWifi();
        }

        mUserStatus.setText("正在初始化...");
        mRadarLayout.setUseRing(true);
        mRadarLayout.setColor(Color.WHITE);
        mRadarLayout.setCount(4);
        mRadarLayout.start();

        // Filled from the UDP thread by addFileInfo and read on the main thread when the init
        // message is handled.
        fileInfos = new ArrayList<>();
        HotspotManager.init(getApplicationContext());
        // 检测是否打开热点
        if (HotspotManager.isWifiApEnabled(getApplicationContext())) {
            // A hotspot that is already on is turned off before this screen creates its own one
            // further down.
            HotspotManager.disable(getApplicationContext());
        }

        apReceiver = new WifiAPBroadcastReceiver() {
            @Override
            public void onWifiApEnabled() {
                // 热点状态（启动）
                if (!apStarted) {
                    // The new thread stays in receiveOnPort until the socket is closed or
                    // destroyed is set; apStarted, set right after, stops a repeated broadcast
                    // from starting a second listener.
                    sendTask = createSendTask();
                    new Thread(sendTask).start();
                    apStarted = true;
                    mWaitingConn.setVisibility(View.VISIBLE);
                    mUserStatus.setText(Html.fromHtml(getString(R.string.create_hotspot, hotspotName)));
                    mWaitingHint.setVisibility(View.GONE);
                    mUserName.setVisibility(View.GONE);
                    mGPRSHint.setVisibility(View.VISIBLE);


                }
            }
        };

        // Registered before createWifiAp is called below, so the enabled-state broadcast that call
        // leads to reaches apReceiver.
        IntentFilter intentFilter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");
        registerReceiver(apReceiver, intentFilter);


        HotspotManager.isWifiApEnabled(getApplicationContext());

        hotspotName = preferences.getString("hotspotName", null);
        // 首次使用时随机生成热点名称并保存
        if (TextUtils.isEmpty(hotspotName)) {
            // Each returned index picks a lowercase letter, and the icon number is appended; for
            // example indices {0, 2} and icon 3 give "ghZS-ac3", which is then saved and reused on
            // later visits.
            int[] array = RandomUtils.getRandomArray(2, 25);
            hotspotName = "ghZS-";
            for (int i : array) {
                hotspotName += new String("abcdefghijklmnopqrstuvwxyz").charAt(i);
            }
            // When no icon number is stored yet, one is drawn from RandomUtils.nextInt(8) + 1 and
            // saved; the same number ends the hotspot name and selects the avatar below.
            int value = preferences.getInt("default_user_icon", 0);
            if (value == 0) {
                value = RandomUtils.nextInt(8) + 1;
                preferences.edit().putInt("default_user_icon", value).apply();
            }
            hotspotName += value;

            preferences.edit().putString("hotspotName", hotspotName).apply();
        }
        // The fallback 1 is used only if no icon number was ever saved, which can happen when a
        // stored hotspot name skipped the block above.
        mUserIcon.setImageURI(UserIconUtils.getUserIcon(preferences.getInt("default_user_icon", 1)));

        // Starting the hotspot is what eventually fires apReceiver.onWifiApEnabled and starts the
        // listener.
        HotspotManager.createWifiAp(getApplicationContext(), hotspotName);

        // 超时提示
        handler.sendEmptyMessageDelayed(1, 300000);
        // The help dialog opens automatically only on the first visit; the flag is then stored as
        // false and later the dialog appears only from the menu button.
        if (preferences.getBoolean("showConnHintReceiver", true)) {
            showHelpDialog();
            preferences.edit().putBoolean("showConnHintReceiver", false).apply();
        }
    }

    /**
     * 进入界面后创建UDP线程
     */
    private Runnable createSendTask() {
        // Any exception ends the thread after being logged, including the one receive throws when
        // closeSocket closes the socket under it.
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // 接收对方的信息 API
                    receiveOnPort(8011);
                } catch (Exception e) {
                    Utils.log("发送UDP消息到 文件发送方 异常" + e.toString());
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 停止等待并关闭页面
     */
    private void stopWaiting() {
        // Called on success from MyHandler and from releaseResources; closing the socket here
        // makes the blocked receive on the UDP thread return with an exception before the activity
        // finishes.
        mRadarLayout.stop();

        // 取消消息
        handler.removeMessages(1);
        // 关闭广播
        try {
            if (apReceiver != null) {
                unregisterReceiver(apReceiver);
                apReceiver = null;
            }
        } catch (Exception e) {
            Utils.log("接收方d等待连接异常-关闭广播");
            e.printStackTrace();
        }

        closeSocket();
        finish();
    }

    /**
     * 对话框
     */
    private void showHelpDialog() {
        DialogUtils.showHintDialog(this, "请告诉你的好友这样操作：", "1.打开光环助手，点击左上角“↓”\n" +
                "2.点击右上方的“免流量传送” \n" +
                "3.点击“我要发送”", "确定");
    }

    /**
     * 接收对方的信息
     */
    private void receiveOnPort(int port) throws Exception {

        String localIp = WifiMgr.getInstance(this).getLocalIpAddress();
        Utils.log("开启 文件接收方 通信服务 " + localIp);

        int number = 0;
        while (localIp.equals("0.0.0.0") && number < 10) {
            Thread.sleep(1000);
            localIp = WifiMgr.getInstance(this).getLocalIpAddress();
            number++;
        }


        // Constructed unbound with null so SO_REUSEADDR can be set before bind; the socket is then
        // kept and reused until closeSocket clears it.
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
        }

        // One 1024-byte buffer is reused for every datagram; longer datagrams are cut to that
        // size, and each payload is copied out with getLength before the next receive overwrites
        // it.
        byte[] bufferIn = new byte[1024];

        DatagramPacket packetIn;

        Utils.log("接收接受信息 ");

        while (destroyed == false) {
            packetIn = new DatagramPacket(bufferIn, bufferIn.length);

            socket.receive(packetIn);
            String data = new String(packetIn.getData(), 0, packetIn.getLength()).trim();
            InetAddress host = packetIn.getAddress();
            int sendPort = packetIn.getPort();
            Utils.log("接收信息中。。。" + data);

            // Any datagram containing the init key counts as the handshake and everything else is
            // tried as a FileInfo, so the sender has to send its file list first; with an empty
            // list MyHandler only shows a toast.
            if (data != null && data.contains("MSG_FILE_RECEIVER_INIT")) {
                Utils.log("接收方初始化完毕准备进去传输页面 并回馈消息给" + "发送者" + host);
                String outputData = "";
                //回执我的用户名 UDP
                JSONObject receiverInfo = new JSONObject();

                // The reply is a JSON object whose single key MSG_FILE_RECEIVER_INIT_SUCCESS holds
                // the local user name, sent back to the datagram's source address and port.
                receiverInfo.put("MSG_FILE_RECEIVER_INIT_SUCCESS", preferences.getString("user_name", "光环用户"));
                outputData = receiverInfo.toString();
                byte[] bufferOut = outputData.getBytes("UTF-8");
                DatagramPacket packetOut = new DatagramPacket(bufferOut, bufferOut.length, host, sendPort);
                socket.send(packetOut);

                //通知Activity初始化完毕，可以传输文件
                Message msg = new Message();
                msg.what = 0;

                // The init datagram must be a JSON object with a string MSG_FILE_RECEIVER_INIT and
                // an int UserIcon; otherwise getString or getInt throws JSONException, which ends
                // the listening thread.
                JSONObject json = new JSONObject(data);

                // Arguments are the sender's address and port, the sender's name from the init
                // message, the local user name and the sender's icon number.
                IpPortInfo ipPortInfo = new IpPortInfo(host, sendPort
                        , json.getString("MSG_FILE_RECEIVER_INIT")
                        , preferences.getString("user_name", "光环用户")
                        , json.getInt("UserIcon"));
                msg.obj = ipPortInfo;

                handler.sendMessage(msg);

            } else {
                if (data != null) {
                    // 保存该ui的一条数据
                    Utils.log("保存文件列表数据" + data);
                    addFileInfo(data);
                }
            }
        }

    }

    /**
     * 释放socket
     */
    private void closeSocket() {
        // Nulling the field makes repeated calls do nothing and lets a later receiveOnPort create
        // a fresh socket.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }


    /**
     * 保存传输的数据
     */
    private void addFileInfo(String ui) {
        // Datagrams that fromJson turns into null, or whose FileInfo has no file path, are dropped
        // without notice.
        FileInfo fileInfo = FileInfo.fromJson(ui);
        if (fileInfo != null && fileInfo.getFilePath() != null) {
            fileInfos.add(fileInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Drops the pending five-minute timeout and any queued init message so MyHandler does not
        // act after teardown.
        handler.removeCallbacksAndMessages(null);
        if (apReceiver != null) {
            try {
                unregisterReceiver(apReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            apReceiver = null;
        }
        closeSocket();
    }

    /**
     * 静态内部类，不会影响外部类的gc回收
     */
    static class MyHandler extends Handler {
        /**
         * Holds the activity weakly; once it is collected, queued messages are ignored.
         */
        private WeakReference<Activity> activityRef;

        MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast means this handler only works when built with a ReceiverWaitingActivity.
            ReceiverWaitingActivity activity = (ReceiverWaitingActivity) activityRef.get();

            if (activity != null) {
                // 准备工作OK了，进入到传输页面了
                if (msg.what == 0) {
                    // An init message that arrives before any file entry leaves the user on this
                    // screen with a toast, and no later init is acted on unless another datagram
                    // arrives.
                    if (activity.fileInfos.size() == 0) {
                        Utils.toast(activity, "接收异常：：ReceiverWaitingActivity");
                        return;
                    }

                    // The file list is wrapped as the single element of an outer list, so the
                    // KEY_IP_FILE_INFO extra holds one item, the list itself.
                    ArrayList data = new ArrayList();
                    data.add(activity.fileInfos);
                    IpPortInfo ipPortInfo = (IpPortInfo) msg.obj;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_IP_PORT_INFO", ipPortInfo);
                    bundle.putParcelableArrayList("KEY_IP_FILE_INFO", data);
                    bundle.putBoolean("isOpenWifi", activity.wifiOpened);

                    Intent intent = new Intent(activity, FileReceiverActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                    // Runs after startActivity so the receiver screen is already launched when
                    // this one unregisters its receiver, closes the socket and finishes.
                    activity.stopWaiting(); // 关闭页面
                } else if (msg.what == 1) {
                    // Timeout only reveals the no-connection hint; waiting and the hotspot
                    // continue.
                    activity.mNoConnHint.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
