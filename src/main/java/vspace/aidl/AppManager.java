/*
 * Defines a binder interface for managing apps in another process, with three implementations.
 * AppManagerStub is extended by the serving side; it unpacks each incoming transaction and calls
 * the matching method. AppManagerProxy packs each call into a Parcel and sends it through an
 * IBinder. EmptyAppManager answers every call with false, zero or null. A call travels from the
 * proxy through transact to the stub's onTransact and the implementation, then back to the proxy
 * in a reply Parcel. Both sides must therefore agree on the transaction code and on the exact
 * order and type of every value, and ParcelHelper holds the null-aware encoding they share for
 * Parcelable values and lists.
 */
package vspace.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lg.vspace.remote.model.AppInstallerInfo;
import com.lg.vspace.remote.model.VGameInstallerParams;
import com.lg.vspace.remote.model.VGameInstallerResult;

import java.util.List;

public interface AppManager extends IInterface {
    /**
     * Both sides use this string as the interface token: the proxy writes it and the stub checks
     * it, so a proxy and a stub built with different values reject each other's calls at
     * enforceInterface.
     */
    String DESCRIPTOR = "com.lg.vspace.interfaces.IAppManager";

    boolean canLaunch(String packageName) throws RemoteException;

    String getExtPluginVersion() throws RemoteException;

    int getAppState(String packageName) throws RemoteException;

    AppInstallerInfo getInstallerInfo(String packageName, int flags) throws RemoteException;

    List<AppInstallerInfo> getInstalledApps() throws RemoteException;

    long getVersionCode(String packageName) throws RemoteException;

    boolean grantPermission(String packageName, String permission) throws RemoteException;

    boolean installApp(String str) throws RemoteException;

    VGameInstallerResult installGame(String str, VGameInstallerParams vGameInstallerParams) throws RemoteException;

    boolean isInstalled(String packageName) throws RemoteException;

    void reset() throws RemoteException;

    boolean uninstallApp(String packageName) throws RemoteException;

    void updateAppConfig(String str, String config) throws RemoteException;

    /**
     * A subclass supplies the thirteen interface methods, and onTransact turns each incoming
     * Parcel into a call to one of them.
     */
    public static abstract class AppManagerStub extends Binder implements AppManager {
        /**
         * onTransact and the proxy use the literal numbers rather than these constants, so
         * renumbering here alone changes nothing on the wire. A change must be made in the
         * constant, the switch case and the proxy's transact call together.
         */
        public static final int TRANSACTION_canLaunch = 4;
        public static final int TRANSACTION_getAppState = 3;
        public static final int TRANSACTION_getExtPluginVersion = 13;
        public static final int TRANSACTION_getInstallerInfo = 6;
        public static final int TRANSACTION_getInstalledApps = 7;
        public static final int TRANSACTION_getVersionCode = 9;
        public static final int TRANSACTION_grantPermission = 10;
        public static final int TRANSACTION_installApp = 1;
        public static final int TRANSACTION_installGame = 2;
        public static final int TRANSACTION_isInstalled = 8;
        public static final int TRANSACTION_reset = 5;
        public static final int TRANSACTION_uninstallApp = 11;
        public static final int TRANSACTION_updateAppConfig = 12;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
         * when caller and stub share a process, so such calls skip parceling entirely.
         */
        public AppManagerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when the binder is a local
         * AppManager. Otherwise it returns a proxy, and a remote binder gets a new proxy on every
         * call.
         */
        public static AppManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof AppManager)) {
                return new AppManagerProxy(iBinder);
            }
            return (AppManager) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For codes 1 through 16777215 the caller's interface token is checked first;
            // enforceInterface throws a SecurityException when it is not DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Only the code 1598968902 skips dispatch, and it is answered below with the
            // descriptor string alone; every other code goes to the switch.
            if (code != 1598968902) {
                switch (code) {
                    // Each case reads arguments in the order the proxy wrote them and calls the
                    // implementation. It writes the no-exception header before any result, because
                    // the proxy calls readException before reading the result. Booleans travel as
                    // int 1 or 0.
                    case 1:
                        boolean installApp = installApp(data.readString());
                        reply.writeNoException();
                        reply.writeInt(installApp ? 1 : 0);
                        return true;
                    case 2:
                        // The params object is preceded by a presence int, so a proxy call with
                        // null params arrives here as null.
                        VGameInstallerResult installGame = installGame(data.readString(), (VGameInstallerParams) ParcelHelper.readTypedObject(data, VGameInstallerParams.CREATOR));
                        reply.writeNoException();
                        // A null result is allowed: writeTypedObject writes 0, and the proxy's
                        // readTypedObject turns that back into null.
                        ParcelHelper.writeTypedObject(reply, installGame, 1);
                        return true;
                    case 3:
                        int appState = getAppState(data.readString());
                        reply.writeNoException();
                        reply.writeInt(appState);
                        return true;
                    case 4:
                        boolean canLaunch = canLaunch(data.readString());
                        reply.writeNoException();
                        reply.writeInt(canLaunch ? 1 : 0);
                        return true;
                    case 5:
                        reset();
                        reply.writeNoException();
                        return true;
                    case 6:
                        AppInstallerInfo installerInfo = getInstallerInfo(data.readString(), data.readInt());
                        reply.writeNoException();
                        ParcelHelper.writeTypedObject(reply, installerInfo, 1);
                        return true;
                    case 7:
                        List<AppInstallerInfo> installedApps = getInstalledApps();
                        reply.writeNoException();
                        // A null list is written as size -1, which the proxy's
                        // createTypedArrayList reads back as null. An empty list is written as
                        // size 0 and arrives as an empty list.
                        ParcelHelper.writeTypedList(reply, installedApps, 1);
                        return true;
                    case 8:
                        boolean isInstalled = isInstalled(data.readString());
                        reply.writeNoException();
                        reply.writeInt(isInstalled ? 1 : 0);
                        return true;
                    case 9:
                        long versionCode = getVersionCode(data.readString());
                        reply.writeNoException();
                        reply.writeLong(versionCode);
                        return true;
                    case 10:
                        boolean grantPermission = grantPermission(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(grantPermission ? 1 : 0);
                        return true;
                    case 11:
                        boolean uninstallApp = uninstallApp(data.readString());
                        reply.writeNoException();
                        reply.writeInt(uninstallApp ? 1 : 0);
                        return true;
                    case 12:
                        updateAppConfig(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 13:
                        String extPluginVersion = getExtPluginVersion();
                        reply.writeNoException();
                        reply.writeString(extPluginVersion);
                        return true;
                    default:
                        // Codes not in the switch go to Binder's own handling, which deals with
                        // the framework's codes.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // The reply to the descriptor query carries only DESCRIPTOR, with no exception header
            // before it.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Each method obtains two pooled Parcels and writes the interface token and then the
         * arguments. It calls transact with flags 0, so the call blocks until the reply arrives,
         * and then reads any remote exception and the result.
         */
        public static class AppManagerProxy implements AppManager {
            /**
             * Every call is sent through this binder, which is set once in the constructor.
             */
            public IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token string that the proxy writes at the start of each request.
             */
            public String getDescriptor() {
                return AppManagerStub.DESCRIPTOR;
            }

            public AppManagerProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public boolean installApp(String str) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(str);
                    // The literal 1 must equal the stub's case for installApp. A RemoteException
                    // from transact propagates once the finally block has recycled both Parcels.
                    this.mRemote.transact(1, data, reply, 0);
                    // readException rethrows an exception the serving side wrote into the reply.
                    // Otherwise it consumes the no-exception header, so the next read lands on the
                    // result.
                    reply.readException();
                    // Any nonzero int counts as true, matching the stub's 1/0 encoding.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // Recycling in finally returns both Parcels to the pool on every path,
                    // including when transact or readException throws; neither may be used
                    // afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public VGameInstallerResult installGame(String str, VGameInstallerParams vGameInstallerParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(str);
                    // Flag 0 is passed through to writeToParcel, and a null vGameInstallerParams
                    // writes only a 0 presence int.
                    ParcelHelper.writeTypedObject(data, vGameInstallerParams, 0);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // Yields null when the stub wrote a 0 presence int, which happens when the
                    // implementation returned null.
                    return (VGameInstallerResult) ParcelHelper.readTypedObject(reply, VGameInstallerResult.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAppState(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean canLaunch(String packageName) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    // There are no arguments and no result, but the call still blocks until the
                    // serving side's reset returns, and the reply is read only for a possible
                    // exception.
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public AppInstallerInfo getInstallerInfo(String packageName, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    // flags is written after packageName because the stub reads the string first
                    // and then the int.
                    data.writeInt(flags);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return (AppInstallerInfo) ParcelHelper.readTypedObject(reply, AppInstallerInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<AppInstallerInfo> getInstalledApps() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    // Reads the count written by writeTypedList: -1 yields null. Otherwise each
                    // element is rebuilt from its presence int, so null elements come back as null
                    // entries; for example, a count of 2 followed by 1, the element's contents and
                    // 0 gives a list of one object and one null.
                    return reply.createTypedArrayList(AppInstallerInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isInstalled(String packageName) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getVersionCode(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    // readLong matches the stub's writeLong, so the full 64-bit value reaches the
                    // caller.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean grantPermission(String packageName, String permission) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    // permission follows packageName; swapping these two writes would silently
                    // swap the arguments on the serving side.
                    data.writeString(permission);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean uninstallApp(String packageName) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateAppConfig(String str, String config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(config);
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getExtPluginVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppManagerStub.DESCRIPTOR);
                    this.mRemote.transact(13, data, reply, 0);
                    reply.readException();
                    // Returns null when the implementation returned null, since writeString and
                    // readString carry null through.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * A Parcelable is written as a presence int (1 or 0) followed by its contents. A list is
     * written as its size (-1 for null) followed by each element in that same form.
     */
    public static class ParcelHelper {
        /**
         * This raw-typed wrapper over readTypedValue leaves the caller to cast the result to the
         * creator's type.
         */
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return readTypedValue(parcel, creator);
        }

        public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
            writeTypedValue(parcel, parcelable, flags);
        }

        public static void writeTypedList(Parcel parcel, List list, int flags) {
            writeTypedListValues(parcel, list, flags);
        }

        /**
         * Consumes one int: zero means null and nothing more is read, while nonzero hands the rest
         * of the parcel to the creator. Use it only where the writer used writeTypedValue, or
         * later reads land at the wrong offsets.
         */
        public static <T> T readTypedValue(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        public static <T extends Parcelable> void writeTypedListValues(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            // For example, the list [a, null] is written as 2, then 1 followed by a's contents,
            // then 0.
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                writeTypedValue(parcel, list.get(index), flags);
            }
        }

        /**
         * The presence int lets readTypedValue tell null from an object without knowing the
         * object's size.
         */
        public static <T extends Parcelable> void writeTypedValue(Parcel parcel, T t, int flags) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Each query returns false, 0 or null, and reset and updateAppConfig do nothing. asBinder
     * returns null, so this object has no binder to send to another process.
     */
    public static class EmptyAppManager implements AppManager {
        @Override
        public boolean canLaunch(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public String getExtPluginVersion() throws RemoteException {
            return null;
        }

        @Override
        public int getAppState(String packageName) throws RemoteException {
            return 0;
        }

        @Override
        public AppInstallerInfo getInstallerInfo(String packageName, int flags) throws RemoteException {
            return null;
        }

        @Override
        public List<AppInstallerInfo> getInstalledApps() throws RemoteException {
            // Returns null rather than an empty list, so callers must check for null.
            return null;
        }

        @Override
        public long getVersionCode(String packageName) throws RemoteException {
            return 0L;
        }

        @Override
        public boolean grantPermission(String packageName, String permission) throws RemoteException {
            return false;
        }

        @Override
        public boolean installApp(String str) throws RemoteException {
            return false;
        }

        @Override
        public VGameInstallerResult installGame(String str, VGameInstallerParams vGameInstallerParams) throws RemoteException {
            return null;
        }

        @Override
        public boolean isInstalled(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public void reset() throws RemoteException {
        }

        @Override
        public boolean uninstallApp(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public void updateAppConfig(String str, String config) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
