/*
 * Scans Wi-Fi for nearby receivers' hotspots, shows up to four of them as tappable avatars, and on
 * a tap joins that hotspot and runs a UDP handshake with its gateway before opening
 * FileSenderActivity. Nothing starts until location permission is granted; onPermissionsGranted
 * then turns off the local hotspot, enables Wi-Fi and starts a MyHandler loop in which message 0
 * refreshes the list every 2 seconds while isConnecting is false. connectToReceiver sets
 * isConnecting, schedules message 2 as a 30-second timeout, and runs the handshake on a background
 * thread that shares socket, isStopped and isConnecting with the UI thread. A success reply plays
 * the launch animation, whose end opens the sender screen; a failure or the timeout closes the
 * socket and resumes scanning.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.UserIconUtils;
import com.gh.common.view.RadarView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareGhActivity;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.kuaichuan.HotspotManager;
import com.gh.gamecenter.kuaichuan.WifiMgr;
import com.gh.gamecenter.kuaichuan.WifiUtils;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择接收方的页面
 */

public class ChooseReceiverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.choosereceiver_user1) LinearLayout choosereceiver_user1;
    @BindView(R.id.choosereceiver_user2) LinearLayout choosereceiver_user2;
    @BindView(R.id.choosereceiver_user3) LinearLayout choosereceiver_user3;
    @BindView(R.id.choosereceiver_user4) LinearLayout choosereceiver_user4;
    @BindView(R.id.choosereceiver_user1_name) TextView choosereceiver_user1_name;
    @BindView(R.id.choosereceiver_user2_name) TextView choosereceiver_user2_name;
    @BindView(R.id.choosereceiver_user3_name) TextView choosereceiver_user3_name;
    @BindView(R.id.choosereceiver_user4_name) TextView choosereceiver_user4_name;
    @BindView(R.id.choosereceiver_radar) RadarView mRadarView;
    @BindView(R.id.scan_user) TextView mScanUser;
    @BindView(R.id.scan_user_des) TextView mScanUserDes;
    @BindView(R.id.scan_hint) TextView mScanHint;

    @BindView(R.id.choosereceiver_roket_anim) RelativeLayout mRoketAnimRl;
    @BindView(R.id.choosereceiver_ready_rl) RelativeLayout mRoketRl;
    @BindView(R.id.choosereceiver_roket_anim_bottom) LinearLayout mRoketAnimBottom;
    @BindView(R.id.choosereceiver_roket_anim_top) ImageView mRoketTop;
    @BindView(R.id.choosereceiver_roket_left) ImageView mRoketAnimLeft;
    @BindView(R.id.choosereceiver_roket_right) ImageView mRoketAnimRight;

    @BindView(R.id.choosereceiver_user1_icon) SimpleDraweeView userIcon1;
    @BindView(R.id.choosereceiver_user2_icon) SimpleDraweeView userIcon2;
    @BindView(R.id.choosereceiver_user3_icon) SimpleDraweeView userIcon3;
    @BindView(R.id.choosereceiver_user4_icon) SimpleDraweeView userIcon4;

    /**
     * Filtered hotspots from the last refresh. Entry i is shown in avatar slot i, so
     * connectToReceiver(index) reads the entry behind the tapped slot; both run on the UI thread,
     * so a refresh cannot interleave with a tap.
     */
    private List<ScanResult> scanResults;
    private Handler handler = new MyHandler(this);
    /**
     * Set true only in onDestroy; the handshake thread checks it between received packets and in
     * its error path, where it suppresses the restart of scanning.
     */
    private boolean isStopped;//控制UDP接收循环是否结束的开关
    /**
     * Created by the handshake thread and closed by closeSocket on the UI thread; closing it
     * releases local port 8011 and makes a blocked receive throw.
     */
    private DatagramSocket socket;
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};//设置需要的手机权限

    /**
     * Starts at 1 and is overwritten by the tapped SSID's last character when that parses as a
     * number; it is passed on as "usericon" in userMap.
     */
    private int userIconIndex;//所选用户的头像索引
    /**
     * Also gates the refresh loop: message 0 does nothing while this is true. closeSocket sets it,
     * so refreshes stay stopped until something resets it.
     */
    private boolean isConnecting; // 正在连接,防止点击两次以上
    private SharedPreferences preferences; //基本配置存储
    private View normalToolbarContainer;//标题栏容器
    private ScaleAnimation rocketScaleAnim;//火箭闪烁缩放动画
    private TranslateAnimation rocketTranslateAnim;//向上的平移动画

    /**
     * Created in a field initializer on the UI thread, so it handles messages there. It holds the
     * activity weakly so queued delayed messages do not keep a finished activity alive. Message 0
     * is the periodic refresh and message 2 is the connection timeout.
     */
    static class MyHandler extends Handler {

        private WeakReference<Activity> activityRef;

        MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseReceiverActivity activity = (ChooseReceiverActivity) activityRef.get();
            if (activity != null) {
                // removeMessages before rescheduling keeps at most one pending refresh, even when
                // 0 is also sent from the handshake paths. While connecting, the message is
                // dropped and not rescheduled, so the loop stops until another 0 is sent.
                if (msg.what == 0 && !activity.isConnecting) {
                    activity.updateUserList();
                    removeMessages(0);
                    sendEmptyMessageDelayed(0, 2000);
                } else if (msg.what == 2) {
                    activity.closeSocket();
                    activity.isConnecting = false;
                    sendEmptyMessage(0);
                    activity.showConnectFailed();
                }
            }
        }
    }

    /**
     * The extra forces the hint dialog even after the first-run preference has been cleared.
     */
    public static Intent newIntent(Context context, boolean showConnHintDialog) {
        Intent intent = new Intent(context, ChooseReceiverActivity.class);
        intent.putExtra("showConnHintDialog", showConnHintDialog);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.title_choose_activity);
        setToolbarMenu(R.menu.menu_receive);

        normalToolbarContainer = findViewById(R.id.normal_toolbar_container);

        //初始化参数设置
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Wi-Fi setup and the refresh loop wait for onPermissionsGranted; onPermissionsDenied
        // closes the screen instead. The request code is only passed through to those callbacks.
        EasyPermissions.requestPermissions(this, "传输文件需要定位权限", 38183, locationPermissions);//请求定位权限
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        userIconIndex = 1;
        mRadarView.setSearching(true);
        mScanHint.setText(Html.fromHtml(this.getString(R.string.kc_scan_hint)));

        isConnecting = false;
        isStopped = false;

        //关闭热点
        if (HotspotManager.isHotspotEnabled(getApplicationContext())) {
            HotspotManager.disableHotspot(getApplicationContext());
        }

        //开启Wifi
        if (!WifiMgr.getInstance(this).isWifiEnabled()) {
            WifiMgr.getInstance(this).enableWifi();
        }

        updateUserList();//更新用户
        // From here on, message 0 reschedules itself every 2 seconds.
        handler.sendEmptyMessageDelayed(0, 2000);// 开启handler刷新

        // The preference defaults to true, so the dialog shows on the first run and the flag is
        // then written false. Later runs show it only when the intent extra is true. For example,
        // a second launch with the extra false shows no dialog.
        boolean showConnHintDialog = preferences.getBoolean("showConnHintDialog", true);
        if (showConnHintDialog || (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("showConnHintDialog"))) {
            if (showConnHintDialog) {
                preferences.edit().putBoolean("showConnHintDialog", false).apply();
            }
            showReceiveHintDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        toast("请授予定位权限");
        finish();
    }

    @Override
    public boolean handleMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_receive_hint) {
            showReceiveHintDialog();
        }

        return super.handleMenuItemClick(item);
    }

    //我要接受提示
    private void showReceiveHintDialog() {
        DialogUtils.showAlertDialog(this, "请告诉你的好友这样操作：", "1.打开光环助手，点击左上角“↓” \n2.点击右上方的“免流量传送” \n3.点击“我要接收”", "确定", null, null, null);
    }

    //更新扫描的用户
    private void updateUserList() {
        // The heading is based on the previous scan's results, because the new scan is only read
        // further down.
        if (scanResults != null && scanResults.size() > 0) {
            mScanUser.setText("点击头像开始发送");
            mScanUserDes.setVisibility(View.GONE);
        } else {
            mScanUserDes.setVisibility(View.VISIBLE);
            mScanUser.setText("正在寻找周围的小伙伴...");
        }

        if (scanResults != null) {
            scanResults.clear();
        }

        //可见设置
        choosereceiver_user1.setVisibility(View.GONE);
        choosereceiver_user2.setVisibility(View.GONE);
        choosereceiver_user3.setVisibility(View.GONE);
        choosereceiver_user4.setVisibility(View.GONE);

        choosereceiver_user1.setEnabled(true);
        choosereceiver_user2.setEnabled(true);
        choosereceiver_user3.setEnabled(true);
        choosereceiver_user4.setEnabled(true);

        WifiMgr.getInstance(this).scan();
        scanResults = WifiMgr.getInstance(this).getScanResults();
        Utils.log("======WifiCount::" + scanResults.size());

        // The loop below treats a null result as no receivers and leaves all slots hidden.
        scanResults = WifiUtils.filterScanResults(scanResults);
        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult result = scanResults.get(i);
                Utils.log(i + "=====" + result.SSID);

                // SSID的最后一位是头像序号
                int usericon = 1;
                try {
                    usericon = Integer.parseInt(result.SSID.substring(result.SSID.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the first four results get a slot. Any further results stay in scanResults
                // but cannot be tapped.
                switch (i) {
                    case 0:
                        choosereceiver_user1.setVisibility(View.VISIBLE);
                        choosereceiver_user1_name.setText(result.SSID);
                        choosereceiver_user1.setOnClickListener(this);
                        userIcon1.setImageURI(UserIconUtils.getUserIcon(usericon));
                        break;
                    case 1:
                        choosereceiver_user2.setVisibility(View.VISIBLE);
                        choosereceiver_user2_name.setText(result.SSID);
                        choosereceiver_user2.setOnClickListener(this);
                        userIcon2.setImageURI(UserIconUtils.getUserIcon(usericon));
                        break;
                    case 2:
                        choosereceiver_user3.setVisibility(View.VISIBLE);
                        choosereceiver_user3_name.setText(result.SSID);
                        choosereceiver_user3.setOnClickListener(this);
                        userIcon3.setImageURI(UserIconUtils.getUserIcon(usericon));
                        break;
                    case 3:
                        choosereceiver_user4.setVisibility(View.VISIBLE);
                        choosereceiver_user4_name.setText(result.SSID);
                        choosereceiver_user4.setOnClickListener(this);
                        userIcon4.setImageURI(UserIconUtils.getUserIcon(usericon));
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        mRadarView.setSearching(false);
        // isStopped is read only between received packets, so closing the socket ends a blocked
        // receive. isConnecting=true blocks any further refresh. Removing callbacks drops the
        // pending refresh and timeout messages.
        isStopped = true;
        isConnecting = true;
        handler.removeCallbacksAndMessages(null);
        closeSocket();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The slot position maps to the scanResults index assigned in updateUserList.
        if (view == choosereceiver_user1) {
            connectToReceiver(0);
        } else if (view == choosereceiver_user2) {
            connectToReceiver(1);
        } else if (view == choosereceiver_user3) {
            connectToReceiver(2);
        } else if (view == choosereceiver_user4) {
            connectToReceiver(3);
        }
    }

    @OnClick(R.id.scan_hint)
    public void onScanHintListener() {
        startActivity(ShareGhActivity.newIntent(this));
    }

    //连接到接收方
    private void connectToReceiver(int index) {
        // Blocks repeated taps, and also taps after onDestroy or closeSocket, since both leave
        // this true.
        if (isConnecting) {
            return;
        }

        startRocketAnimation();
        // 30-second timeout. It is cancelled on the wrong-gateway path in handshakeWithHost and by
        // playLaunchAnimation on success.
        handler.sendEmptyMessageDelayed(2, 30000);

        Utils.log("======开始连接热点");
        mScanUser.setText("开始连接对方设备...");

        isConnecting = true;
        ScanResult result = scanResults.get(index);
        String SSID = result.SSID;

        //连接到热点
        WifiMgr.getInstance(this).enableWifi();
        WifiMgr.getInstance(this).connect(WifiMgr.createConfiguration(SSID, null, 1));

        try {
            // This uses the same last-character parse as the list. On failure userIconIndex keeps
            // its previous value, which starts at 1.
            this.userIconIndex = Integer.parseInt(SSID.substring(SSID.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //向接收方发送
        String ip = WifiMgr.getInstance(this).getGateway();
        // The gateway read right after connect may not be available yet; handshakeWithHost polls
        // it again on the worker thread.
        startHandshakeAsync(ip);
    }

    @Override
    public boolean canGoBack() {
        // Releases the socket and drops the shared selected-file list. closeSocket also sets
        // isConnecting, which stops further refreshes.
        closeSocket();
        // 移除全局变量的选择文件
        HaloApp.removeCache("FileInfo");
        return false;
    }

    //连接UDP
    private void startHandshakeAsync(final String ip) {
        // Runs on its own thread because the handshake sleeps and blocks in receive. Any exception,
        // including receive on a socket closed by closeSocket, resets isConnecting and restarts
        // polling unless the activity is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    handshakeWithHost(ip);
                } catch (Exception e) {
                    if (!isStopped) {
                        isConnecting = false;
                        handler.sendEmptyMessage(0);
                    }
                    Utils.log("UDP通信异常--startFileSenderServer" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //发送通信的数据
    private void handshakeWithHost(String ip) throws Exception {
        //等待获取网关地址
        int retryTimes = 0;
        // Polls up to 10 times at 1-second intervals, so about 10 seconds at most, while the
        // gateway still equals the value compared here.
        while (ip.equals("0.0.0.0") && retryTimes < 10) {
            retryTimes++;
            Thread.sleep(1000);
            ip = WifiMgr.getInstance(this).getGateway();
        }

        int checkTimes = 0;
        // Then makes up to 10 further checks 500 ms apart, about 5 seconds. The code continues
        // whatever the outcome, and the later gateway comparison decides failure.
        while (!WifiUtils.isAddressReady(ip) && checkTimes < 10) {
            checkTimes++;
            Thread.sleep(500);
        }

        // A socket still open from an earlier attempt is reused. Address reuse has to be set
        // before binding, which is why the socket is created unbound. Both ends use port 8011.
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8011));
        }
        byte[] buffer = new byte[1024];

        Utils.log("=====ip::" + ip);
        // Any other gateway counts as failure: cancel the timeout, resume scanning, and show the
        // failure through post, because this code runs on the worker thread.
        if (!"192.168.43.1".equals(ip)) {
            handler.removeMessages(2);
            isConnecting = false;
            handler.sendEmptyMessage(0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showConnectFailed();
                }
            });
            return;
        }

        InetAddress address = InetAddress.getByName(ip);
        // The file list is sent first, one datagram per FileInfo, and the init command follows.
        sendFileList(8011, address);//向接收端发送待传输的文件列表

        JSONObject sender = new JSONObject();
        // The init command carries the sender's name under MSG_FILE_RECEIVER_INIT and an icon
        // number; the defaults apply when the preferences hold neither.
        sender.put("MSG_FILE_RECEIVER_INIT", preferences.getString("user_name", "光环用户"));
        sender.put("UserIcon", preferences.getInt("default_user_icon", 1));

        byte[] requestBuffer = sender.toString().getBytes("UTF-8");
        DatagramPacket packet = new DatagramPacket(requestBuffer, requestBuffer.length, address, 8011);
        socket.send(packet); //发送发送端准备发送的命令


        // receive has no timeout here, so this loop ends only on a success reply, on a close by
        // closeSocket (receive throws), or when isStopped is seen between packets. Replies without
        // the success key are skipped.
        while (!isStopped) {
            DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
            socket.receive(dp);
            // Only dp.getLength() bytes are decoded, so leftover bytes from a longer earlier
            // packet in the shared buffer are ignored. The decoding uses the platform default
            // charset.
            String string = new String(dp.getData(), 0, dp.getLength()).trim();//获取接收的内容
            Utils.log("ChooseReceiverActivity:: 接收UDP请求" + string);

            if (!string.contains("MSG_FILE_RECEIVER_INIT_SUCCESS")) continue;

            // A reply that contains the key but is not valid JSON throws here, which ends the
            // handshake through the catch in startHandshakeAsync.
            JSONObject result = new JSONObject(string);
            Utils.log("ChooseReceiverActivity:: 收到UDP请求::SUCCESS=" + result.getString("MSG_FILE_RECEIVER_INIT_SUCCESS"));

            Map<String, String> dts = new HashMap<>();
            dts.put("receiverName", result.getString("MSG_FILE_RECEIVER_INIT_SUCCESS"));
            //传递用户头像信息
            dts.put("usericon", String.valueOf(userIconIndex));
            // userMap is published through HaloApp's global store for the following screen;
            // usericon comes from the tapped SSID.
            HaloApp.put("userMap", dts);

            //使用UI控制器去更新UI
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mRadarView.setSearching(false);
                    playLaunchAnimation();
                }
            });
            break;
        }
    }

    //发送待传输的文件列表
    private void sendFileList(int port, InetAddress host) {
        // 从全局变量中读取已经选好的文件
        List<FileInfo> list = (List<FileInfo>) HaloApp.get("FileInfo", false);
        // With no selected files, no list is sent, but the init command still follows.
        if (list == null) {
            return;
        }

        for (FileInfo info : list) {
            String json = FileInfo.toJson(info);
            Utils.log("ChooseReceiverActivity:: 发送的文件列表::" + json);
            // json.getBytes() uses the platform default charset, while the init command is encoded
            // as UTF-8. A failed send is logged, and the rest of the list is still sent.
            DatagramPacket packet = new DatagramPacket(json.getBytes(), json.getBytes().length, host, port);
            try {
                socket.send(packet);//发送UDP请求
                Utils.log("ChooseReceiverActivity:: UDP通知 Success::" + host + "==" + port);
            } catch (Exception e) {
                Utils.log("ChooseReceiverActivity:: UDP通知 Failure!");
            }
        }
    }

    // 开始火箭准备动画,在开始连接时执行
    private void startRocketAnimation() {
        // Hides the toolbar and fades the rocket panel in; showConnectFailed reverses both steps.
        normalToolbarContainer.setVisibility(View.GONE);
        mRoketRl.setVisibility(View.VISIBLE);

        mRoketRl.animate().alpha(1f).setDuration(1000).setListener(null);//透明度动画

        //缩放动画
        rocketScaleAnim = new ScaleAnimation(0.5f, 0.8f, 0.5f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rocketScaleAnim.setDuration(250); //duration  持续时间
        rocketScaleAnim.setRepeatCount(Animation.INFINITE);//无限重复
        rocketScaleAnim.setRepeatMode(Animation.REVERSE);//反向

        // Both flames share one Animation instance, so a single cancel stops both.
        mRoketAnimLeft.startAnimation(rocketScaleAnim);//开始动画
        mRoketAnimRight.startAnimation(rocketScaleAnim);//开始动画
    }

    // 开始火箭升空动画,在对方确认连接之后执行
    private void playLaunchAnimation() {
        // The 30-second timeout is removed first so it cannot fire while the launch animation
        // runs.
        handler.removeMessages(2);
        // 取消中间闪烁动画
        if (rocketScaleAnim != null) {
            rocketScaleAnim.cancel();
        }

        // Flickers between full and 60% opacity, replacing the scale animation on both flames.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.6f);
        animation.setDuration(250);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        mRoketAnimLeft.startAnimation(animation);
        mRoketAnimRight.startAnimation(animation);

        //火箭燃烧动画
        rocketScaleAnim = new ScaleAnimation(0.5f, 0.8f, 0.5f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rocketScaleAnim.setDuration(250); //duration 持续时间
        rocketScaleAnim.setRepeatCount(Animation.INFINITE);//无限重复
        rocketScaleAnim.setRepeatMode(Animation.REVERSE);//反向
        mRoketAnimLeft.setImageResource(R.drawable.kuaichuan_rocket_fire);
        mRoketAnimRight.setImageResource(R.drawable.kuaichuan_rocket_fire);

        // Both flame images are resized to 25 dp wide and full height, with a 14 dp gap to the
        // right of the left one.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRoketAnimRight.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = DisplayUtils.dip2px(this, 25);
        mRoketAnimRight.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mRoketAnimLeft.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.width = DisplayUtils.dip2px(this, 25);
        params1.setMargins(0, 0, DisplayUtils.dip2px(this, 14), 0);
        mRoketAnimLeft.setLayoutParams(params1);

        if (rocketScaleAnim == null) {
            rocketScaleAnim.cancel();
        }

        //升空动画
        rocketTranslateAnim = new TranslateAnimation(1.0f, 0.0f, 1.0f, -1000.0f);

        rocketTranslateAnim.setDuration(1000);
        rocketTranslateAnim.setInterpolator(new AccelerateInterpolator(2));

        mRoketAnimRl.startAnimation(rocketTranslateAnim);
        rocketTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In order: open the sender screen, release the socket, report result code 16 with
                // isFinish true to the caller, then finish.
                mRoketAnimRl.setVisibility(View.GONE);
                //火箭动画结束之后进入界面
                startActivity(FileSenderActivity.newIntent(ChooseReceiverActivity.this));
                closeSocket();//关闭Socket

                Intent intent = new Intent();
                intent.putExtra("isFinish", true);
                setResult(16, intent);

                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // 连接失败,提示
    private void showConnectFailed() {
        // Reached from the timeout message and from a post on the worker thread, so it always runs
        // on the main thread.
        normalToolbarContainer.setVisibility(View.VISIBLE);
        toast("连接失败");
        // 取消中间闪烁动画
        if (rocketScaleAnim != null) {
            rocketScaleAnim.cancel();
        }

        // This listener replaces the null one set in startRocketAnimation. The panel is left at
        // alpha 0 and hidden; startRocketAnimation shows it again and fades it back to 1.
        mRoketRl.animate().alpha(0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRoketRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void closeSocket() {
        // Further taps and refreshes stay blocked until a caller resets this; the timeout path and
        // the handshake failure paths do so after calling here.
        this.isConnecting = true; // 正在连接,防止点击两次以上
        if (socket != null) {
            // Closing makes a pending receive on the handshake thread throw. Nulling the field
            // lets the next handshake create and bind a fresh socket.
            socket.close();
            socket = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_choose;
    }

    @Override
    public int getNavigationIconRes() {
        return R.drawable.ic_filereceive_back;
    }
}
