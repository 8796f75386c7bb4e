/*
 * Links the host app to a separate translation plugin: it downloads and installs the plugin APK
 * and runs a screenshot-then-translate round trip across processes. startTranslate binds
 * ScreenCaptureService or reuses the binding; on connect the service gets the screenshot callback
 * and a screenshot request tagged with this process id, and the callback passes the image path to
 * the translation content provider. The result comes back as a broadcast, filtered by the same
 * process id, and is handed to the registered result callback. download must run before install,
 * because install opens the APK file that download records. The bound flag is shared by the
 * connection, the death handler, startTranslate and a shutdown teardown.
 */
package com.va.host.translate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import listener.DownloadListenerAdapter;
import status.DownloadStatus;
import app.download5.DownloadMessageHandler;
import executor.ExecutorPool;
import info.ProcessInfo;
import lifecycle.ShutdownHooks;
import plugin.PluginPackages;
import provider.ProviderCall;

import com.lg.download.simple.SimpleDownloadEntity;
import com.lg.download.simple.SimpleDownloadManager;
import com.lg.ndownload.DownloadRequestBuilder;
import com.elrozo.virtual.remote.InstalledAppInfo;
import com.elrozo.virtual.remote.VAppInstallerParams;
import com.elrozo.virtual.remote.VAppInstallerResult;
import com.va.host.setting.SettingManager;
import com.va.translate.ScreenCaptureService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import util.Logger2;
import util.UrlIdGenerator;

import runtime.HostRuntime;

import screenshot.ipc.ScreenshotCallback;
import screenshot.ipc.ScreenshotService;

public class TranslateBridgeService implements ITranslateBridge {
    private static final String TAG = "translate-bridge";
    private static final String EXTRA_FROM_ID = "from_pid";
    private static final String EXTRA_FD = "extra_pfd";
    private static final String EXTRA_RESULT = "extra_result";
    private static final String ACTION_GET_TRANSLATE_RESULT = "com.va.host.Translate.GET_RESULT";
    private static final String ACTION_INSTALL_TRANSLATE_SERVICE = "com.va.host.Translate.INSTALL_SERVICE";
    private static final String AUTHORITY_TRANSLATE_SERVICE = "io.plugin.va.service.translate.TranslateProvider";
    private static final String METHOD_PULLUP = "@";
    private static final String METHOD_TRANSLATE = "translate";

    private boolean isBound = false;
    /**
     * Tags each screenshot request and translate call with this process id; broadcasts and
     * screenshot callbacks carrying any other id are ignored, so several processes can share the
     * same services.
     */
    private int mPid = android.os.Process.myPid();
    private Context mContext;
    private ITranslateBridge.Callback mResultCallback;
    /**
     * Set only by download(); install() opens it, so it has no value until download runs on this
     * instance.
     */
    private File apkFile;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public TranslateBridgeService() {
        this.mContext = HostRuntime.getInstance().getContext();

        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger2.d(TAG, "package: " + ProcessInfo.get().getCurrentPackage() + " onReceive");
                // A missing extra gives -1, which matches no real process id, so untagged
                // broadcasts are dropped.
                int id = intent.getIntExtra(EXTRA_FROM_ID, -1);
                if (id != mPid) {
                    return;
                }
                Bundle bundle = intent.getBundleExtra(EXTRA_RESULT);
                if (bundle != null) {
                    // The bundle must be given the class loader that knows TranslateResult, or the
                    // Parcelable cannot be rebuilt.
                    bundle.setClassLoader(TranslateResult.class.getClassLoader());
                    TranslateResult result = bundle.getParcelable(EXTRA_RESULT);
                    if (result == null) {
                        Logger2.w(TAG, "parcelable is null");
                        return;
                    }
                    Logger2.d(TAG, "get translate result: " + result.getTextBlocks().size());
                    // mResultCallback is used without a null check, so registerResultCallback must
                    // run before any translation is started.
                    mResultCallback.onTranslateResult(result);
                } else {
                    Logger2.w(TAG, "result == null");
                }
            }
        }, new IntentFilter(ACTION_GET_TRANSLATE_RESULT));

        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger2.d(TAG, "package: " + ProcessInfo.get().getCurrentPackage() + " install onReceive");
                // Broadcast sent by install() on success, so every process that built this bridge
                // marks the plugin as installed.
                SettingManager.INSTANCE.setTranslateServiceInstalled(true);
            }
        }, new IntentFilter(ACTION_INSTALL_TRANSLATE_SERVICE));

        // Teardown runs at shutdown so the service binding and remote callback do not outlive the
        // process.
        ShutdownHooks.getInstance().addTeardown(this::teardown);
    }

    private ScreenshotService screenshotService;
    private ScreenshotCallback screenshotCallback = new ScreenshotCallback.ScreenshotCallbackStub() {
        @SuppressLint("CheckResult")
        @Override
        public void onScreenshotReady(String path, int id) {
            if (id != mPid) {
                return;
            }
            Logger2.d(TAG, "package:" + ProcessInfo.get().getCurrentPackage() +
                    " request translate service, sending intent, working in thread " + Thread.currentThread().getName());

            ParcelFileDescriptor fd = null;
            // 仅在虚拟模式下附带文件句柄
            if (HostRuntime.getInstance().isVirtualMode()) {
                try {
                    // If the file cannot be opened, fd stays null and the request still goes out
                    // with just the path.
                    fd = ParcelFileDescriptor.open(new File(mContext.getCacheDir(), path), ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                }
            }

            new ProviderCall.Builder(mContext, AUTHORITY_TRANSLATE_SERVICE)
                    .setMethod(METHOD_TRANSLATE)
                    .setPath(new File(mContext.getCacheDir(), path).getAbsolutePath())
                    .putExtra(EXTRA_FROM_ID, mPid)
                    .putExtra(EXTRA_FD, fd)
                    .execute();
            // The local descriptor is closed once execute() returns, whether or not one was
            // opened.
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.d(TAG, "onServiceConnected");
            try {
                // Watches the remote process so that, if it dies, the binding is dropped and
                // isBound is reset, which makes the next startTranslate bind again.
                iBinder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // Remote service died, unbind
                        try {
                            isBound = false;
                            mContext.unbindService(conn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger2.d(TAG, "binderDied");
                        iBinder.unlinkToDeath(this, 0);
                    }
                }, 0);
            } catch (RemoteException e) {

            }
            // Marked bound even when linkToDeath failed, because the service interface is still
            // used below.
            isBound = true;
            screenshotService = ScreenshotService.ScreenshotServiceStub.asInterface(iBinder);
            try {
                screenshotService.registerCallback(screenshotCallback);
                // On a fresh bind this is what actually takes the first screenshot;
                // startTranslate's unbound branch only binds and relies on this call.
                screenshotService.requestScreenshot(mPid);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.d(TAG, "onServiceDisconnected:" + componentName);
            isBound = false;
            // Clearing the service reference here means teardown skips unregistering when the
            // connection was already lost.
            screenshotService = null;
        }
    };

    private void teardown() {
        // isBound is cleared before unbinding so a second teardown does nothing.
        if (isBound) {
            Logger2.d(TAG, "Vclient is exiting, unbindService");
            isBound = false;
            try {
                if (screenshotService != null) {
                    screenshotService.unregisterCallback(screenshotCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            if (conn != null) {
                mContext.unbindService(conn);
            }
        }
    }

    @Override
    public void download(String url) {
        // The id comes only from the URL, so the same URL always maps to the same download record
        // and to the same cache file named <id>.apk.
        String generate = UrlIdGenerator.generate(url);
        Logger2.d(TAG, "download: " + url + ", id: " + generate);

        SimpleDownloadEntity entity = DownloadMessageHandler.instance.findEntity(generate);
        String apkName = generate + ".apk";
        apkFile = new File(HostRuntime.getInstance().getContext().getCacheDir(), apkName);
        // A download already in progress for this id is left alone; in any other state the old
        // record is deleted and the download starts over, so a finished or failed file is fetched
        // again.
        if (entity == null || entity.getStatus() != DownloadStatus.DOWNLOADING) {
            // 没有下载中的，开启下载
            SimpleDownloadManager.INSTANCE.delete(generate);
            SimpleDownloadManager.INSTANCE.start(new DownloadRequestBuilder()
                    .setId(generate)
                    .setFileName(apkName)
                    .setUrl(url)
                    .setDirPath(apkFile.getParent() + File.separator)
                    .setListener(new DownloadListenerAdapter())
                    .setPriority(2)
                    .setResolver(DownloadMessageHandler.instance)
                    .setExecutor(ExecutorPool.get())
                    .build());
        }
    }

    @Override
    public String getTranslateVersion() {
        // A missing package or any lookup exception yields null, so callers must treat null as
        // "not installed or unknown".
        try {
            // 获取翻译插件版本号
            InstalledAppInfo appInfo = HostRuntime.getInstance().getInstalledAppInfo(PluginPackages.TRANSLATE, 0);
            if (appInfo != null) {
                return appInfo.h(0).versionName;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean install() {
        Uri uri = null;
        // Virtual mode installs from a content URI built on an open descriptor; otherwise a plain
        // file URI is used.
        if (HostRuntime.getInstance().isVirtualMode()) {
            try {
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(apkFile, ParcelFileDescriptor.MODE_READ_ONLY);
                uri = HostRuntime.getInstance().toContentUri(fd, "cache", apkFile.getName());
            } catch (FileNotFoundException e) {
            }
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // uri can be null only on the virtual path, when the APK cannot be opened or no content
        // URI is returned.
        if (uri == null) {
            Logger2.e(TAG, "translate file not found");
            return false;
        }
        VAppInstallerParams params = new VAppInstallerParams(2);
        VAppInstallerResult result = HostRuntime.getInstance().installApp(uri, params);
        boolean isSuccess = result.b == 0;
        Logger2.d(TAG, "result " + result.b);
        // 要求一定要立即成功，否则算翻译功能不可用
        if (isSuccess) {
            // 发送安装完成广播
            Logger2.d(TAG, "send install translate service broadcast");
            mContext.sendBroadcast(new Intent(ACTION_INSTALL_TRANSLATE_SERVICE));
        }
        // Set in this process on both outcomes, so a failed install clears any earlier installed
        // flag.
        SettingManager.INSTANCE.setTranslateServiceInstalled(isSuccess);
        return isSuccess;
    }

    @Override
    public void pullupTranslateProcess() {
        Logger2.d(TAG, "preload translate service process");
        // Only starts the provider's process ahead of use; no path or process id is passed.
        new ProviderCall.Builder(mContext, AUTHORITY_TRANSLATE_SERVICE)
                .setMethod(METHOD_PULLUP)
                .execute();
    }

    @Override
    public void registerResultCallback(ITranslateBridge.Callback callback) {
        mResultCallback = callback;
    }

    @Override
    public void startTranslate() {
        // When bound, the existing service is asked for a new screenshot directly; when not bound,
        // binding is started and onServiceConnected sends the request.
        if (isBound) {
            Logger2.d(TAG, "service has been connected");
            try {
                screenshotService.requestScreenshot(mPid);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.e(TAG, "screenshot request failed");
                // A failed request drops the binding so the next startTranslate takes the unbound
                // branch and binds again.
                isBound = false;
                try {
                    mContext.unbindService(conn);
                } catch (Exception ignored) {
                }
            }
        } else {
            Logger2.d(TAG, "service has not connected");
            Intent intent = new Intent(mContext, ScreenCaptureService.class);
            mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }
}
