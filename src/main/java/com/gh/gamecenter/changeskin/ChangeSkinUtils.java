/*
 * Drives a skin-patch update from one button, a progress bar and a percent label, all held in
 * static fields. A click pages through the server's patch list as JSON and hashes the local files
 * on a worker thread. It then compares MD5s to build the list of changed patches and downloads
 * them one by one on a background thread. All asynchronous results come back to the single static
 * handler as SkinConfig message codes, which update the views and advance the flow.
 * changeSkinControl must run first, because every other method writes to the views it stores.
 */
package com.gh.gamecenter.changeskin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.common.util.Utils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.GameDetailSkinViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更换换肤包的工具类
 *
 */
public class ChangeSkinUtils {

    //补丁文件列表
    private static List<PatchEntity> patchDatas = new ArrayList<PatchEntity>();
    /**
     * Rebuilt by relMD5File with only the patches whose server MD5 differs from a local file; the
     * download thread walks it by index.
     */
    private static List<PatchEntity> updatePatchList;  //需要更新的数据集合
    /**
     * Page number requested next, starting at 1; it is reset on each new check and advanced while
     * full pages keep coming back.
     */
    private static int pageNum = 1;
    private static TextView tvPatch, tvPer;
    private static ProgressBar pgPatch;
    /**
     * First the sum of the changed patches' sizes in bytes, then overwritten in relMD5File with
     * whole megabytes for the button text, e.g. 5,500,000 bytes becomes 5.
     */
    private static int patchSize;
    /**
     * Counts MSG_PROGRESS_UPDATE messages and is divided by maxPoogress to give pg; it is only
     * ever incremented here.
     */
    private static int curProgress = 0;
    private static int pg = 0;
    private static int maxPoogress = 0;
    private static Timer timer, poiTimer;
    /**
     * Trailing dots for the checking text, cycled by startSetPoint's timer and read whenever
     * MSG_MD5_PROGRSS redraws the button.
     */
    private static String checkPoint = ".";
    private static String speed = " 0KB/s";
    private static String filePath = "/mnt/sdcard/Android/data/" + SkinConfig.patchVersion + "/files";
    /**
     * localMD5Num is the file total counted before hashing; curMD5Num counts the hashing progress
     * messages against it.
     */
    private static int localMD5Num,curMD5Num;
    /**
     * Index of the next patch to fetch; the download loop skips indices below it, so a resumed
     * thread restarts at the unfinished patch.
     */
    private static int downPosition = -1;
    private static boolean downRunning = false; //下载线程是否在运行
    /**
     * Set by NetWorkErrorControl while saveUrlToFile runs, so the loop keeps downPosition on that
     * patch and retries it on resume.
     */
    private static boolean downFailed = false; //当前补丁是否下载失败

    private static int downState = 0; //0未下载，1暂停，2下载，3下载完成
    public static  boolean isChecking = false; //是否检测更新
    public static void changeSkinControl(GameDetailSkinViewHolder holder, Context context) {
        // Rebinds the views and restores their look from static state, so a recreated holder shows
        // the current stage; PG_STATE 2 takes priority over downState and shows the
        // ready-to-update text.
        tvPatch = holder.skinDownloadTv;
        pgPatch = holder.skinDownloadPb;
        tvPer = holder.skinDownloadPerTv;
        pgPatch.setMax(100);
        if (SkinConfig.PG_STATE == 2) {
            changeViewState("点击开始更新(" + patchSize + "MB)", "blue", 2, true);
        } else {
            if (downState == 0) {
                tvPatch.setText("检测更新");
                tvPatch.setVisibility(View.VISIBLE);
                pgPatch.setVisibility(View.GONE);
                tvPer.setVisibility(View.GONE);
            } else if (downState == 1) {
                tvPatch.setVisibility(View.GONE);
                pgPatch.setVisibility(View.VISIBLE);
                tvPer.setVisibility(View.VISIBLE);
                pgPatch.setProgress(pg);
                tvPer.setText("继续");
            } else if (downState == 2) {
                tvPatch.setVisibility(View.GONE);
                pgPatch.setVisibility(View.VISIBLE);
                tvPer.setVisibility(View.VISIBLE);
                tvPer.setText(pg + "%  (" + speed + ")");
            } else if (downState == 3) {
                tvPatch.setText("更新完成");
                tvPatch.setVisibility(View.VISIBLE);
                pgPatch.setVisibility(View.GONE);
                tvPer.setVisibility(View.GONE);
            }
        }
        holder. skinDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the finished text is shown, clicks on the button do nothing.
                if(!"更新完成".equals(tvPatch.getText().toString())) {
                    switch (SkinConfig.PG_STATE) {
                        case 1:
                            if ("检测更新".equals(tvPatch.getText().toString())) {
                                // A check starts only when both the package's data directory and
                                // its external files directory exist; otherwise a gray prompt is
                                // shown and PG_STATE stays 1.
                                File pgFile = new File("/data/data/" + SkinConfig.patchVersion);
                                String pgFilePath = "/mnt/sdcard/Android/data/" + SkinConfig.patchVersion + "/files";
                                File verFile = new File(pgFilePath);
                                if (pgFile.exists() && verFile.exists()) {
                                   isChecking=true;
                                    changeViewState("检测中" + checkPoint, "blue", 1, false);
                                    startSetPoint();
                                    // Clearing the list and restarting at page 1 keeps a repeated
                                    // check from appending to an earlier result; the
                                    // MSG_DOWNLOAD_OVER case fetches any further pages.
                                    patchDatas.clear();
                                    pageNum = 1;
                                    String urlPath = SkinConfig.JSON_PATCHURL + pageNum;
                                    DownloadUtils.downloadJson(urlPath, handler);//服务器描述文件下载
                                } else {
                                    String showTxt = "请先安装游戏，并更新好所有补丁";
                                    tvPatch.setBackgroundResource(R.drawable.textview_cancel_style);
                                    changeViewState(showTxt, "gray", 1, true);                        }
                            }
                            break;
                        case 2: //更新状态
                            changeViewState("开始更新...", "blue", 1, false);
                            // Denominator for the percent: each MSG_PROGRESS_UPDATE adds one to
                            // curProgress against this total.
                            maxPoogress= updatePatchList.size(); //需要更新的补丁总数
                            // Starts the once-a-second speed sampler, which is canceled when
                            // progress reaches 100.
                            startTimer(context);
                            downState = 2;
                            updateProgress();
                            break;
                    }
                }
            }
        });

        // Label text "继续" means paused, so a click resumes; any other text pauses by setting
        // downState to 1, which the download loop checks before each patch.
        tvPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("继续".equals(tvPer.getText().toString())) {
                    tvPer.setText(pg + "%  (" + speed + ")");
                    // Shares the lock with the loop's pause check: a thread still running sees
                    // downState 2 and carries on, otherwise a new thread starts at downPosition.
                    synchronized (ChangeSkinUtils.class) {
                        downState = 2;
                        if (!downRunning) {
                            updateProgress();
                        }
                    }
                } else {
                    tvPer.setText("继续");
                    downState = 1;
                }
            }
        });
    }

    /**
     * ui界面按钮文字更改，并设置当前状态及进度条是否可用
     *
     * @param txt
     * @param color
     * @param type
     * @param isClick
     */
    private static void changeViewState(String txt, String color, int type, boolean isClick) {
        // type becomes SkinConfig.PG_STATE, which the click listener switches on (1 check, 2 start
        // download); isClick sets whether the progress bar is enabled.
        tvPatch.setText(txt);
        SkinConfig.PG_STATE = type;
        pgPatch.setEnabled(isClick);
    }

    /**
     * 控制检测中...的提示效果
     */
    private static void startSetPoint() {
        // A one-element array lets the anonymous task change the count; dots go 1, 2, 3, and the
        // counter then returns to 0 so the next tick shows one dot again.
        final int[] curPoint = {0};
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                curPoint[0]++;
                if (curPoint[0] == 1) {
                    checkPoint = ".";
                } else if (curPoint[0] == 2) {
                    checkPoint = "..";
                } else if (curPoint[0] == 3) {
                    curPoint[0] = 0;
                    checkPoint = "...";
                }
            }
        };
        // Daemon timer that first fires after one second and then every second; it is canceled in
        // the MSG_MD5_OVER and MSG_NETWORK_ERROR cases.
        poiTimer = new Timer(true);
        poiTimer.schedule(task, 1000, 1000);
    }

    //网络每秒速度提示
    private static void startTimer(final Context context) {
        // Each tick asks NetSpeed to post a MSG_NETWORK_SPEED message, which the handler stores in
        // speed.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                NetSpeed.showNetSpeed(context, handler);//显示网络测速
            }
        };
        timer = new Timer(true);
        timer.schedule(task, 1000, 1000);
    }

    /**
     * 将服务器补丁列表与本地文件的md5对比，得出需要更新的补丁
     *
     * @param dirMD5Map
     */
    private static void relMD5File(Map<String, String> dirMD5Map) {
        // Rebuilds the list and the size total from scratch on every check.
        updatePatchList = new ArrayList<>();
        patchSize = 0;
        curMD5Num=0;
        for (int i = 0; i < patchDatas.size(); i++) {
            PatchEntity data = patchDatas.get(i);
            String path, updateMD5, url, updateSize;
            path = data.path;
            updateMD5 = data.md5;
            url = data.url;
            updateSize = data.size;
            // The & placeholder becomes the package name, written back into patchDatas, and the
            // result, prefixed with "/", is the key into the local MD5 map.
            String replacePath = path.replace("&", SkinConfig.patchVersion);
            patchDatas.get(i).path = replacePath;
            String localMD5 = dirMD5Map.get("/" + replacePath);
            // A patch is queued only if the file exists locally with a different MD5; a server
            // entry with no local file is skipped.
            if (localMD5 != null && !updateMD5.equals(localMD5)) { //如果两个md5不相等则放入更新列表
                updatePatchList.add(data);
                patchSize += Integer.parseInt(updateSize);
            }
        }
        isChecking=false;
        // Integer division means a total under 1 MB still moves to state 2 but reads "(0MB)", e.g.
        // 600,000 bytes gives 0.
        if (patchSize == 0) {
            String showTxt = "暂无更新";
            tvPatch.setBackgroundResource(R.drawable.textview_cancel_style);
            changeViewState(showTxt, "gray", 1, true);
        } else {
            patchSize = patchSize / 1024 / 1024;
            changeViewState("点击开始更新(" + patchSize + "MB)", "blue", 2, true);
        }
    }

    /**
     * Hashes the directory off the UI thread; the handler counts each MSG_MD5_PROGRSS message
     * against localMD5Num, and the finished map arrives as MSG_MD5_OVER.
     */
    private static void startCheckMD5Thread() {
        Thread checkMD5Thrad = new Thread(new Runnable() {
            @Override
            public void run() {
                localMD5Num = FileMD5Utils.getDirNum(new File(filePath));  //获取本地文件数量
                Map<String, String> dirMD5Map = FileMD5Utils.getDirMD5(new File(filePath), handler);//把一个path路径下所有的文件进行md5集合
                Message msg = Message.obtain();
                msg.obj = dirMD5Map;
                msg.what = SkinConfig.MSG_MD5_OVER;
                handler.sendMessage(msg);
            }
        });
        checkMD5Thrad.start();
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that loads this
     * class; every view update below runs on that thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 补丁描述文件下载完成
                 */
                case SkinConfig.MSG_DOWNLOAD_OVER:
                    String jsonRuslt = (String) msg.obj;
                    // An empty body or a page shorter than perPage ends paging; otherwise the next
                    // page is requested and its reply comes back through this case, e.g. pages of
                    // 300, 300 and 120 give 720 entries from three requests.
                    if ("".equals(jsonRuslt)) {
                        startCheckMD5Thread();
                    } else {
                        List<PatchEntity> patchData = parseDesPatchJson(jsonRuslt);
                        patchDatas.addAll(patchData);
                        if (patchData.size() < SkinConfig.perPage) {  //不足一页说明已是最后一页
                            startCheckMD5Thread();
                        } else {
                            pageNum += 1;
                            String urlPath = SkinConfig.JSON_PATCHURL + pageNum;
                            DownloadUtils.downloadJson(urlPath, handler);
                        }
                    }
                    break;
                /**
                 * 补丁下载进度更新
                 */
                case SkinConfig.MSG_PROGRESS_UPDATE:
                    tvPatch.setVisibility(View.GONE);
                    pgPatch.setVisibility(View.VISIBLE);
                    tvPer.setVisibility(View.VISIBLE);
                    curProgress++;
                    // Integer percent of finished patches, e.g. 3 messages out of 8 patches gives
                    // 300 / 8 = 37.
                    pg = (curProgress * 100) / maxPoogress;
                    pgPatch.setProgress(pg);
                    Utils.log("当前下载：" + pg + "%  (" + speed + ")::" + curProgress);//此处一定要写在更新完成进度之前，不然更新完后会写在更新完成之后
                    // At 100 the views lock into the finished state and the speed timer stops;
                    // below it, a paused state keeps showing "继续" rather than the percent.
                    if (pg >= 100) { //说明下载完成
                        tvPatch.setText("更新完成");
                        tvPatch.setVisibility(View.VISIBLE);
                        pgPatch.setVisibility(View.GONE);
                        tvPer.setVisibility(View.GONE);
                        tvPatch.setEnabled(false);
                        pgPatch.setEnabled(false);
                        tvPer.setEnabled(false);
                        downState = 3;
                        timer.cancel();
                    } else {
                        if (downState == 1) {
                            tvPer.setText("继续");
                        } else {
                            tvPer.setText(pg + "%  (" + speed + ")");
                        }
                    }
                    break;
                case SkinConfig.MSG_NETWORK_SPEED:
                    speed = (String) msg.obj;
                    break;
                case SkinConfig.MSG_MD5_PROGRSS:
                    curMD5Num++;
                    changeViewState("检测中（" + curMD5Num + "/" + localMD5Num + "）" + checkPoint, "blue", 1, false);
                    break;
                case SkinConfig.MSG_MD5_OVER:
                    // The dot animation stops before the comparison replaces the checking text.
                    poiTimer.cancel();
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    relMD5File(map);
                    break;
                case SkinConfig.MSG_NETWORK_ERROR:
                    // poiTimer exists only if a check has started, hence the null guard.
                    if (poiTimer != null) {
                        poiTimer.cancel();
                    }
                    changeViewState("网络异常，请保持网络通畅", "gray", 1, true);
                    break;
            }
        }
    };

    private static List<PatchEntity> parseDesPatchJson(String jsonString) {
        // The TypeToken keeps the element type, so Gson builds PatchEntity objects rather than
        // maps.
        Type listType = new TypeToken<ArrayList<PatchEntity>>() {
        }.getType();
        Gson gson = new Gson();
        List<PatchEntity> patchEntityList = gson.fromJson(jsonString, listType);
        return patchEntityList;
    }

    private static void updateProgress() {
        // Set on the calling thread before start, so a resume click right after this sees the
        // thread as running.
        downRunning = true;
        Thread downThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < updatePatchList.size(); i++) {
                    // Pause is honored only between patches; a patch already being fetched by
                    // saveUrlToFile finishes first.
                    synchronized (ChangeSkinUtils.class) {
                        if (downState == 1) {
                            downRunning = false;
                            return;
                        }
                    }
                    // Indices below downPosition were finished by an earlier thread; downPosition
                    // moves past a patch only if no failure was flagged during its fetch.
                    if (i >= downPosition) {
                        downPosition = i;
                        PatchEntity patchData = updatePatchList.get(i);
                        String filePath = patchData.path;
                        Utils.log("updateProgress---" + updatePatchList.size() + "::" + i);
                        downFailed = false;
                        DownloadUtils.saveUrlToFile(filePath, patchData.url, handler);
                        if (!downFailed) { //失败的补丁在继续时重新下载
                            downPosition = i + 1;
                        }
                    }

                }
                synchronized (ChangeSkinUtils.class) {
                    downRunning = false;
                }
            }
        });
        downThread.start();
    }

    public static void NetWorkErrorControl() {
        // Pausing makes the loop return before the next patch, and downFailed stops downPosition
        // from advancing past the current one; the label change is posted to the handler's thread.
        downState = 1;
        downFailed = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvPer.setText("继续");
            }
        });

    }
}
