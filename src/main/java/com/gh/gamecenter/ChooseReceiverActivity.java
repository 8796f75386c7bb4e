/*
 * Lets the user pick a nearby receiver from Wi-Fi scan results, join that network, run a UDP
 * handshake with its gateway and then open the file sender screen. startScan turns off any
 * hotspot, turns Wi-Fi on and starts message 0 on MyHandler. While isConnecting is false, that
 * message reruns refreshUserList every two seconds and fills up to four user slots. A tap calls
 * connectToUser, which sets isConnecting, queues timeout message 2 and runs performHandshake on a
 * new thread. A success reply puts the receiver's name and icon into HaloApp, and the launch
 * animation then finishes the activity with result code 16.
 */
package com.gh.gamecenter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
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

/**
 * Acts as the click listener for the four user slots. refreshUserList attaches it to a slot only
 * when it fills that slot, and onClick maps the clicked view back to its index in scanResults.
 */
public class ChooseReceiverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.choosereceiver_user1_name)
    TextView choosereceiver_user1_name;
    @BindView(R.id.choosereceiver_user2_name)
    TextView choosereceiver_user2_name;
    @BindView(R.id.choosereceiver_user3_name)
    TextView choosereceiver_user3_name;
    @BindView(R.id.choosereceiver_user4_name)
    TextView choosereceiver_user4_name;

    @BindView(R.id.choosereceiver_user1)
    LinearLayout choosereceiver_user1;
    @BindView(R.id.choosereceiver_user2)
    LinearLayout choosereceiver_user2;
    @BindView(R.id.choosereceiver_user3)
    LinearLayout choosereceiver_user3;
    @BindView(R.id.choosereceiver_user4)
    LinearLayout choosereceiver_user4;
    @BindView(R.id.choosereceiver_user1_icon)
    SimpleDraweeView userIcon1;
    @BindView(R.id.choosereceiver_user2_icon)
    SimpleDraweeView userIcon2;
    @BindView(R.id.choosereceiver_user3_icon)
    SimpleDraweeView userIcon3;
    @BindView(R.id.choosereceiver_user4_icon)
    SimpleDraweeView userIcon4;
    @BindView(R.id.choosereceiver_radar)
    RadarView mRadarView;
    @BindView(R.id.scan_user)
    TextView mScanUser;
    @BindView(R.id.scan_user_des)
    TextView mScanUserDes;
    @BindView(R.id.scan_hint)
    TextView mScanHint;
    @BindView(R.id.choosereceiver_roket_anim)
    RelativeLayout mRoketAnimRl;
    @BindView(R.id.choosereceiver_ready_rl)
    RelativeLayout mRoketRl;
    @BindView(R.id.choosereceiver_roket_anim_bottom)
    LinearLayout mRoketAnimBottom;
    @BindView(R.id.choosereceiver_roket_anim_top)
    ImageView mRoketTop;
    @BindView(R.id.choosereceiver_roket_left)
    ImageView mRoketAnimLeft;
    @BindView(R.id.choosereceiver_roket_right)
    ImageView mRoketAnimRight;

    /**
     * There is one UDP socket, bound to local port 8011 on the first handshake and reused by later
     * attempts until closeSocket closes it and sets it to null. The handshake thread writes it and
     * the main thread closes it.
     */
    private DatagramSocket socket;
    /**
     * Holds the filtered scan results, where entry i backs slot i+1. connectToUser looks the
     * tapped index up in whatever list the latest refresh left here.
     */
    private List<ScanResult> scanResults;
    /**
     * Created on the main thread, so its messages run there. Message 0 drives the periodic refresh
     * and message 2 is the connection timeout.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Holds the icon number handed to the next screen through HaloApp. startScan resets it to 1,
     * and connectToUser replaces it with the chosen SSID's last character when that parses as a
     * number.
     */
    private int userIconIndex;
    /**
     * isConnecting blocks refreshes and repeated taps while a connection is under way. stopped
     * ends the receive loop after destroy. The handshake thread reads both and the main thread
     * writes them.
     */
    private boolean isConnecting, stopped;
    /**
     * Assigned in startScan, and onCreate calls startScan before reading the hint flag, so that
     * order has to stay.
     */
    private SharedPreferences preferences;
    /**
     * Kept so startLaunchAnim and showConnectFailed can cancel the pulse that showConnectingAnim
     * started.
     */
    private ScaleAnimation rocketScaleAnim;
    private TranslateAnimation rocketTranslateAnim;

    /**
     * isFirst travels as the showConnHintDialog extra. When it is true, onCreate shows the hint
     * dialog even after the stored preference has been cleared.
     */
    @NonNull
    public static Intent createIntent(Context context, boolean isFirst) {
        Intent intent = new Intent(context, ChooseReceiverActivity.class);
        intent.putExtra("showConnHintDialog", isFirst);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.string.title_choose_activity, android.R.color.white);
        // Builds a text button for the instructions, pads it 13dp on each side, and pins it to the
        // right edge of the reused action bar, centred vertically.
        final TextView textView = new TextView(this);
        textView.setText("操作说明");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DisplayUtils.dip2px(this, 13), 0, DisplayUtils.dip2px(this, 13), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.reuse_actionbar);
        actionBar.addView(textView, params);
        // Besides starting the scan, this assigns preferences, which the hint check below reads.
        startScan();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });

        // The hint shows on the first visit (the stored flag is still true and is then cleared) or
        // whenever the caller passes true. For example, a later visit with isFirst false sees
        // false and false and shows nothing.
        boolean showHintDialog = preferences.getBoolean("showConnHintDialog", true);
        boolean intentShow = false;
        if (getIntent() != null && getIntent().getExtras() != null) {
            intentShow = getIntent().getExtras().getBoolean("showConnHintDialog");
        }
        if (showHintDialog || intentShow) {
            if (showHintDialog) {
                preferences.edit().putBoolean("showConnHintDialog", false).apply();
            }
            showHintDialog();
        }
    }

    /**
     * Resets scan state and starts the refresh cycle. The first refresh runs at once, message 0
     * follows two seconds later, and MyHandler keeps re-posting it for as long as isConnecting
     * stays false.
     */
    private void startScan() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        userIconIndex = 1;
        mRadarView.setSearching(true);
        mScanHint.setText(Html.fromHtml(getString(R.string.kc_scan_hint)));
        isConnecting = false;
        stopped = false;
        if (HotspotManager.isApOn(getApplicationContext())) {
            HotspotManager.disableAp(getApplicationContext());
        } //如果热点已开启，则关闭热点
        if (!WifiMgr.getInstance(ChooseReceiverActivity.this).isWifiEnabled()) { //如果WIFI没开，则打开
            WifiMgr.getInstance(ChooseReceiverActivity.this).openWifi();
        }
        refreshUserList(); //刷新WIFI列表
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    private void showHintDialog() {
        DialogUtils.showAlertDialog(this, "请告诉你的好友这样操作：",
                "1.打开星云盒子，点击左上角“↓” \n2.点击右上方的“免流量传送” \n3.点击“我要接收”", "确定");
    }

    //提供一个刷新列表的方法
    private void refreshUserList() {

        // The heading reflects the list from the previous pass, not the new scan. It switches to
        // the tap prompt only once an earlier refresh found at least one device.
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
        // Every slot is hidden first so that slots from an earlier pass do not stay visible when
        // fewer devices remain.
        choosereceiver_user1.setVisibility(View.GONE);
        choosereceiver_user2.setVisibility(View.GONE);
        choosereceiver_user3.setVisibility(View.GONE);
        choosereceiver_user4.setVisibility(View.GONE);
        choosereceiver_user1.setEnabled(true);
        choosereceiver_user2.setEnabled(true);
        choosereceiver_user3.setEnabled(true);
        choosereceiver_user4.setEnabled(true);
        WifiMgr.getInstance(this).startScan();//重新扫描WIFI可用
        scanResults = WifiMgr.getInstance(this).getScanResults();//重新获取WIFI列表

        Utils.log("======WifiCount::" + scanResults.size());

        //过滤WIFI列表
        scanResults = WifiUtils.filterScanResults(scanResults);

        // The filtered list may be null, in which case no slot is shown.
        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult result = scanResults.get(i);
                Utils.log(i + "=====" + result.SSID);
                // The slot icon number is the SSID's last character when that parses as an
                // integer, otherwise 1. An SSID ending in 3 gives 3. An SSID ending in a letter,
                // or an empty one, throws, the exception is logged and 1 stays.
                int iconIndex = 1;
                try {
                     iconIndex = Integer.parseInt(result.SSID.substring(result.SSID.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first four results get a slot. Further entries stay in scanResults but
                // cannot be tapped.
                switch (i) {
                    case 0:
                        choosereceiver_user1.setVisibility(View.VISIBLE);
                        choosereceiver_user1_name.setText(result.SSID);
                        choosereceiver_user1.setOnClickListener(this);
                        userIcon1.setImageURI(UserIconUtils.getUserIcon(iconIndex));
                        break;
                    case 1:
                        choosereceiver_user2.setVisibility(View.VISIBLE);
                        choosereceiver_user2_name.setText(result.SSID);
                        choosereceiver_user2.setOnClickListener(this);
                        userIcon2.setImageURI(UserIconUtils.getUserIcon(iconIndex));
                        break;
                    case 2:
                        choosereceiver_user3.setVisibility(View.VISIBLE);
                        choosereceiver_user3_name.setText(result.SSID);
                        choosereceiver_user3.setOnClickListener(this);
                        userIcon3.setImageURI(UserIconUtils.getUserIcon(iconIndex));
                        break;
                    case 3:
                        choosereceiver_user4.setVisibility(View.VISIBLE);
                        choosereceiver_user4_name.setText(result.SSID);
                        choosereceiver_user4.setOnClickListener(this);
                        userIcon4.setImageURI(UserIconUtils.getUserIcon(iconIndex));
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        mRadarView.setSearching(false);
        // stopped ends the receive loop only between packets, so closing the socket ends a blocked
        // receive. isConnecting=true keeps MyHandler from refreshing if a message is still being
        // dispatched.
        stopped = true;
        isConnecting = true;
        // Clearing every pending message stops both the refresh loop and the timeout before the
        // socket is closed.
        handler.removeCallbacksAndMessages(null);
        closeSocket();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked slot to its scanResults index. Clicks on any other view are ignored.
        int index = 0;
        if (v == choosereceiver_user1) {
            index = 0;
        } else if (v == choosereceiver_user2) {
            index = 1;
        } else if (v == choosereceiver_user3) {
            index = 2;
        } else if (v == choosereceiver_user4) {
            index = 3;
        } else {
            return;
        }
        connectToUser(index);
    }

    @OnClick(R.id.scan_hint)
    public void onScanHintListener() {
        startActivity(ShareGhActivity.createIntent(this));
    }

    /**
     * Returns at once while a connection is in progress, so a second tap does not start a second
     * handshake thread.
     */
    private void connectToUser(int userPosi) {
        if (isConnecting) {
            return;
        }
        showConnectingAnim();
        // The timeout is 30 * 1000 = 30000 ms. startLaunchAnim and the wrong-gateway branch of
        // performHandshake remove it. If it fires, MyHandler reports the failure.
        handler.sendEmptyMessageDelayed(2, 30 * 1000L);
        Utils.log("======开始连接热点");
        mScanUser.setText("开始连接对方设备...");
        isConnecting = true;
        String wifiName = scanResults.get(userPosi).SSID;//要连接的WIFI名称
        WifiMgr.getInstance(this).openWifi();
        WifiMgr.getInstance(this).connectWifi(WifiMgr.createWifiConfig(wifiName, null, 1));
        try {
            // Uses the same last-character rule as the slot icons. On a parse failure the previous
            // value stays, which is 1 after startScan.
            int iconIndex = Integer.parseInt(wifiName.substring(wifiName.length() - 1));
            userIconIndex = iconIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gateway is read right after the connect request, so it may still be 0.0.0.0.
        // performHandshake polls until it changes.
        connectAsync(WifiMgr.getInstance(this).getGatewayIp());
    }

    @Override
    public boolean onHandleBackPressed() {
        // Closing the socket makes a receive blocked on the handshake thread throw. closeSocket
        // also sets isConnecting, so MyHandler skips any queued refresh.
        closeSocket();
        // Drops the selected games list from HaloApp when leaving with back. Returning false hands
        // the event on unchanged.
        HaloApp.remove(KcSelectGameActivity.SELECTED_GAMES_KEY);
        return false;
    }

    //不能在主线程处理UDP
    private void connectAsync(final String gatewayIp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    performHandshake(gatewayIp);
                } catch (Exception e) {
                    // Any handshake failure, including the socket being closed, resets the flag
                    // and restarts the refresh cycle with message 0 unless the activity is gone.
                    if (!stopped) {
                        isConnecting = false;
                        handler.sendEmptyMessage(0);
                    }
                    Utils.log("UDP通信异常--startFileSenderServer" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //执行握手 保证网络畅通，UDP通信完成
    private void performHandshake(String gatewayIp) throws Exception {
        // Waits up to 10 s (10 polls, 1 s apart) for a non-zero gateway, then up to about 5 s more
        // (10 reachability checks with 500 ms pauses) for it to answer. It carries on whether or
        // not either wait succeeded.
        int retry = 0;
        //保证gateway的IP不为0.0.0.0
        while (gatewayIp.equals("0.0.0.0") && retry < 10) {
            Thread.sleep(1000);
            retry++;
            gatewayIp = WifiMgr.getInstance(this).getGatewayIp();
        }
        retry = 0;
        while (!WifiUtils.isReachable(gatewayIp) && retry < 10) {
            Thread.sleep(500);
            retry++;
        }
        //接收文件信息端口为8011
        if (socket == null) {
            // The socket is created unbound because setReuseAddress only takes effect before bind.
            // Port 8011 is both the local port and the destination port.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8011));
        }
        // One 1024-byte buffer is reused for every receive. A longer datagram is cut to that size.
        byte[] buf = new byte[1024];

        //开始准备连接信息
        Utils.log("=====ip::" + gatewayIp);
        //连接失败提示
        if (!"192.168.43.1".equals(gatewayIp)) {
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
        InetAddress serverAddr = InetAddress.getByName(gatewayIp);
        // File descriptions go out before the init message, one datagram per selected game.
        sendFileList(8011, serverAddr);

        //向发送端发送UDP初始化信息
        JSONObject object = new JSONObject();
        // The init message is JSON holding the stored user name and icon number, with defaults
        // when they are unset, and it is encoded as UTF-8.
        object.put("MSG_FILE_RECEIVER_INIT", preferences.getString("user_name", "星云用户"));
        object.put("UserIcon", preferences.getInt("default_user_icon", 1));
        byte[] data = object.toString().getBytes("UTF-8");
        DatagramPacket packet = new DatagramPacket(data, data.length, serverAddr, 8011);
        socket.send(packet);

        // receive blocks, so stopped is only checked between packets. Datagrams without the
        // success key are logged and ignored. Any exception, including the one thrown when the
        // socket is closed, reaches the catch in connectAsync.
        while (!stopped) { //接收UDP包
            DatagramPacket udpIn = new DatagramPacket(buf, buf.length);
            socket.receive(udpIn);
            String getData = new String(udpIn.getData(), 0, udpIn.getLength()).trim();
            Utils.log("ChooseReceiverActivity:: 接收UDP请求" + getData);

            if (getData.contains("MSG_FILE_RECEIVER_INIT_SUCCESS")) {
                // The reply is parsed as JSON only after the raw text is seen to contain the key.
                // The key's value is the receiver name.
                JSONObject json = new JSONObject(getData);
                Utils.log("ChooseReceiverActivity:: 收到UDP请求::SUCCESS=" + json.getString("MSG_FILE_RECEIVER_INIT_SUCCESS"));
                // Published as userMap for the next screen, with the icon number as a string.
                Map map = new HashMap();
                map.put("receiverName", json.getString("MSG_FILE_RECEIVER_INIT_SUCCESS"));
                map.put("usericon", userIconIndex + "");
                HaloApp.put("userMap", map);
                //启动下一个activity
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRadarView.setSearching(false);
                        startLaunchAnim();
                    }
                });
                break;
            }
        }
    }


    /**
     * Sends each selected game as its own JSON datagram, encoded with the platform default
     * charset. A failed send is logged and the remaining games are still sent. Nothing is sent
     * when HaloApp holds no list.
     */
    private void sendFileList(int port, InetAddress address) {

        List<FileInfo> selectedGames = (List<FileInfo>) HaloApp.get(KcSelectGameActivity.SELECTED_GAMES_KEY, false);
        if (selectedGames == null) {
            return;
        }
        for (FileInfo fileInfo : selectedGames) {
            String st = FileInfo.toJsonString(fileInfo);
            Utils.log("ChooseReceiverActivity:: 发送的文件列表::" + st);
            DatagramPacket packet = new DatagramPacket(st.getBytes(),
                    st.getBytes().length, address, port);
            try {
                socket.send(packet);
                Utils.log("ChooseReceiverActivity:: UDP通知 Success::" + address + "==" + port);
            } catch (Exception e) {
                Utils.log("ChooseReceiverActivity:: UDP通知 Failure!");
            }
        }
    }

    /**
     * Hides the action bar and fades the rocket overlay in over 1 s. Both flames pulse between 50%
     * and 80% scale around their centre, 250 ms each way, until cancelled.
     */
    private void showConnectingAnim() {
        getSupportActionBar().hide();
        mRoketRl.setVisibility(View.VISIBLE);
        mRoketRl.animate().alpha(1).setDuration(1000).setListener(null);
        rocketScaleAnim = new ScaleAnimation(0.5f, 0.8f, 0.5f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rocketScaleAnim.setDuration(250);
        rocketScaleAnim.setRepeatCount(Animation.INFINITE);
        rocketScaleAnim.setRepeatMode(Animation.REVERSE);
        mRoketAnimLeft.startAnimation(rocketScaleAnim);
        mRoketAnimRight.startAnimation(rocketScaleAnim);
    }

    private void startLaunchAnim() {
        // Removing the timeout first keeps message 2 from reporting a failure during the launch.
        handler.removeMessages(2);
        if (rocketScaleAnim != null) {
            rocketScaleAnim.cancel();
        }
        // The flames switch to a fire image that pulses between full and 0.6 alpha, and their
        // width is set to 25dp with 14dp between them.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(250);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        mRoketAnimLeft.startAnimation(alphaAnimation);
        mRoketAnimRight.startAnimation(alphaAnimation);

        rocketScaleAnim = new ScaleAnimation(0.5f, 0.8f, 0.5f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rocketScaleAnim.setDuration(250);
        rocketScaleAnim.setRepeatCount(Animation.INFINITE);
        rocketScaleAnim.setRepeatMode(Animation.REVERSE);
        mRoketAnimLeft.setImageResource(R.drawable.kuaichuan_rocket_fire);
        mRoketAnimRight.setImageResource(R.drawable.kuaichuan_rocket_fire);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mRoketAnimRight.getLayoutParams();
        rightParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        rightParams.width = DisplayUtils.dip2px(this, 25);
        mRoketAnimRight.setLayoutParams(rightParams);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mRoketAnimLeft.getLayoutParams();
        leftParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        leftParams.width = DisplayUtils.dip2px(this, 25);
        leftParams.setMargins(0, 0, DisplayUtils.dip2px(this, 14), 0);
        mRoketAnimLeft.setLayoutParams(leftParams);

        if (rocketScaleAnim == null) {
            rocketScaleAnim.cancel();
        }
        // This is the absolute-pixel constructor (fromX, toX, fromY, toY), so the rocket moves
        // from (1, 1) to (0, -1000) px over 1 s, accelerating with factor 2.
        rocketTranslateAnim = new TranslateAnimation(1, 0, 1, -1000);
        rocketTranslateAnim.setDuration(1000);
        rocketTranslateAnim.setInterpolator(new AccelerateInterpolator(2));
        mRoketAnimRl.startAnimation(rocketTranslateAnim);
        rocketTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRoketAnimRl.setVisibility(View.GONE);
                // The sender screen starts before this one finishes. The socket is closed here,
                // ahead of onDestroy, and the caller receives result code 16 with isFinish set to
                // true.
                startActivity(FileSenderActivity.createIntent(ChooseReceiverActivity.this));
                closeSocket();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("isFinish", true);
                setResult(16, resultIntent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Restores the action bar, stops the pulse and fades the overlay out over 1 s, hiding it when
     * the fade ends. It touches views, so it must run on the main thread, which is why
     * performHandshake posts it.
     */
    private void showConnectFailed() {
        getSupportActionBar().show();
        toast("连接失败");
        if (rocketScaleAnim != null) {
            rocketScaleAnim.cancel();
        }
        mRoketRl.animate().alpha(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mRoketRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void closeSocket() {
        // Setting isConnecting before closing makes MyHandler ignore refresh messages and rejects
        // taps until a failure path clears the flag. Nulling the field lets the next handshake
        // bind a new socket. A repeated call only sets the flag.
        isConnecting = true;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Holds the activity through a weak reference so queued messages do not keep it alive.
     * Messages that arrive after the activity is collected are dropped.
     */
    static class MyHandler extends Handler {

        private WeakReference<Activity> activityRef;

        MyHandler(Activity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseReceiverActivity activity = (ChooseReceiverActivity) activityRef.get();
            if (activity != null) {
                // Message 0 refreshes only while not connecting. It then replaces any queued 0
                // with a single new one two seconds out, so copies sent from elsewhere collapse
                // into one cycle.
                if (msg.what == 0 && !activity.isConnecting) {
                    activity.refreshUserList();
                    this.removeMessages(0);
                    this.sendEmptyMessageDelayed(0, 2000);
                } else if (msg.what == 2) {
                    activity.closeSocket();
                    activity.isConnecting = false;
                    this.sendEmptyMessage(0);
                    activity.showConnectFailed();
                }
            }
        }
    }
}
