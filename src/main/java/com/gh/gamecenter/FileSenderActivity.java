/*
 * Sends the games picked on the previous screen to a receiver on the same hotspot and shows each
 * one's progress. The file list comes from HaloApp under KcSelectGameActivity.SELECTED_GAMES_KEY.
 * sendFiles gives each pending file a FileSender on a single-thread executor, and the sender
 * callbacks post status codes to the handler, which updates the row and, after the last row
 * changes, the footer hint. One UDP socket on port 8090 is shared by announceFiles, which tells
 * the receiver about newly added files, and receiveControlMessages, which handles the receiver's
 * cancel and end-of-list messages. senders is appended in list order, so cancel lookups treat a
 * position in senders as the same position in fileInfos.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseActivity;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.UserIconUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.adapter.FileSenderAdapter;
import com.gh.gamecenter.kuaichuan.FileInfo;
import com.gh.gamecenter.kuaichuan.FileSender;
import com.gh.gamecenter.kuaichuan.WifiMgr;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FileSenderActivity extends BaseActivity implements FileSenderAdapter.OnCancelListener {

    @BindView(R.id.sender_rv)
    RecyclerView mSenderRv;
    @BindView(R.id.sender_user_icon)
    SimpleDraweeView mSenderUserIcon;
    @BindView(R.id.sender_user_name)
    TextView mSenderUserName;
    @BindView(R.id.sender_user_send_des)
    TextView mSenderUserDes;
    @BindView(R.id.sender_hint)
    TextView mSenderHint;
    @BindView(R.id.sender_keep_send)
    RelativeLayout mKeepSend;
    @BindView(R.id.sender_bottom)
    LinearLayout mSenderBottom;

    /**
     * Checked by the receive loop in receiveControlMessages before each packet, so that loop stops
     * after onDestroy.
     */
    private boolean destroyed; // Activity 是否已经被销毁
    private FileSenderAdapter adapter;
    private boolean transferFinished; // 文件传输是否已经结束
    private List<FileInfo> fileInfos;
    private List<FileSender> senders;
    /**
     * Set in onStart and read in onSuccess to compute the sendTime of each record.
     */
    private long startTime; //每个文件发送的初始时间
    private List<Map<String, String>> sendRecords; //分享结束后统计发送的apk信息
    /**
     * Has only one thread, so queued FileSenders are executed in the order sendFiles submits them.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to UDP port 8090 by whichever of announceFiles or receiveControlMessages runs first;
     * exitTransfer and onDestroy close it and set it to null.
     */
    private DatagramSocket socket;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread and may touch views. obj holds the row index and what holds the new status: 1
     * sending, 2 done, 3 cancelled, -1 failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = (int) msg.obj;
            switch (msg.what) {
                case 1: // 发送中
                    fileInfos.get(index).setStatus(1);
                    adapter.notifyItemChanged(index);
                    break;
                case 2: // 发送成功
                    fileInfos.get(index).setStatus(2);
                    adapter.notifyItemChanged(index);
                    // The footer is rechecked only when the last row settles; updateStatusHint
                    // also returns early while any row is still 0 or 1.
                    if (index == fileInfos.size() - 1) {
                        updateStatusHint();
                    }
                    break;
                case 3: // 传输取消
                    fileInfos.get(index).setStatus(3);
                    adapter.notifyItemChanged(index);
                    if (index == fileInfos.size() - 1) {
                        updateStatusHint();
                    }
                    break;
                case -1: // 发送失败
                    fileInfos.get(index).setStatus(-1);
                    adapter.notifyItemChanged(index);
                    if (index == fileInfos.size() - 1) {
                        updateStatusHint();
                    }
                    break;
            }
        }
    };

    @NonNull
    public static Intent createIntent(Context context) {
        return new Intent(context, FileSenderActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request 15 with result 15 returns from KcSelectGameActivity after more games were
        // picked. The list and the summary are redrawn from fileInfos as it now stands, and the
        // pending files are then announced to the receiver.
        if (requestCode == 15 && resultCode == 15) {
            adapter.notifyDataSetChanged();
            showSummary();
            // UDP sends are network I/O, so they run on a background thread rather than in this callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        announceFiles();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void announceFiles() throws Exception {
        if (socket == null) {
            // Created unbound so that SO_REUSEADDR can be set before binding, because
            // announceFiles and receiveControlMessages both bind the same port 8090.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8090));
        }
        String address = WifiMgr.getInstance(this).getIpAddressFromHotspot();
        InetAddress address1 = InetAddress.getByName(address);
        // Only files still at status 0 are announced, each as its own JSON datagram sent to the
        // hotspot address on port 8090.
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getStatus() == 0) {
                String fileInfoStr_sent = FileInfo.toJsonStr(fileInfo);
                Utils.log("FileSenderActivity:: 发送的文件列表::" + fileInfoStr_sent);
                DatagramPacket sendFileInfo = new DatagramPacket(fileInfoStr_sent.getBytes(), fileInfoStr_sent.getBytes().length, address1, 8090);
                socket.send(sendFileInfo);
                Utils.log("FileSenderActivity:: 发送的文件列表完成：：" + address1 + "==8090");
            }
        }
        // The end marker follows the file list. When a MSG_ADD_DATA_OVER packet arrives on this
        // socket, receiveControlMessages calls sendFiles, which starts senders for the newly added
        // files.
        String endReq = "MSG_ADD_DATA_OVER";
        DatagramPacket endReqPacket = new DatagramPacket(endReq.getBytes(), endReq.getBytes().length, address1, 8090);
        socket.send(endReqPacket);
        Utils.log("FileSenderActivity:: 发送结束请求完成");
    }

    @Override
    public boolean handleBackPressed() {
        // Back is always consumed, so leaving the screen always goes through confirmExit.
        confirmExit();
        return true;
    }

    @OnClick({R.id.sender_back, R.id.sender_keep_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sender_back:
                confirmExit();
                break;
            case R.id.sender_keep_send:
                // Request code 15 is matched in onActivityResult.
                startActivityForResult(KcSelectGameActivity.newIntent(this, true), 15);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.string.title_file_sender, android.R.color.white);


        fileInfos = (List<FileInfo>) HaloApp.get(KcSelectGameActivity.SELECTED_GAMES_KEY, false);
        destroyed = false;
        sendRecords = new ArrayList<>();
        senders = new ArrayList<>();
        adapter = new FileSenderAdapter(this, this, fileInfos);
        mSenderRv.setLayoutManager(new LinearLayoutManager(this));
        mSenderRv.addItemDecoration(new VerticalItemDecoration(this, 8, true));
        mSenderRv.setAdapter(adapter);
        initTransfer();
    }

    @Override
    protected boolean onNavigationBack() {
        confirmExit();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 is the storage request made in initTransfer. Only a grant restarts the
        // transfer; a denial leaves the screen idle.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initTransfer();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_send;
    }

    private void initTransfer() {
        Utils.log("FileSenderActivity == init()");
        showSummary();
        // Without storage permission nothing is sent, and the result of the request comes back in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            Utils.log("FileSenderActivity == initSendServer()" + fileInfos.size());
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sendFiles();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The listener starts at once, while sendFiles first waits 500 ms on its own
                // thread.
                startListening();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void confirmExit() {
        // While transferFinished is false, leaving needs confirmation, because exitTransfer
        // cancels every sender.
        if (!transferFinished) {
            DialogUtils.showWarningDialog(this, "退出传送", "退出会中断所有游戏的传送，确定要退出吗？", "取消",
                    "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            exitTransfer();
                        }
                    }, null);
        } else {
            exitTransfer();
        }
    }

    private void showSummary() {
        // Resets the finished flag because new files may have been added; updateStatusHint sets it
        // again once every row has settled.
        transferFinished = false;

        // 接收者信息:usericon receiverName
        Map<String, String> userMap = (Map<String, String>) HaloApp.get("userMap", false);

        // Example: two files of 3,145,728 and 2,621,440 bytes total 5,767,168 bytes, which is 5.5
        // after the two divisions and is shown as "5.50MB" under the "#.00" pattern.
        long size_total = 0;
        for (FileInfo fileInfo : fileInfos) {
            size_total += fileInfo.getFileSize();
        }
        DecimalFormat df = new DecimalFormat("#.00");
        String totalStr = df.format(size_total / 1024f / 1024f) + "MB";
        String fileSummary = fileInfos.size() + "个游戏，共" + totalStr;
        mSenderUserDes.setText(fileSummary);
        mSenderUserName.setText("发给 " + userMap.get("receiverName"));
        // userMap must be in HaloApp with receiverName and a numeric usericon string, because
        // Integer.parseInt throws on anything else.
        mSenderUserIcon.setImageURI(UserIconUtils.getUserIcon(Integer.parseInt(userMap.get("usericon"))));
        mSenderBottom.setVisibility(View.GONE);
        mSenderHint.setText("已连接");
    }

    /**
     * Waits 500 ms, then gives each status-0 file that has no sender yet its own FileSender. The
     * executor is single-threaded, so files go one at a time in list order.
     */
    private synchronized void sendFiles() throws Exception {
        // synchronized because both the start-up thread and the listener thread call this method;
        // without the lock, both could pass the senders.size() check for the same file. The
        // address is read once per call, and every new sender targets it on port 8080.
        String mReceiverAddress = WifiMgr.getInstance(this).getIpAddressFromHotspot();
        // 以下是向文件接收方发送文件, 启线程
        Utils.log("====FileSenderActivity传送个数::" + fileInfos.size());
        Thread.sleep(500);
        for (final FileInfo fileInfo : fileInfos) {
            Utils.log("FileSenderActivity == initSendServer()===" + fileInfo.getName() + "==" + fileInfo.getStatus());
            // Skips files that are not at status 0, and any file whose position is below
            // senders.size(), since senders grows in list order. For example, with three senders,
            // rows 0 to 2 are skipped and row 3 gets the next sender.
            if (fileInfo.getStatus() != 0 || indexOfFile(fileInfo) < senders.size()) {
                continue;
            }
            FileSender sender = new FileSender(FileSenderActivity.this, fileInfo, mReceiverAddress, 8080);
            sender.setOnSendListener(new FileSender.OnSendListener() {
                @Override
                public void onStart() {
                    // startTime is a single field shared by all senders, so sendTime in onSuccess
                    // measures from the most recent onStart.
                    startTime = System.currentTimeMillis();
                    Utils.log("快传文件发送：：onStart==" + fileInfo.getName());
                }

                @Override
                public void onProgress(long start, long end) {
                    // Only the start value is stored; the handler just redraws the row and marks
                    // it as sending.
                    fileInfo.setProgress(start);
                    Message message = new Message();
                    message.what = 1;
                    // indexOfFile matches by key, so obj is the row position, or -1 if the key is
                    // no longer in the list.
                    message.obj = indexOfFile(fileInfo);
                    handler.sendMessage(message);
                }


                @Override
                public void onSuccess(FileInfo fileInfo1) {
                    Utils.log("快传文件发送成功：：onSuccess==" + fileInfo1.getName());
                    Message message = new Message();
                    message.what = 2;
                    message.obj = indexOfFile(fileInfo1);
                    handler.sendMessage(message);

                    // Each success appends one record to sendRecords, which exitTransfer later
                    // stores in HaloApp under sendData.
                    long sendTime = System.currentTimeMillis() - startTime;
                    Map<String, String> dataItem = new HashMap<>();
                    dataItem.put("sendTime", String.valueOf(sendTime));
                    dataItem.put("apkPath", fileInfo1.getFilePath());
                    dataItem.put("apkSize", String.valueOf(fileInfo1.getFileSize()));
                    sendRecords.add(dataItem);
                }

                @Override
                public void onFailure(Throwable throwable, FileInfo fileInfo1) {
                    Utils.log("快传文件发送失败：：onFailure==" + fileInfo1.getName());
                    Message message = new Message();
                    message.what = -1;
                    message.obj = indexOfFile(fileInfo1);
                    handler.sendMessage(message);
                }

                @Override
                public void onCancel(FileInfo fileInfo1) {
                    Utils.log("快传文件用户主动取消：：onCancel==" + fileInfo1.getName());
                    Message message = new Message();
                    message.what = 3;
                    message.obj = indexOfFile(fileInfo1);
                    handler.sendMessage(message);
                }
            });
            // Added before execute, so a cancel that arrives by index can find this sender as soon
            // as it is queued.
            senders.add(sender);
            executor.execute(sender);
        }
    }

    /**
     * receive() blocks, so the control loop runs on a background thread.
     */
    private void startListening() {
        //接收对方的取消信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    receiveControlMessages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void exitTransfer() {
        if (socket != null) {
            // Closing the socket also unblocks receive() in the listener thread, which then ends
            // with an exception caught in startListening.
            socket.close();
            socket = null;
        }
        cancelAllSenders();
        // Clears the shared selection and leaves the send records in HaloApp under sendData.
        HaloApp.remove(KcSelectGameActivity.SELECTED_GAMES_KEY);
        HaloApp.put("sendData", sendRecords);
        finish();
    }

    private int indexOfFile(FileInfo fileInfo) {
        // Linear scan that compares keys with equals. It returns -100 for a null argument only
        // when the list is non-empty, and -1 when no key matches.
        for (int i = 0; i < fileInfos.size(); i++) {
            FileInfo file = fileInfos.get(i);
            if (fileInfo == null) return -100;
            if (file.getKey().equals(fileInfo.getKey())) {
                Utils.log("FileSenderActivity === index::" + i);
                return i;
            }
        }
        Utils.log("FileReceiverActivity:: 获取刷新位置异常");
        return -1;
    }


    // 接收取消通知等信息
    private void receiveControlMessages() throws Exception {
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8090));
        }
        Utils.log("接收方取消Socket端口8090");
        // A packet longer than 1024 bytes is cut to the buffer size.
        byte[] recvBuf = new byte[1024];
        while (!destroyed) {
            DatagramPacket packet = new DatagramPacket(recvBuf, recvBuf.length);
            socket.receive(packet);
            // getLength limits the string to this packet's bytes, because the same buffer is
            // reused for every packet.
            String str = new String(packet.getData(), 0, packet.getLength()).trim();
            Utils.log("====接收取消消息中。。。" + str);
            if (str != null && str.contains("MSG_RECEIVER_CANCEL")) {
                Utils.log("====接收取消消息完毕。。。" + str);
                JSONObject jsonObject = new JSONObject(str);
                // controlTag is the row position the receiver wants cancelled; values outside both
                // senders and fileInfos are ignored.
                int index = (int) jsonObject.get("controlTag");
                if (index < 0 || index >= senders.size() || index >= fileInfos.size()) {
                    continue;
                }
                FileSender sender = senders.get(index);
                Message message = new Message();
                // The row is marked cancelled even if its sender has already finished; cancel()
                // only reaches a sender that is still running.
                message.what = 3;
                message.obj = index;
                handler.sendMessage(message);
                if (sender != null && sender.isRunning()) {
                    Utils.log("接收方取消发送");
                    sender.cancel();
                }

            } else if (str != null && str.contains("MSG_ADD_DATA_OVER")) {// 收到结束请求后开始传送文件
                try {
                    Utils.log("====收到UDP结束请求 开始传送文件");
                    // Runs sendFiles on this listener thread, including its 500 ms wait, so no
                    // control packet is read until it returns.
                    sendFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCancel(int index) {
        // Rows that do not have a sender yet are ignored.
        if (index >= senders.size()) return;
        FileSender sender = senders.get(index);
        Utils.log("发送方准备取消发送" + index);
        if (sender != null && sender.isRunning()) {
            Utils.log("发送方取消发送");
            sender.cancel();
        }
    }

    private void cancelAllSenders() {
        // Every sender is cancelled and finished, whether or not it is running.
        for (FileSender sender : senders) {
            if (sender != null) {
                sender.cancel();
                sender.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroyed ends the receive loop on its next pass, while closing the socket breaks a
        // blocked receive() at once.
        destroyed = true;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        cancelAllSenders();
        // Drops queued status messages so the handler does not update rows after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateStatusHint() {
        // Any file still pending (0) or sending (1) means the transfer is not over, so the footer
        // stays hidden.
        for (FileInfo fileInfo : fileInfos) {
            int status = fileInfo.getStatus();
            if (status == 0)
                return;
            if (status == 1)
                return;
        }
        mSenderBottom.setVisibility(View.VISIBLE);
        transferFinished = true;
        int idx = 0;
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getStatus() == 2) {
                idx++;
            }
        }
        // Example: statuses [2, 3, -1] give "成功分享1个游戏". With no successes, the last row decides:
        // [3, -1] shows "传输失败" and [-1, 3] shows "传输已取消".
        if (idx > 0) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输结束，成功分享" + idx + "个游戏");
        } else if (fileInfos.get(fileInfos.size() - 1).getStatus() == 3) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输已取消");
        } else if (fileInfos.get(fileInfos.size() - 1).getStatus() == -1) {
            mSenderHint.setVisibility(View.VISIBLE);
            mSenderHint.setText("传输失败");
        }


    }


}
