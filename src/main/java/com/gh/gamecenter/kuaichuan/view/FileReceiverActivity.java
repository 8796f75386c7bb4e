/*
 * Receives a batch of APK files from a nearby sender over the local network and shows the progress
 * of each file. The launching intent supplies the first list of expected files. More entries can
 * arrive later as JSON over UDP on port 8090, and a MSG_ADD_DATA_OVER message ends them and is
 * echoed back. Each TCP connection accepted on port 8080 gets its own FileReceiver thread, whose
 * callbacks post to the main-thread handler, which updates the shared fileInfos list and the
 * adapter. On exit, received files are saved as finished download entries and the hotspot is
 * turned off.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.StringUtils;
import com.gh.common.util.UserIconUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.FileReceiverAdapter;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.kuaichuan.FileReceiver;
import com.gh.gamecenter.kuaichuan.HotspotManager;
import com.gh.gamecenter.kuaichuan.IpPortInfo;
import com.gh.gamecenter.kuaichuan.KuaichuanNotification;
import com.gh.gamecenter.kuaichuan.WifiMgr;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.fenrovio.assistant.HaloApp;
import com.gh.download.DownloadDao;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.fenvifen.utils.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the adapter's cancel listener, so a tap on a row's cancel action lands in onCancel.
 */
public class FileReceiverActivity extends BaseActivity implements FileReceiverAdapter.OnReceiverCancelListener {

    @BindView(R.id.sender_rv)
    RecyclerView mReceiverRv;

    @BindView(R.id.sender_user_icon)
    SimpleDraweeView mSenderUserIcon;

    @BindView(R.id.sender_user_name)
    TextView mSenderUserName;

    @BindView(R.id.sender_user_send_des)
    TextView mSenderUserDes;

    @BindView(R.id.sender_hint)
    TextView mSenderHint;

    @BindView(R.id.sender_bottom)
    LinearLayout mReceiverBottom;

    @BindView(R.id.sender_keep_send)
    RelativeLayout mKeepReceiver;

    @BindView(R.id.sender_keep_send_tv)
    TextView mKeepReceiverTv;

    @BindView(R.id.sender_bottom_hint)
    TextView mReceiverBottomHint;

    @BindView(R.id.sender_bottom_control)
    LinearLayout mReceiverControl;

    /**
     * Holds the TCP accept loop so exitReceive and onDestroy can close its server socket; it is
     * null until startReceiving runs.
     */
    private ServerRunnable serverRunnable;
    /**
     * Row state for the adapter; each entry's type records its transfer state, where 2 is
     * received, 3 cancelled, 4 installed, 5 out of space and -1 failed.
     */
    private List<FileInfo> fileInfos;
    private FileReceiverAdapter adapter;
    /**
     * One map per received file (duration, APK path and size), handed to HaloApp under "sendData"
     * when the screen exits.
     */
    private List<Map<String, String>> sendDataList;
    /**
     * Sender address and names from the intent; UDP replies go to this address on port 8090.
     */
    private IpPortInfo ipPortInfo;
    /**
     * Bound to port 8090 by the UDP listener thread and shared with sendUdpMessage for replies.
     */
    private DatagramSocket udpSocket;
    /**
     * Receiver for the most recently accepted connection; each new accept replaces it.
     */
    private FileReceiver fileReceiver;
    /**
     * Set in onDestroy so the UDP receive loop stops after its current packet.
     */
    private boolean isDestroyed;
    /**
     * True once showTransferResult finds every row settled; from then on, back press exits without
     * asking.
     */
    private boolean isFinished;
    /**
     * Whether Wi-Fi is turned back on at exit, read from the launching intent.
     */
    private boolean isOpenWifi;
    private SharedPreferences preferences;
    /**
     * File named by the latest onFileInfoReceived callback; progress messages use it because their
     * obj is a Long, not a FileInfo.
     */
    private FileInfo currentFileInfo;

    /**
     * Created on the main thread, so each transfer callback posted here runs on the UI thread and
     * changes fileInfos there; msg.what carries the state code and msg.obj the file, or the byte
     * count for progress.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fileInfos == null) {
                Utils.log("接收器出现异常");
                return;
            }
            // Progress messages carry a Long and so fall back to currentFileInfo; every other
            // state carries the file its connection saw.
            int position = findCurrentIndex(msg.obj instanceof FileInfo ? (FileInfo) msg.obj : currentFileInfo);
            // -100 means a message arrived while no current file is known, so the whole receive is
            // abandoned.
            if (position == -100) {
                Utils.toast(FileReceiverActivity.this, "接收失败");
                exitReceive();
                return;
            }
            if (position == -1) {
                return;
            }
            FileInfo fileInfo = fileInfos.get(position);
            switch (msg.what) {
                case -1:
                    fileInfo.setType(-1);
                    // Only a change on the last row asks for the summary; showTransferResult still
                    // checks that no row is pending or in progress.
                    if (position == fileInfos.size() - 1) {
                        showTransferResult(false);
                    }
                    break;
                case 1:
                    // obj is the Long passed as total to onProgress.
                    fileInfo.setProgress((Long) msg.obj);
                    fileInfo.setType(1);
                    break;
                case 2:
                    fileInfo.setType(2);
                    if (position == fileInfos.size() - 1) {
                        showTransferResult(false);
                    }
                    break;
                case 3:
                    fileInfo.setType(3);
                    if (position == fileInfos.size() - 1) {
                        showTransferResult(false);
                    }
                    break;
                case 5:
                    Utils.toast(FileReceiverActivity.this, "手机空间不足");
                    fileInfo.setType(5);
                    if (position == fileInfos.size() - 1) {
                        // Out of space passes true, so the summary switches the bottom button to
                        // the storage-cleanup action.
                        showTransferResult(true);
                    }
                    break;
            }
            Utils.log("FileReceiverActivity:: 刷新位置：：" + position + "刷新状态：：" + msg.what);
            adapter.notifyItemChanged(position);
        }
    };

    // Returns -100 when no file is being received; an unknown current file is appended to the list
    private int findCurrentIndex(FileInfo currentFileInfo) {

        // Matches by file tag. For example, if the list holds tags A and B and the current file
        // has tag C, C is appended and index 2 is returned, so the row still appears.
        for (int i = 0; i < fileInfos.size(); i++) {
            FileInfo fileInfo = fileInfos.get(i);
            if (currentFileInfo == null) {
                return -100;
            }
            if (fileInfo.getFileTag().equals(currentFileInfo.getFileTag())) {
                return i;
            }
        }
        Utils.log("FileReceiverActivity:: 获取刷新位置异常" + fileInfos.size());
        // Appending also grows the list that showTransferResult scans, so an unexpected file
        // becomes the new last row.
        fileInfos.add(currentFileInfo);
        return fileInfos.size() - 1;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Skips confirmation once the summary has been shown; otherwise only the dialog's confirm
     * button exits.
     */
    private void showExitDialog() {
        if (isFinished) {
            exitReceive();
        } else {
            DialogUtils.showAlertDialog(this, "退出传送", "文件正在传送中，确定退出吗？",
                    "坚决退出", "点错了", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            exitReceive();
                        }
                    }, null);
        }
    }

    /**
     * Closes networking, records each received file (type 2) as a completed download, then posts
     * download events, stops the TCP server and finishes; rows already marked installed (type 4)
     * are not recorded.
     */
    private void exitReceive() {
        if (udpSocket != null) {
            udpSocket.close();
            udpSocket = null;
        }

        // The hotspot is always disabled; Wi-Fi is re-enabled only when isOpenWifi is set.
        HotspotManager.disableHotspot(getApplicationContext());
        if (isOpenWifi) {
            WifiMgr.getInstance(this).enableWifi();
        }
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getType() == 2) {
                DownloadEntity entity = new DownloadEntity();
                entity.setName(fileInfo.getName());
                entity.setSize(fileInfo.getSize());
                entity.setPackageName(fileInfo.getPackageName());
                // The APK path is rebuilt from the file name under GH-KC on external storage, the
                // same path the notification and the sendData entry use.
                entity.setPath(Environment.getExternalStorageDirectory() + "/GH-KC/" + fileInfo.getName() + ".apk");
                entity.setPercent(100.0);
                // The sender's file path is stored as the entity URL.
                entity.setUrl(fileInfo.getFilePath());
                entity.setStatus(DownloadStatus.done);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("KuaiChuanIcon", Environment.getExternalStorageDirectory() + "/GH-KC/" + fileInfo.getName() + ".apk");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> meta = new HashMap<>();
                meta.put("KuaiChuanIcon", jsonObject.optString("KuaiChuanIcon"));
                entity.setMeta(meta);
                DownloadDao.getInstance(this).saveEntity(entity);
            }
        }

        // The change event carries the total entity count and is posted only when at least one
        // entity exists; the status event is always posted.
        List<DownloadEntity> list = DownloadDao.getInstance(this).getAllEntities();
        if (list.size() > 0) {
            EBDownloadChanged changed = new EBDownloadChanged("download", 0, list.size());
            EventBus.getDefault().post(changed);
        }
        EBDownloadStatus status = new EBDownloadStatus("download");
        EventBus.getDefault().post(status);
        if (serverRunnable != null) {
            serverRunnable.stopServer();
        }
        // Cleared only after the loop above has saved the entities from it.
        fileInfos.clear();
        HaloApp.put("sendData", sendDataList);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_send;
    }

    /**
     * Reads the sender info and the first file list from the intent and binds the list. Sockets
     * start here only if storage write permission is already held; otherwise startReceiving waits
     * for onPermissionsGranted with request code 200.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.title_file_receive);
        isDestroyed = false;
        sendDataList = new ArrayList<>();
        ipPortInfo = (IpPortInfo) getIntent().getSerializableExtra("KEY_IP_PORT_INFO");
        isOpenWifi = getIntent().getBooleanExtra("isOpenWifi", false);
        ArrayList<Parcelable> list = getIntent().getParcelableArrayListExtra("KEY_IP_FILE_INFO");
        // The first element of the parcelable extra is the file list itself, cast without a check
        // to the list type.
        fileInfos = (List) list.get(0);
        adapter = new FileReceiverAdapter(this, this, fileInfos);

        mReceiverRv.setLayoutManager(new LinearLayoutManager(FileReceiverActivity.this));
        mReceiverRv.addItemDecoration(new VerticalItemDecoration(FileReceiverActivity.this, 8F, true));
        mReceiverRv.setAdapter(adapter);
        // back() compares the button's label with this text to decide what a tap does.
        mKeepReceiverTv.setText("继续接收");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        updateSenderInfo();
        boolean writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (writePermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            startReceiving();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 200) {
            startReceiving();
        }
    }

    /**
     * Recomputes the header from the current list. It also runs after MSG_ADD_DATA_OVER so that
     * new files are counted, and it resets isFinished and hides the bottom bar because more files
     * are expected.
     */
    private void updateSenderInfo() {
        isFinished = false;
        long sendSize = 0;
        for (FileInfo fileInfo : fileInfos) {
            sendSize += fileInfo.getSize();
        }
        DecimalFormat fnum = new DecimalFormat("#.00");
        // Sizes are bytes; for example, a total of 5,242,880 bytes shows as 5.00MB, and with the
        // #.00 pattern a total of half a megabyte shows as .50MB, with no leading zero.
        String fileSize = fnum.format(sendSize / 1024.0f / 1024.0f) + "MB";
        mSenderUserDes.setText(fileInfos.size() + "个游戏，共" + fileSize);
        mSenderUserName.setText(StringUtils.buildString("来自 ", ipPortInfo.getSenderName()));
        mSenderUserIcon.setImageURI(UserIconUtils.getUserIcon(ipPortInfo.getSenderIcon()));

        mReceiverBottom.setVisibility(View.GONE);
        mSenderHint.setText("已连接");
    }

    /**
     * Starts two background threads: the TCP accept loop on port 8080 for file data and the UDP
     * listener on port 8090 for file announcements; any UDP exception, including the socket
     * closing at exit, just ends the listener.
     */
    private void startReceiving() {
        serverRunnable = new ServerRunnable(8080);
        new Thread(serverRunnable).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    receiveUdpMessages();
                } catch (Exception e) {
                    Utils.log("FileReceiverActivity:: UDP请求异常" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Accepts connections until its thread is interrupted or the server socket fails; stopServer
     * closes the socket, which makes accept throw and ends run through the IOException catch.
     */
    class ServerRunnable implements Runnable {

        private int port;
        ServerSocket serverSocket;

        public ServerRunnable(int port) {
            this.port = port;
        }

        /**
         * Close errors are ignored, and the field is cleared only when close succeeds.
         */
        public void stopServer() {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                    serverSocket = null;
                } catch (IOException e) {
                }
            }
        }

        @Override
        public void run() {
            Utils.log("接收线程：Socket已经开启");
            try {
                serverSocket = new ServerSocket(port);
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket = serverSocket.accept();
                    // Each connection gets a new FileReceiver with its own listener, and the
                    // shared field points at the latest one.
                    fileReceiver = new FileReceiver(socket, FileReceiverActivity.this);
                    fileReceiver.setOnReceiveListener(new FileReceiver.OnReceiveListener() {

                        // State kept for each connection: timestamps from onStart and the file
                        // announced on this connection, so outcome messages name the right row
                        // even after currentFileInfo has moved on.
                        private long sendTime;
                        private long startMillis;
                        private FileInfo receivedFileInfo;

                        @Override
                        public void onStart() {
                            Utils.log("快传文件接收：：onStart");
                            // sendTime uses Utils.getTime for the analytics event; startMillis
                            // uses the system clock for the duration kept in sendDataList.
                            sendTime = Utils.getTime(FileReceiverActivity.this);
                            startMillis = System.currentTimeMillis();
                        }

                        @Override
                        public void onFileInfoReceived(FileInfo fileInfo) {
                            // Sets both the shared current file, used by progress messages, and
                            // this connection's own copy.
                            currentFileInfo = fileInfo;
                            receivedFileInfo = fileInfo;
                            for (int i = 0; i < fileInfos.size(); i++) {
                                FileInfo fileInfo1 = fileInfos.get(i);
                                // The icon is copied by name, so every row with the same name gets
                                // it.
                                if (fileInfo1.getName().equals(currentFileInfo.getName())) {
                                    fileInfo1.setIcon(fileInfo.getIcon());
                                }
                            }
                        }

                        @Override
                        public void onProgress(long total, long modifiedTime) {
                            // The Long total becomes obj, and the handler finds the row through
                            // currentFileInfo.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = total;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess() {
                            // The success message goes out first; the analytics, result map and
                            // notification below read currentFileInfo, which names the latest
                            // announced file.
                            handler.sendMessage(handler.obtainMessage(2, receivedFileInfo));
                            String version = (String) PackageUtils.getMetaData(FileReceiverActivity.this, currentFileInfo.getPackageName(), "gh_version");
                            // A missing or empty gh_version meta value is reported as an empty
                            // string.
                            if (TextUtils.isEmpty(version)) {
                                version = "";
                            }
                            long expenTime = 0;
                            expenTime = Utils.getTime(FileReceiverActivity.this) - sendTime;
                            Map<String, Object> properties = new HashMap<>();
                            properties.put("send_time", sendTime);
                            properties.put("receive_time", Utils.getTime(FileReceiverActivity.this));
                            properties.put("game_name", currentFileInfo.getName());
                            properties.put("package_name", currentFileInfo.getPackageName());
                            properties.put("package_size", currentFileInfo.getSize());
                            properties.put("expend_time", expenTime);
                            properties.put("send_nickname", ipPortInfo.getSenderName());
                            properties.put("receive_nickname", ipPortInfo.getReceiverName());
                            properties.put("receive_token", preferences.getString("token", null));
                            properties.put("package_gh_version", version);
                            DataCollectionManager.onEvent(FileReceiverActivity.this, "transfer", properties, false);
                            Utils.log("快传文件接收成功：：onSuccess:: 发送事件：：" + expenTime);

                            // Wall-clock duration in milliseconds; for example, onStart at 1,000
                            // and success at 4,500 stores "3500".
                            long durationMillis = System.currentTimeMillis() - startMillis;
                            Map<String, String> resultMap = new HashMap<>();
                            resultMap.put("sendTime", String.valueOf(durationMillis));
                            resultMap.put("apkPath", Environment.getExternalStorageDirectory() + "/GH-KC/" +
                                    currentFileInfo.getName() + ".apk");
                            resultMap.put("apkSize", String.valueOf(currentFileInfo.getSize()));
                            // Appended from the receiver thread and read in exitReceive.
                            sendDataList.add(resultMap);
                            KuaichuanNotification.show(FileReceiverActivity.this,
                                    Environment.getExternalStorageDirectory() + "/GH-KC/" +
                                            currentFileInfo.getName() + ".apk",
                                    currentFileInfo.getName(),
                                    currentFileInfo.getPackageName());
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Utils.log("快传文件接收失败：：onFailure");
                            // Failure, cancel and out-of-space messages carry this connection's
                            // file, so the handler can mark the row even if no progress was sent.
                            handler.sendMessage(handler.obtainMessage(-1, receivedFileInfo));

                        }

                        @Override
                        public void onCancel() {
                            Utils.log("快传文件接收取消：：onCancel");
                            handler.sendMessage(handler.obtainMessage(3, receivedFileInfo));
                        }

                        @Override
                        public void onNotEnoughSpace() {
                            handler.sendMessage(handler.obtainMessage(5, receivedFileInfo));
                        }
                    });

                    // Receiving runs on its own thread, so the loop can go back to accepting the
                    // next connection.
                    new Thread(fileReceiver).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs on a background thread. The socket is created once with broadcast enabled, and the same
     * 1024-byte buffer is reused for each packet, so at most 1024 bytes of a packet are read.
     */
    private void receiveUdpMessages() throws Exception {
        if (udpSocket == null) {
            udpSocket = new DatagramSocket(8090);
            udpSocket.setBroadcast(true);
        }
        byte[] bytes = new byte[1024];
        Utils.log("FileReceiverActivity:: 开始接收UDP请求::8090::" + udpSocket.getInetAddress());
        // The flag is checked only between packets; a blocked receive ends when onDestroy closes
        // the socket, which throws out of this method.
        while (!isDestroyed) {

            Utils.log("FileReceiverActivity:: 开始接收UDP请求");

            DatagramPacket dp = new DatagramPacket(bytes, bytes.length);
            udpSocket.receive(dp);
            // Decoded with the platform default charset and trimmed; a packet is either the end
            // marker or one JSON file description.
            String message = new String(dp.getData(), 0, dp.getLength()).trim();
            Utils.log("FileReceiverActivity:: 接收UDP请求" + message);
            if (message != null && message.equals("MSG_ADD_DATA_OVER")) {

                // UI work is posted to the main-thread handler, while the acknowledgement is sent
                // straight away from this thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refreshAll();
                        updateSenderInfo();
                    }
                });
                sendUdpMessage("MSG_ADD_DATA_OVER");
                Utils.log("FileReceiverActivity:: 回复信息MSG_ADD_DATA_OVER");
            } else if (message != null) {
                addFileInfo(message);
            }
        }
    }

    /**
     * Sends on a new thread through the shared UDP socket, UTF-8 encoded, to the sender's address
     * on port 8090; send errors are only logged.
     */
    private void sendUdpMessage(final String content) throws Exception {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] dataBytes = content.getBytes("UTF-8");
                    DatagramPacket reConnectDatagramPacket = new DatagramPacket(dataBytes, dataBytes.length, ipPortInfo.getInetAddress(), 8090);
                    udpSocket.send(reConnectDatagramPacket);
                    Utils.log("接收方消息已发送至接收方:" + content + "==" + ipPortInfo.getInetAddress() + "==8090");
                } catch (Exception e) {
                    Utils.log("接收方发送消息异常。。" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Entries that fail to parse or have no file path are dropped; valid ones are added on the
     * main thread and shown once the end marker triggers refreshAll.
     */
    private void addFileInfo(final String message) {
        final FileInfo fileInfo = FileInfo.fromJson(message);
        if (fileInfo == null || fileInfo.getFilePath() == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                fileInfos.add(fileInfo);
                Utils.log("FileReceiverActivity 添加一条数据：：" + message);
            }
        });
    }

    /**
     * Pending handler messages are dropped so no callback touches views after destruction; closing
     * both sockets ends the blocked UDP receive and TCP accept.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (udpSocket != null) {
            udpSocket.close();
        }
        if (serverRunnable != null) {
            serverRunnable.stopServer();
        }
    }

    /**
     * Marks the row cancelled locally and tells the sender over UDP with the row position as
     * controlTag; for example, the third row sends controlStatus MSG_RECEIVER_CANCEL with
     * controlTag 2.
     */
    @Override
    public void onCancel(int position) {
        Utils.log("接收方发送取消消息 让发送方取消");
        try {
            fileInfos.get(position).setType(3);
            adapter.notifyItemChanged(position);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("controlStatus", "MSG_RECEIVER_CANCEL");
            jsonObject.put("controlTag", position);
            sendUdpMessage(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On an install event, rows already received (type 2) for that package move to type 4; rows in
     * any other state stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage event) {
        if ("安装".equals(event.getType())) {
            for (int i = 0; i < fileInfos.size(); i++) {
                FileInfo fileInfo = fileInfos.get(i);
                if (fileInfo.getType() == 2
                        && fileInfo.getPackageName().equals(event.getPackageName())) {
                    fileInfo.setType(4);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Builds the summary only once every row has left states 0 and 1, and then marks the transfer
     * finished.
     */
    private void showTransferResult(boolean isShowDialog) {
        List<FileInfo> list = fileInfos;
        // Wait until no file is still pending (0) or in progress (1)
        for (FileInfo fileInfo : list) {
            if (fileInfo.getType() != 0 && fileInfo.getType() != 1) {
                continue;
            }
            return;
        }
        mReceiverBottom.setVisibility(View.VISIBLE);
        mReceiverControl.setVisibility(View.VISIBLE);
        isFinished = true;
        // Any success decides the hint; otherwise the last row's state chooses between cancelled
        // and failed, and any other end state leaves the hint as it is. For example, rows [2,3]
        // show one game received, while [-1,3] show cancelled.
        int successCount = 0;
        for (FileInfo fileInfo : list) {
            if (fileInfo.getType() == 2) {
                successCount++;
            }
        }
        // Only the out-of-space path relabels the button; after that, back() opens
        // CleanApkActivity instead of showing the toast.
        if (isShowDialog) {
            mKeepReceiverTv.setText("手机空间清理");
        }
        if (successCount > 0) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输结束，成功接收" + successCount + "个游戏");
        } else if (list.get(list.size() - 1).getType() == 3) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输已取消");
        } else if (list.get(list.size() - 1).getType() == -1) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输失败");

        }
    }

    /**
     * Handles both the top back button and the bottom button; the bottom button's action depends
     * on its current label.
     */
    @OnClick({R.id.sender_back, R.id.sender_keep_send})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.sender_back:
                showExitDialog();
                break;
            case R.id.sender_keep_send:
                if ("继续接收".equals(mKeepReceiverTv.getText())) {
                    mKeepReceiverTv.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                    Utils.toast(this, "无需操作，请让对方继续发送即可");
                } else {
                    startActivity(CleanApkActivity.createIntent(this));
                }
                break;
        }
    }
}
