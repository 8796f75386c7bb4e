/*
 * Loads a saved archive for a plugin package from its launch intent: each resume checks the intent
 * and asks ArchiveManager to show the archive bind dialog, whose callback closes the activity.
 * When the intent's "callback" bundle holds a messenger binder, the load result and the package
 * name are sent back before finishing.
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
 * 存档加载
 */
public final class ArchiveUseProgressActivity extends AppCompatActivity {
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
        // Runs on every resume, so the bind dialog is requested again whenever the activity comes
        // back to the foreground.
        loadArchive();
        super.onResume();
    }

    public final void loadArchive() {
        LogUtils.l("enter load");
        String packageName = getIntent().getStringExtra("package_name");
        // Unlike generation, archive_config is not required here. Only the package name and a data
        // URI with a path must be present; otherwise the activity closes at once.
        if (packageName == null || getIntent().getData() == null || getIntent().getData().getPath() == null) {
            finish();
            return;
        }

        // A missing archive_config extra is passed on as an empty string rather than null.
        ArchiveManager.INSTANCE.showArchiveBindDialog(ArchiveUseProgressActivity.this, packageName, getIntent(), (getIntent().hasExtra("archive_config") ? getIntent().getStringExtra("archive_config") : ""), new PluginCallback() {
            @Override
            public void onComplete(boolean success) {
                try {
                    LogUtils.l("存档使用 completed : " + success);
                    Bundle callbackBundle = getIntent().getBundleExtra("callback");
                    // Without a callback bundle or messenger binder, the result is not reported
                    // and the activity simply finishes.
                    if (callbackBundle != null) {
                        IBinder messengerBinder = callbackBundle.getBinder("messenger");
                        if (messengerBinder != null) {
                            Messenger messenger = new Messenger(messengerBinder);
                            Message message = Message.obtain();
                            // what = 1 marks a load reply, so the receiver can separate it from
                            // generation replies, which use 2.
                            message.what = 1;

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
                    // A dead receiver makes send throw RemoteException. The result is lost, but
                    // the activity still finishes.
                    LogUtils.l("存档使用 reply failed : " + remoteException);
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
