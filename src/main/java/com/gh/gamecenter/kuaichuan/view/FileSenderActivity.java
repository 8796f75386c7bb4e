/*
 * Screen that sends selected game files to a receiver over Wi‑Fi and shows each file's status.
 * onCreate reads the file list from the HaloApp cache and, once storage permission is held, starts
 * one FileSender per pending entry on a single-thread executor, while a background thread listens
 * on UDP port 8090 for control packets. Sender callbacks post messages to the main-thread handler,
 * which sets each entry's type code (0 not yet sent, 1 sending, 2 done, -1 failed, 3 cancelled)
 * and refreshes its row. When every entry has settled, a summary appears. Senders are matched to
 * entries by position, so fileInfos and senders must stay in the same order.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.gh.common.util.UserIconUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's cancel callback; see onCancel(int).
 */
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

    private FileSenderAdapter adapter;
    private List<FileInfo> fileInfos;
    /**
     * destroyed stops the control-listen loop; transferFinished decides whether leaving needs
     * confirmation and is reset to false by updateSenderView.
     */
    private boolean destroyed, transferFinished;
    /**
     * senders.get(i) belongs to fileInfos.get(i); startSenders and both cancel paths rely on this
     * positional match.
     */
    private List<FileSender> senders;
    /**
     * One worker thread, so queued senders run one at a time in the order they were added.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Timing records for successful sends, stored in HaloApp under sendData on exit.
     */
    private List<Map<String, String>> sendRecords;
    /**
     * Overwritten by each sender's onStart; because the executor runs senders serially, it belongs
     * to the file currently in flight.
     */
    private long startTime;

    public static Intent newIntent(Context context) {
        Intent generalIntent = new Intent(context, FileSenderActivity.class);
        return generalIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 15, the request code used when the game picker is opened from
        // sender_keep_send. The rows and header are redrawn from fileInfos, and the list is
        // announced off the main thread because Android forbids network I/O there.
        if (resultCode == 15 && requestCode == 15) {
            adapter.notifyDataSetChanged();
            updateSenderView();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendFileList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private DatagramSocket socket;

    /**
     * Announces each type 0 entry to the Wi‑Fi gateway as one JSON datagram on port 8090, then
     * sends MSG_ADD_DATA_OVER to mark the end of the list. The socket is shared with
     * listenForControl and is created by whichever of the two runs first, bound to 8090 with
     * address reuse enabled.
     */
    private void sendFileList() throws Exception {
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8090));
        }
        InetAddress address = InetAddress.getByName(WifiMgr.getInstance(this).getGateway());
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getType() == 0) {
                String cmd = FileInfo.toJson(fileInfo);
                Utils.log("FileSenderActivity::"+" 发送的文件列表::"+cmd);
                DatagramPacket packet = new DatagramPacket(cmd.getBytes(), cmd.getBytes().length, address, 8090);
                socket.send(packet);
                Utils.log("FileSenderActivity::"+" 发送的文件列表完成：："+address+"=="+8090);
            }
        }
        DatagramPacket packet = new DatagramPacket("MSG_ADD_DATA_OVER".getBytes(), "MSG_ADD_DATA_OVER".getBytes().length, address, 8090);
        socket.send(packet);
        Utils.log("FileSenderActivity::"+" 发送结束请求完成");
    }

    /**
     * Runs on the main thread and receives messages from sender callbacks and the control
     * listener: what is the new type code and obj is the entry's index. A summary is attempted
     * only when the event is for the last entry, and showTransferResult still returns early while
     * any entry is pending or sending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every poster stores an Integer index in obj, which is unboxed here.
            int fileIndex = (int) msg.obj;
            switch (msg.what) {
                case 1:
                    //传输进度更新
                    fileInfos.get(fileIndex).setType(1);
                    adapter.notifyItemChanged(fileIndex);
                    break;
                case 2:
                    //传输完成
                    fileInfos.get(fileIndex).setType(2);
                    adapter.notifyItemChanged(fileIndex);
                    if (fileIndex == fileInfos.size() - 1) {
                        showTransferResult();

                    }
                    break;
                case -1:
                    //传输失败
                    fileInfos.get(fileIndex).setType(-1);
                    adapter.notifyItemChanged(fileIndex);
                    if (fileIndex == fileInfos.size() - 1) {
                        showTransferResult();
                    }
                    break;
                case 3:
                    //传输取消
                    fileInfos.get(fileIndex).setType(3);
                    adapter.notifyItemChanged(fileIndex);
                    if (fileIndex == fileInfos.size() - 1) {
                        showTransferResult();

                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.title_file_sender);

        // Read from the HaloApp cache; exitTransfer removes this cache entry again.
        fileInfos = (List<FileInfo>) HaloApp.get("FileInfo", false);
        destroyed = false;
        sendRecords = new ArrayList<>();
        senders = new ArrayList<>();
        adapter = new FileSenderAdapter(this, this, fileInfos);
        mSenderRv.setLayoutManager(new LinearLayoutManager(this));
        mSenderRv.addItemDecoration(new VerticalItemDecoration(this, 8F, true));
        mSenderRv.setAdapter(adapter);
        startSendingIfPermitted();
    }

    /**
     * Draws the header, then either requests storage permission with code 200
     * (onPermissionsGranted re-enters here) or starts the senders and the control listener on two
     * new threads. startSenders sleeps, so it must not run on the main thread.
     */
    private void startSendingIfPermitted() {
        Utils.log("FileSenderActivity == init()");
        updateSenderView();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            Utils.log("FileSenderActivity == initSendServer()" + fileInfos.size());
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startSenders();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                startReceiveListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 200) {
            startSendingIfPermitted();
        }
    }

    private void confirmExit() {
        // Asks for confirmation only while the transfer is unfinished; transferFinished becomes
        // true only in showTransferResult.
        if (!transferFinished) {
            DialogUtils.showAlertDialog(this, "退出传送", "文件正在传送中，确定退出吗？", "坚决退出", "点错了", new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    exitTransfer();
                }
            }, null);
        } else {
            exitTransfer();
        }
    }

    private void updateSenderView() {

        transferFinished = false;
        Map<String, String> userInfo = (Map<String, String>) HaloApp.get("userMap", false);

        //显示总大小
        long totalSize = 0;
        for (FileInfo fileInfo : fileInfos) {
            totalSize += fileInfo.getSize();
        }
        // Converts bytes to MB with the pattern #.00. For example, 3,145,728 bytes gives 3.00MB,
        // while 524,288 bytes gives .50MB because # allows no integer digit.
        String totalSizeDes = new DecimalFormat("#.00").format(totalSize / 1024f / 1024f) + "MB";
        mSenderUserDes.setText(fileInfos.size() + "个游戏，共" + totalSizeDes);
        mSenderUserName.setText("发给 " + userInfo.get("receiverName"));
        // usericon is stored as text and must parse as an int, or NumberFormatException is thrown.
        mSenderUserIcon.setImageURI(UserIconUtils.getUserIcon(Integer.parseInt(userInfo.get("usericon"))));
        // The bottom bar stays hidden until showTransferResult reveals it.
        mSenderBottom.setVisibility(View.GONE);
        mSenderHint.setText("已连接");
    }

    /**
     * Synchronized because it is entered both from the start thread and from the listener when
     * MSG_ADD_DATA_OVER arrives. Without the lock, two calls could pass the skip check for the
     * same entry and create two senders.
     */
    private synchronized void startSenders() throws Exception {
        String receiverIp = WifiMgr.getInstance(this).getGateway();
        Utils.log("====FileSenderActivity" + "传送个数::" + fileInfos.size());
        Thread.sleep(500);

        for (FileInfo info : fileInfos) {
            Utils.log("FileSenderActivity == initSendServer()===" + info.getName()+"=="+info.getType());
            // An entry gets a sender only if it is still type 0 and its index is at or past
            // senders.size(). For example, with 3 senders, a fourth entry at index 3 gets one, and
            // entries 0 to 2 are skipped.
            if (info.getType() != 0 || indexOfFile(info) < senders.size()) continue;
            // Port 8080 on the gateway carries the file, separate from the 8090 control port.
            FileSender mFileSender = new FileSender(this, info, receiverIp, 8080);
            mFileSender.setOnSendListener(new FileSender.OnSendListener() {

                @Override
                public void onStart() {
                    startTime = System.currentTimeMillis();
                    Utils.log("快传文件发送：：onStart==" + info.getName());
                }

                @Override
                public void onProgress(long current, long max) {
                    // Progress is written onto the entry from the sender thread; only the index
                    // travels to the handler.
                    info.setProgress(current);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = indexOfFile(info);
                    handler.sendMessage(message);
                }

                @Override
                public void onSuccess(FileInfo fileInfo) {
                    Utils.log("快传文件发送成功：：onSuccess==" + fileInfo.getName());
                    Message message = new Message();
                    message.what = 2;
                    message.obj = indexOfFile(fileInfo);
                    handler.sendMessage(message);

                    // Duration runs from the latest onStart. For example, a start at 10,000 ms and
                    // a success at 14,500 ms records 4500.
                    long currentTime = System.currentTimeMillis();
                    long sendTime = currentTime - startTime;
                    Map<String, String> sendData = new HashMap<>();
                    sendData.put("sendTime", String.valueOf(sendTime));
                    sendData.put("apkPath", fileInfo.getFilePath());
                    sendData.put("apkSize", String.valueOf(fileInfo.getSize()));
                    sendRecords.add(sendData);
                }

                @Override
                public void onFailure(final Throwable error, final FileInfo fileInfo) {
                    Utils.log("快传文件发送失败：：onFailure==" + fileInfo.getName());
                    Message message = new Message();
                    message.what = -1;
                    message.obj = indexOfFile(fileInfo);
                    handler.sendMessage(message);
                }

                @Override
                public void onCancel(FileInfo fileInfo) {
                    Utils.log("快传文件用户主动取消：：onCancel==" + fileInfo.getName());
                    Message message = new Message();
                    message.what = 3;
                    message.obj = indexOfFile(fileInfo);
                    handler.sendMessage(message);
                }
            });
            // Added before execute so the new sender's position equals its entry's index even
            // while it runs.
            senders.add(mFileSender);
            executor.execute(mFileSender);
        }
    }

    private void startReceiveListener() {
        // Any exception ends this thread, including the one raised when the shared socket is
        // closed during a blocking receive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    listenForControl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /*
     * 退出传送
     * */
    public void exitTransfer() {

        // Closing the socket unblocks listenForControl's receive with an exception, ending that
        // thread.
        if(socket!=null) {
            socket.close();
            socket = null;
        }
        stopAllSenders();
        // Drops the shared file list and leaves the timing records in HaloApp under sendData.
        HaloApp.removeCache("FileInfo");
        HaloApp.put("sendData", sendRecords);

        finish();
    }

    /**
     * Finds an entry by file tag rather than by identity. For example, with tags A, B and C,
     * looking up C returns 2, and an unmatched tag returns -1.
     */
    private int indexOfFile(FileInfo fileInfo) {
        for (int i = 0; i < fileInfos.size(); i++) {
            FileInfo info = fileInfos.get(i);
            // The null check sits inside the loop, so a null argument gives -100 only when the
            // list is non-empty, and -1 otherwise.
            if (fileInfo == null) return -100;
            if (info.getFileTag().equals(fileInfo.getFileTag())) {
                Utils.log("FileSenderActivity === index::" + i);
                return i;
            }
        }
        Utils.log("FileReceiverActivity:: 获取刷新位置异常");
        return -1;
    }

    /**
     * Reads control datagrams on the shared 8090 socket until destroyed is set or the socket is
     * closed.
     */
    private void listenForControl() throws Exception {
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8090));
        }
        Utils.log("接收方取消Socket端口8090");
        // The buffer is reused for every packet; a datagram longer than 1024 bytes has its excess
        // discarded.
        byte[] buf = new byte[1024];
        while (!destroyed) {
            DatagramPacket dp = new DatagramPacket(buf, buf.length);
            socket.receive(dp);
            // Only the received length is decoded, so leftover bytes from a longer earlier packet
            // are ignored.
            String packetText = new String(dp.getData(), 0, dp.getLength()).trim();
            Utils.log("====接收取消消息中。。。" + packetText);
            // A packet containing MSG_RECEIVER_CANCEL is parsed as JSON whose controlTag is the
            // entry index; a missing tag yields -1 and is skipped, as is unparsable text.
            if (!((packetText == null) || (!packetText.contains("MSG_RECEIVER_CANCEL")))) {
                Utils.log("====接收取消消息完毕。。。" + packetText);
                int index;
                try {
                    JSONObject json = new JSONObject(packetText);
                    index = json.optInt("controlTag", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                // Ignores indices that have no sender or no entry, e.g. tag 5 when only 3 senders
                // exist.
                if (index < 0 || index >= senders.size() || index >= fileInfos.size()) {
                    continue;
                }
                FileSender sender = senders.get(index);
                Message message = new Message();
                // The row is marked cancelled before the sender is told to stop.
                message.what = 3;
                message.obj = index;
                handler.sendMessage(message);
                if (sender != null) {

                    Utils.log("接收方取消发送");
                    sender.cancel();
                }
            } else if (!((packetText == null) || (!packetText.contains("MSG_ADD_DATA_OVER")))) {
                try {
                    Utils.log("====收到UDP结束请求 开始传送文件");
                    startSenders();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancel requested from a row. Indices beyond the created senders are ignored, and a sender is
     * cancelled only if it reports isSending.
     */
    @Override
    public void onCancel(int index) {
        if(index >= senders.size()) return;
        FileSender sender = senders.get(index);
        Utils.log("发送方准备取消发送" + index);
        if (sender != null && sender.isSending()) {
            Utils.log("发送方取消发送");
            sender.cancel();
        }
    }


    /**
     * Back asks before leaving; keep-send opens the game picker with request code 15, which
     * onActivityResult handles.
     */
    @OnClick({R.id.sender_keep_send, R.id.sender_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sender_back:
                confirmExit();
                break;
            case R.id.sender_keep_send:
                startActivityForResult(KcSelectGameActivity.createIntent(this, true), 15);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_send;
    }

    /**
     * Cancels and then closes each sender; used by both exitTransfer and onDestroy.
     */
    private void stopAllSenders() {
        for (FileSender sender : senders) {
            if (sender == null) continue;
            sender.cancel();
            sender.close();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag ends the listen loop, and closing the socket unblocks its receive. shutdownNow
        // attempts to interrupt the running sender, and clearing the handler drops queued row
        // updates once the views are gone.
        destroyed = true;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        stopAllSenders();
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns while any entry is type 0 or 1. Otherwise it reveals the bottom bar, marks the
     * transfer finished and picks a hint. For example, types 2, -1 and 3 report one shared game.
     * With no successes, the last entry's type chooses between cancelled (3) and failed (-1).
     */
    private void showTransferResult() {
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getType() == 0 || fileInfo.getType() == 1) return;
        }
        mSenderBottom.setVisibility(View.VISIBLE);
        transferFinished = true;
        int successCount = 0;
        for (FileInfo fileInfo : fileInfos) {
            if (fileInfo.getType() == 2) {
                successCount++;
            }
        }
        if (successCount > 0) {
            mSenderHint.setVisibility(View.VISIBLE);

            mSenderHint.setText("传输结束，成功分享" + successCount + "个游戏");

        } else if (fileInfos.get(fileInfos.size() - 1).getType() == 3) {
            mSenderHint.setVisibility(View.VISIBLE);

            mSenderHint.setText("传输已取消");
        } else if (fileInfos.get(fileInfos.size() - 1).getType() == -1) {
            mSenderHint.setVisibility(View.VISIBLE);

            mSenderHint.setText("传输失败");
        }
    }
}
