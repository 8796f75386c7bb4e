/*
 * Receives files sent from another device over the local network and shows each one's progress in
 * a list. onCreate reads the sender's address and the first file list from the intent. Once
 * storage permission is granted, it starts a TCP accept loop on port 8080, where each connection
 * feeds a FileReceiver, and a UDP loop on port 8090 that appends further file descriptions and
 * echoes back the end-of-batch marker. Receiver callbacks run on worker threads and report to the
 * main-thread handler through message codes, which update the row matching currentFile.
 * finishReceive records completed files in the download store, closes the sockets and hotspot, and
 * ends the screen.
 */
package com.gh.gamecenter;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.StringUtils;
import com.gh.common.util.UserIconUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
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
import com.fenvifen.download.DownloadDao;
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
 * The adapter calls back into onCancelReceive when a row's cancel control is used.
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
     * Holds the sender's address and the sender and receiver names from the intent; sendUdpMessage
     * uses the address as its reply target.
     */
    private IpPortInfo ipPortInfo;
    /**
     * The adapter is constructed over this same list object; handler code, UDP additions and
     * findPosition all add to it on the main thread.
     */
    private List<FileInfo> fileInfos;
    /**
     * Set on a receiver thread by onGetFileInfo; the handler uses its file path to find the row a
     * message belongs to.
     */
    private FileInfo currentFile;
    private FileReceiver fileReceiver;
    /**
     * Taken from the intent; when true, finishReceive switches Wi-Fi back on after closing the
     * hotspot.
     */
    private boolean openedWifi;
    /**
     * Set in onDestroy so the UDP loop stops at its next check.
     */
    private boolean destroyed;
    private FileReceiverAdapter adapter;
    /**
     * Set by showTransferResult and cleared by updateSenderInfo; confirmExit asks for confirmation
     * only while it is false.
     */
    private boolean transferOver;
    private ServerRunnable serverRunnable;
    private SharedPreferences preferences;
    /**
     * Shared by the listener loop and the sendUdpMessage threads; bound lazily to port 8090.
     */
    private DatagramSocket udpSocket;

    /**
     * Gets one entry per successfully received file, holding duration, apk path and size;
     * finishReceive stores it in HaloApp under "sendData".
     */
    private List<Map<String,String>> sendData;
    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity.
     * Codes: 1 is progress (obj holds the bytes done), 2 is success, -1 is failure, 3 is cancel, 5
     * is storage full; the same number is stored as the row's status.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fileInfos == null) {
                Utils.log("接收器出现异常");
                return;
            }
            int position = findPosition();
            // -100 comes from findPosition when currentFile is still null while the list has
            // entries, and it is treated as a failed transfer.
            if (position == -100) {
                Utils.toast(FileReceiverActivity.this,"接收失败");
                finishReceive();
                return;
            }

            if (position == -1) {
                return;
            }
            FileInfo fileInfo = fileInfos.get(position);


            switch (msg.what) {
                case 1:
                    // onProgress boxes a long into msg.obj, so this cast unboxes it.
                    fileInfo.setProgress((long) msg.obj);
                    fileInfo.setFileStatus(1);
                    break;
                case 2:
                    fileInfo.setFileStatus(2);
                    // Only the last row triggers the completion check; with 3 rows, a success on
                    // row 2 calls showTransferResult but a success on row 0 does not.
                    if (position == fileInfos.size() - 1) {
                        showTransferResult(false);
                    }
                    break;
                case -1:
                    fileInfo.setFileStatus(-1);
                    if (position == fileInfos.size() - 1) {//如果传输的是最后一个文件
                        showTransferResult(false);
                    }
                    break;
                case 3:
                    fileInfo.setFileStatus(3);
                    if (position == fileInfos.size() - 1) {
                        showTransferResult(false);
                    }
                    break;
                case 5:
                    Utils.toast(FileReceiverActivity.this,"手机空间不足");
                    fileInfo.setFileStatus(5);
                    if (position == fileInfos.size() - 1) {//如果传输的是最后一个文件
                        // Passing true switches the bottom button to storage cleanup.
                        showTransferResult(true);
                    }
                    break;
            }

            Utils.log("FileReceiverActivity:: 刷新位置：："+position+"刷新状态：："+msg.what);
            adapter.notifyItemChanged(position);
        }
    };

    /**
     * Returns the index of the first row whose file path equals currentFile's, e.g. the second row
     * gives 1. An empty list skips the loop, so the null check is reached only when there is at
     * least one row. If nothing matches, currentFile is appended and its new index returned; with
     * 3 unmatched rows that is 3.
     */
    private int findPosition() {
        for (int i = 0; i < fileInfos.size(); i++) {
            FileInfo fileInfo = fileInfos.get(i);
            if(currentFile == null){
                return -100;
            }

            if(fileInfo.getFilePath().equals(currentFile.getFilePath())){
                return i;
            }
        }

        Utils.log("FileReceiverActivity:: 获取刷新位置异常"+fileInfos.size());

        fileInfos.add(currentFile);

        return fileInfos.size()-1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_send;
    }

    @Override
    public boolean onBackKeyPressed() {
        confirmExit();
        return true;
    }

    private void confirmExit() {
        if (transferOver) {
            finishReceive();
        } else {
            // Only the confirm button ends the receive; the cancel button passes no listener.
            DialogUtils.showWarningDialog(this, "退出提示", "退出会中断接收，确定要退出吗？", "取消", "确定", new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finishReceive();
                }
            }, null);
        }
    }

    private void finishReceive() {
        // Closing the UDP socket makes the blocked receive in listenUdp throw, which ends that
        // thread. Setting it to null stops onDestroy from closing it twice.
        if (udpSocket != null) {
            udpSocket.close();
            udpSocket = null;
        }
        HotspotManager.closeHotspot(getApplicationContext());
        if (openedWifi) {
            WifiMgr.getInstance(FileReceiverActivity.this).openWifi();
        }

        //apk文件接收完毕的存下来
        for (FileInfo fileInfo : fileInfos) {
            // Status 2 means received; installed rows (status 4) and failed ones are not stored.
            // Each stored entry points at GH-KC/<name>.apk under external storage with 100 percent
            // and status done.
            if (fileInfo.getFileStatus() == 2) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setName(fileInfo.getName());
                downloadEntity.setSize(fileInfo.getSize());
                downloadEntity.setPackageName(fileInfo.getPackageName());
                downloadEntity.setPath(Environment.getExternalStorageDirectory() + "/GH-KC/" + fileInfo.getName() + ".apk");
                downloadEntity.setPercent(100.0);
                downloadEntity.setIcon(fileInfo.getIcon());
                downloadEntity.setStatus(DownloadStatus.done);
                JSONObject extras = new JSONObject();
                try {
                    // The meta JSON repeats the apk path under the key "KuaiChuanIcon".
                    extras.put("KuaiChuanIcon", Environment.getExternalStorageDirectory() + "/GH-KC/" + fileInfo.getName() + ".apk");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                downloadEntity.setMeta(extras.toString());
                DownloadDao.getInstance(FileReceiverActivity.this).save(downloadEntity);
            }
        }
        List<DownloadEntity> downloadingData = DownloadDao.getInstance(FileReceiverActivity.this).getAll();
        // The EBDownloadChanged event, carrying the store size, is built only when the store has
        // entries; EBDownloadStatus is handed to the default bus every time.
        if (downloadingData.size() > 0) {
            EventBus.getDefault().d(new EBDownloadChanged("download", 0, downloadingData.size()));
        }
        EventBus.getDefault().d(new EBDownloadStatus("download"));
        if (serverRunnable != null) {
            serverRunnable.closeServer();
        }
        // The list is cleared after its completed entries have been saved, and sendData is handed
        // to HaloApp before the activity finishes.
        fileInfos.clear();
        HaloApp.put("sendData",sendData);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.string.title_file_receive, android.R.color.white);
        destroyed = false;

        sendData = new ArrayList<>();
        // IpPortInfo must be present; updateSenderInfo dereferences it immediately.
        ipPortInfo = (IpPortInfo) getIntent().getSerializableExtra("KEY_IP_PORT_INFO");
        openedWifi = getIntent().getBooleanExtra("isOpenWifi", false);
        // The extra is a list whose first element is itself the file list, so get(0) is cast to
        // List<FileInfo>.
        fileInfos = (List<FileInfo>) getIntent().getParcelableArrayListExtra("KEY_IP_FILE_INFO").get(0);
        adapter = new FileReceiverAdapter(this, this, fileInfos);
        mReceiverRv.setLayoutManager(new LinearLayoutManager(this));
        mReceiverRv.addItemDecoration(new VerticalItemDecoration(this, 8, true));
        mReceiverRv.setAdapter(adapter);
        mKeepReceiverTv.setText("继续接收");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        updateSenderInfo();
        // The server starts here only if permission is already granted; otherwise it waits for
        // onRequestPermissionsResult with request code 200, and nothing starts if the request is
        // denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            startServer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission requested in
        // onCreate.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startServer();
        }
    }

    /**
     * Runs at start and after each added batch. It resets transferOver and hides the result panel,
     * so exiting again needs confirmation.
     */
    private void updateSenderInfo() {
        transferOver = false;
        long totalSize = 0;
        for (FileInfo fileInfo : fileInfos) {
            totalSize += fileInfo.getSize();
        }
        DecimalFormat df = new DecimalFormat("#.00");
        // Bytes are converted to MB with the "#.00" pattern, e.g. 10,485,760 + 5,242,880 bytes
        // gives "15.00MB".
        String size = df.format(totalSize / 1024f / 1024f) + "MB";
        mSenderUserDes.setText(fileInfos.size() + "个游戏，共" + size);
        mSenderUserName.setText(StringUtils.buildString("来自 ", ipPortInfo.getSenderName()));
        mSenderUserIcon.setImageURI(UserIconUtils.getUserIcon(ipPortInfo.getSenderIcon()));
        mReceiverBottom.setVisibility(View.GONE);
        mSenderHint.setText("已连接");
    }

    private void startServer() {
        // The port passed here is stored, but run binds the literal 8080.
        serverRunnable = new ServerRunnable(8080);
        new Thread(serverRunnable).start();

        // The UDP loop runs on its own thread because receive blocks; any exception, including the
        // one raised when the socket closes, is logged here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    listenUdp();
                } catch (Exception e) {
                    Utils.log("FileReceiverActivity:: UDP请求异常" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Each datagram is read as trimmed text. "MSG_ADD_DATA_OVER" ends a batch of added files: the
     * view is refreshed on the main thread and the marker is echoed to the sender. Any other text
     * is parsed as a FileInfo description.
     */
    private void listenUdp() throws Exception {

        if (udpSocket == null) {
            udpSocket = new DatagramSocket(8090);
            udpSocket.setBroadcast(true);
        }

        byte[] buf = new byte[1024];

       Utils.log("FileReceiverActivity:: 开始接收UDP请求::8090::"+udpSocket.getInetAddress());

        while (!destroyed) {
            Utils.log("FileReceiverActivity:: 开始接收UDP请求");
            DatagramPacket recv = new DatagramPacket(buf, buf.length);
            udpSocket.receive(recv);
            // The string is built before the next receive, so reusing buf across iterations does
            // not mix packets.
            String str = new String(recv.getData(), 0, recv.getLength()).trim();
            Utils.log("FileReceiverActivity:: 接收UDP请求" + str);
            if (str != null && str.equals("MSG_ADD_DATA_OVER")) {//添加发送的数据已经结束
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refreshData();
                        updateSenderInfo();
                    }
                });
                sendUdpMessage("MSG_ADD_DATA_OVER");
                Utils.log("FileReceiverActivity:: 回复信息MSG_ADD_DATA_OVER");
            } else {
                if (str != null) {
                    addReceivedInfo(str);
                }
            }
        }
    }

    /**
     * Sends from a new thread so that callers on the main thread, such as onCancelReceive, do no
     * network I/O. It goes to the sender's address on port 8090 through the shared UDP socket.
     * Errors are logged inside the thread, not thrown.
     */
    private void sendUdpMessage(final String message) throws Exception {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte buffer[] = message.getBytes("UTF-8");
                    DatagramPacket sendto = new DatagramPacket(buffer, buffer.length, ipPortInfo.getInetAddress(), 8090);
                    udpSocket.send(sendto);
                    Utils.log("接收方消息已发送至接收方:" + message + "==" + ipPortInfo.getInetAddress() + "==8090");
                } catch (Exception e) {
                    Utils.log("接收方发送消息异常。。" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Drops descriptions that fail to parse or lack an icon. The add is posted to the main thread
     * so the shared list is not changed from the UDP thread. No notify happens here; the batch's
     * end marker triggers adapter.refreshData.
     */
    private void addReceivedInfo(final String json) {
        final FileInfo fileInfo = FileInfo.fromJson(json);
        if (fileInfo != null && fileInfo.getIcon() != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fileInfos.add(fileInfo);
                    Utils.log("FileReceiverActivity "+"添加一条数据：："+json);
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the UDP loop, and removing pending messages keeps late transfer updates from
        // reaching views being destroyed.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (udpSocket != null) {
            udpSocket.close();
        }
        if (serverRunnable != null) {
            serverRunnable.closeServer();
        }
    }

    /**
     * Marks the row as cancelled (status 3) locally, then tells the sender by row index.
     * Cancelling row 2 sends {"controlStatus":"MSG_RECEIVER_CANCEL","controlTag":2}.
     */
    @Override
    public void onCancelReceive(int position) {
        Utils.log("接收方发送取消消息 让发送方取消");
        try {
            fileInfos.get(position).setFileStatus(3);
            adapter.notifyItemChanged(position);
            JSONObject data = new JSONObject();
            data.put("controlStatus", "MSG_RECEIVER_CANCEL");
            data.put("controlTag",position);
            sendUdpMessage(data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage busEvent) {
        // On an install event, rows with status 2 and the same package name move to status 4, so
        // finishReceive no longer saves them as downloads.
        if ("安装".equals(busEvent.getType())) {
            for (int i = 0; i < fileInfos.size(); i++) {
                FileInfo fileInfo = fileInfos.get(i);
                if (fileInfo.getFileStatus() == 2) {
                    if (fileInfo.getPackageName().equals(busEvent.getPackageName())) {
                        fileInfo.setFileStatus(4);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Accepts connections until accept throws. Each connection gets its own FileReceiver on its
     * own thread, while the fileReceiver field and currentFile hold only the most recent one.
     */
    class ServerRunnable implements Runnable {
        private int port;
        ServerSocket serverSocket;

        public ServerRunnable(int port) {
            this.port = port;
        }

        /**
         * Closing the server socket makes a blocked accept throw an IOException, which ends run
         * through its catch. An IOException from close itself is ignored.
         */
        public void closeServer() {
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                    serverSocket = null;
                }
            } catch (IOException e) {
            }
        }

        @Override
        public void run() {
            Utils.log("接收线程：Socket已经开启");
            try {
                serverSocket = new ServerSocket(8080);
                while (!Thread.currentThread().isInterrupted()) {

                    Socket socket = serverSocket.accept();
                    fileReceiver = new FileReceiver(socket, FileReceiverActivity.this);
                    fileReceiver.setOnReceiveListener(new FileReceiver.OnReceiveListener() {
                        // sendTime comes from Utils.getTime and is used for the analytics
                        // duration; startTime is wall-clock milliseconds used for the duration
                        // stored in sendData.
                        private long sendTime;
                        private long startTime;//接收开始时间

                        @Override
                        public void onStart() {
                            Utils.log("快传文件接收：：onStart");
                            sendTime = Utils.getTime(FileReceiverActivity.this);
                            startTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onGetFileInfo(FileInfo fileInfo) {
                            // Besides setting currentFile, this copies the incoming file tag onto
                            // every row with the same name. Rows are matched here by name, while
                            // the handler matches by path.
                            currentFile = fileInfo;
                            for (int i = 0; i < fileInfos.size(); i++) {
                                FileInfo beanFile = fileInfos.get(i);
                                String id = beanFile.getName();
                                if(id.equals(currentFile.getName())){
                                    beanFile.setFileTag(fileInfo.getFileTag());
                                }
                            }
                        }

                        @Override
                        public void onProgress(long done, long total) {
                            Message msg = new Message();
                            // total is not forwarded; the row only gets the bytes done.
                            msg.what = 1;
                            msg.obj = done;
                            handler.sendMessage(msg);
                        }


                        @Override
                        public void onSuccess() {
                            // The UI success message is queued before the analytics and
                            // notification work below.
                            handler.sendEmptyMessage(2);
                            String githubVersion = (String) PackageUtils.getMetaData(FileReceiverActivity.this, currentFile.getPackageName(), "gh_version");
                            // A null or empty gh_version metadata value is sent as an empty
                            // string.
                            if (TextUtils.isEmpty(githubVersion)) {
                                githubVersion = "";
                            }
                            long expendTime = Utils.getTime(FileReceiverActivity.this) - sendTime;
                            Map<String, Object> map = new HashMap<>();
                            map.put("send_time", sendTime);
                            map.put("receive_time", Utils.getTime(FileReceiverActivity.this));
                            map.put("game_name", currentFile.getName());
                            map.put("package_name", currentFile.getPackageName());
                            map.put("package_size", currentFile.getSize());
                            map.put("expend_time", expendTime);
                            map.put("send_nickname", ipPortInfo.getSenderName());
                            map.put("receive_nickname", ipPortInfo.getReceiverName());
                            // The token comes from default preferences and is null if none was
                            // saved.
                            map.put("receive_token", preferences.getString("token", null));
                            map.put("package_gh_version", githubVersion);

                            DataCollectionManager.onEvent(FileReceiverActivity.this, "transfer", map, false);

                            Utils.log("快传文件接收成功：："+"onSuccess:: 发送事件：："+expendTime);

                            // For example, a start at 1,000 ms and an end at 4,500 ms give an
                            // overTime of 3,500, stored as the string "3500".
                            long overTime = System.currentTimeMillis()-startTime;

                            Map<String, String> data = new HashMap<String, String>();
                            data.put("sendTime", String.valueOf(overTime));
                            data.put("apkPath", Environment.getExternalStorageDirectory() + "/GH-KC/" + currentFile.getName() + ".apk");
                            data.put("apkSize", String.valueOf(currentFile.getSize()));
                            sendData.add(data);

                            KuaichuanNotification.showNotification(FileReceiverActivity.this, Environment.getExternalStorageDirectory() + "/GH-KC/" + currentFile.getName() + ".apk", currentFile.getName(), currentFile.getPackageName());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Utils.log("快传文件接收失败：：onFailure");
                            // Code -1 marks the current row as failed.
                            handler.sendEmptyMessage(-1);
                        }

                        @Override
                        public void onCancel() {
                            Utils.log("快传文件接收取消：：onCancel");
                            // Code 3 marks the current row as cancelled.
                            handler.sendEmptyMessage(3);
                        }

                        @Override
                        public void onStorageNotEnough() {
                            // Code 5 shows the storage toast and marks the row; on the last row it
                            // switches the button to cleanup.
                            handler.sendEmptyMessage(5);
                        }
                    });
                    new Thread(fileReceiver).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean onToolbarBackPressed() {
        confirmExit();
        return true;
    }

    @OnClick({R.id.sender_back, R.id.sender_keep_send})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.sender_back:
                confirmExit();
                break;

            case R.id.sender_keep_send:
                // The text stays "继续接收" unless showTransferResult(true) replaced it, so this
                // branch only shows a hint to let the sender continue. After a storage failure,
                // the same button opens CleanApkActivity.
                if ("继续接收".equals(mKeepReceiverTv.getText())) {
                    mKeepReceiverTv.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                    Utils.toast(this, "无需操作，请让对方继续发送即可");
                } else {
                    startActivity(CleanApkActivity.getIntent(FileReceiverActivity.this));
                }
                break;
        }
    }

    /**
     * Returns early while any row has status 0 or 1 (1 is set on progress). Otherwise it shows the
     * result panel and marks the transfer over. With any successes, the hint shows their count,
     * e.g. statuses [2, -1, 3] give one success. With none, only the last row decides: 3 shows
     * cancelled, -1 shows failed, and other statuses leave the hint unchanged.
     */
    private void showTransferResult(boolean finalError) {
        for (FileInfo fi : fileInfos) {//还有接收未完成
            if (fi.getFileStatus() == 0) {
                return;
            }
            if (fi.getFileStatus() == 1) {
                return;
            }
        }
        //如果都接收完成，显示传输结果
        mReceiverBottom.setVisibility(View.VISIBLE);
        mReceiverControl.setVisibility(View.VISIBLE);

        transferOver = true;
        int successCount = 0;
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getFileStatus() == 2) {
                successCount++;
            }
        }

        if (finalError) {
            mKeepReceiverTv.setText("手机空间清理");
        }

        if (successCount > 0) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输结束，成功接收" + successCount + "个游戏");
        } else {
            if (fileInfos.get(fileInfos.size() - 1).getFileStatus() == 3) {
                mSenderHint.setVisibility(View.VISIBLE);
                mSenderHint.setText("传输已取消");
            } else if (fileInfos.get(fileInfos.size() - 1).getFileStatus() == -1) {
                mSenderHint.setVisibility(View.VISIBLE);
                mSenderHint.setText("传输失败");
            }
        }
    }
}
