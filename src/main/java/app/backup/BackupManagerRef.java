/*
 * Resolves through ReflectLoader the hidden IBackupManager interface and its Stub class, and
 * declares an asInterface MethodRef that takes one IBinder and yields an IInterface.
 */
package app.backup;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class BackupManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(BackupManagerRef.class,"android.app.backup.IBackupManager");
    public static class BackupManagerStub {
        public static Class<?> TYPE = ReflectLoader.load(BackupManagerStub.class,"android.app.backup.IBackupManager$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
