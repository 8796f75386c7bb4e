/*
 * Drives archive generation for a plugin package from its launch intent: on each resume it checks
 * the intent and asks ArchiveManager to show the restore dialog, then waits for that dialog's
 * callback to close it. On completion it can report the outcome to the caller through a Messenger
 * carried in the intent's "callback" bundle, and then finishes.
 */
package com.lg.vspace.archive.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.LogUtils;

import org.jetbrains.annotations.Nullable;
import archive.ArchiveManager;
import callback.PluginCallback;

/**
 * 用于生成存档
 */
public final class ArchiveGeneratePackageProgressActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2.S(this);
    }

    @Override
    public void onResume() {
        // Called on every resume, not only after onCreate, so the restore dialog is requested
        // again each time the activity returns to the foreground.
        buildArchive();
        super.onResume();
    }

    public final void buildArchive() {
        String packageName = getIntent().getStringExtra("package_name");
        String archivePath = getIntent().getStringExtra("archive_config");
        // If the package name, the data URI or its path, or the archive_config extra is missing,
        // the activity closes without showing anything. The data URI is not read here; it is only
        // checked before the whole intent is handed on.
        if (packageName == null || getIntent().getData() == null || getIntent().getData().getPath() == null
                || archivePath == null) {
            finish();
            return;
        }

        // From here the activity stays open until one of the callbacks below runs.
        ArchiveManager.INSTANCE.showRestoreDialog(this, packageName, archivePath, getIntent(), new PluginCallback() {
            @Override
            public void onComplete(boolean success) {
                try {
                    LogUtils.l("build archive complete : " + success);
                    Bundle callbackBundle = getIntent().getBundleExtra("callback");
                    // The reply is optional: with no callback bundle or no messenger binder,
                    // nothing is sent and the activity just finishes.
                    if (callbackBundle != null) {
                        IBinder messengerBinder = callbackBundle.getBinder("messenger");
                        if (messengerBinder != null) {
                            Messenger messenger = new Messenger(messengerBinder);
                            Message message = Message.obtain();
                            // what = 2 marks a generation reply. ArchiveUseProgressActivity sends
                            // 1 with the same data keys, so one handler can tell the two apart.
                            message.what = 2;
                            Bundle bundle = new Bundle();

                            // 传递插件的包名
                            bundle.putString("extra_package_name", packageName);
                            bundle.putBoolean("extra_is_success", success);
                            message.setData(bundle);
                            messenger.send(message);
                        }
                    }

                    finish();
                } catch (RemoteException remoteException) {
                    // Messenger.send throws RemoteException when the receiving process is gone.
                    // The failure is only logged, and the activity still closes.
                    LogUtils.l("build archive reply failed : " + remoteException);
                    finish();
                } catch (Throwable throwable) {
                    // rethrowUnchecked always throws, so this throw is never reached. Other
                    // failures skip finish().
                    throw rethrowUnchecked(throwable);
                }
            }

            @Override
            public void onCancel() {
                finish();
            }

            // Rethrows checked exceptions (such as from Messenger.send) without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
