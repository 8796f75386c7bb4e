/*
 * Connects to a binder-pool service in another package and hands out its binders. connect first
 * starts a launcher activity in that package, then binds the service; the ServiceConnection stores
 * the pool proxy in binderService, links a death recipient, and reports success or a negative
 * error code to the ConnectCallback. queryBinder reads binderService afterward and yields null
 * until a connection succeeds, or once the binder dies. One shared instance is reached through
 * getInstance.
 */
package app.binderpool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.blankj.utilcode.util.LogUtils;

import connection.ConnectCallback;

import vspace.aidl.BinderPool;

import app.resources2.RemoteInstallerClient;

public class BinderPoolManager {
  public static final String TAG = "BinderPool";
  /**
   * Set by each onServiceConnected and cleared only by the death recipient; onServiceDisconnected
   * reports an error but leaves the field in place.
   */
  public BinderPool binderService;
  public static volatile BinderPoolManager INSTANCE = null;

  /**
   * These negative codes go to ConnectCallback.onDisconnected or onStartFailed so callers can tell
   * failure kinds apart.
   */
  public static final int ERROR_GENERIC = -1;
  public static final int ERROR_DEAD = -2;
  public static final int ERROR_DISCONNECTED = -3;
  public static final int ERROR_BINDER_DIED = -4;
  public static final int ERROR_START_FAILED = -5;

  public static final int CODE_SUCCESS = 100;

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the second check inside the lock stops two threads from each creating one.
   */
  public static BinderPoolManager getInstance() {
    if (INSTANCE == null) {
      synchronized (BinderPoolManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new BinderPoolManager();
        }
      }
    }
    return INSTANCE;
  }

  public synchronized void connect(Context context, ConnectCallback callback) {
    // If starting the activity fails, onStartFailed is reported, yet binding is still attempted
    // afterward.
    launchBinderService(context, callback);
    bindService(context, callback);
  }

  public final synchronized void bindService(Context context, final ConnectCallback callback) {
    LogUtils.d("connect to BinderPool");
    Intent intent = new Intent();
    intent.setPackage("com.lg.vspace");
    intent.setAction("com.lg.vspace.service.BinderPoolService");
    // Package, action and component are all set, so the intent targets exactly that service.
    intent.setComponent(new ComponentName("com.lg.vspace", "com.lg.vspace.service.BinderPoolService"));

    ServiceConnection serviceConn = new ServiceConnection() {
      public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.d("onServiceConnected success!");

        binderService = BinderPool.BinderPoolStub.asInterface(service);

        try {
          // onConnected fires only for a live binder. A dead binder, a RemoteException or a
          // NullPointerException is logged and reported through onDisconnected.
          if (binderService != null && binderService.asBinder().isBinderAlive()) {
            IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
              @Override
              public void binderDied() {
                LogUtils.d("BinderPool binder died.");
                synchronized (this) {
                  // Unlinking stops this recipient firing again for the same binder, and clearing
                  // the field makes queryBinder return null until the next connection.
                  service.unlinkToDeath(this, 0);
                  binderService = null;
                  callback.onDisconnected(ERROR_BINDER_DIED);
                }
              }
            };

            binderService.asBinder().linkToDeath(mDeathRecipient, 0);
            LogUtils.d("BinderPool onServiceConnected: OK");
            RemoteInstallerClient.getInstance().isServiceConnected();
            callback.onConnected();
          } else {
            LogUtils.d("binder is dead");
            callback.onDisconnected(ERROR_DEAD);
          }
        } catch (RemoteException | NullPointerException e) {
          LogUtils.e("error : " + e.getMessage());
          callback.onDisconnected(ERROR_GENERIC);
        }

      }

      public void onServiceDisconnected(ComponentName name) {
        LogUtils.d("BinderPool onServiceDisconnected");
        callback.onDisconnected(ERROR_DISCONNECTED);
      }
    };

    // BIND_AUTO_CREATE creates the service if it is not running; each call registers a new
    // ServiceConnection.
    context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
  }

  public final synchronized void launchBinderService(Context context, ConnectCallback callback) {
    try {
      LogUtils.d("ready start service");
      Intent intent = new Intent();
      intent.setComponent(new ComponentName("com.lg.vspace", "com.lg.vspace.launcher.fast.LaunchServiceActivity"));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("gotoStartService : 启动工具AIDL失败 " + e.getMessage());
      callback.onStartFailed(ERROR_START_FAILED);
      e.printStackTrace();
    }
  }

  /**
   * Returns null when no pool is connected or the remote call throws RemoteException.
   */
  public IBinder queryBinder(int binderCode) {
    LogUtils.d("call BinderPool queryBinder. binderCode: {" + binderCode + "}");
    IBinder binder = null;
    try {
      if (binderService != null) {
        binder = binderService.queryBinder(binderCode);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }

    return binder;
  }
}
