/*
 * Carries the accelerator's control calls across a binder in both directions. Proxy turns each
 * interface call into a parcel sent under a fixed transaction code, and Stub.onTransact decodes
 * that parcel and calls the real implementation. Every call writes the interface token first and
 * accFlag second, which lets onTransact check the token and read accFlag once before dispatching.
 * After that come the call's own arguments in a fixed order, with booleans sent as ints 1 or 0.
 * Only getVpnGw4Address2 and getGw4Address return a string in the reply.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the accelerator's proxy service (com.renvatec.qyproxy.core.QyProxyService):
 * the app's side pauses, resumes and stops one acceleration (accFlag names its mode), hands it its
 * configuration and notification, and registers the callback it reports on. Written as aidl
 * generates it.
 */
public interface ICallBackService extends IInterface {

    void onReserved(String accFlag) throws RemoteException;

    void pauseAcc(String accFlag) throws RemoteException;

    void resumeAcc(String accFlag) throws RemoteException;

    void registerCallback(String accFlag, ICallback callback) throws RemoteException;

    String getVpnGw4Address2(String accFlag) throws RemoteException;

    void stopVpn(String accFlag, boolean isSendVpnExiting, String stopAccForReason) throws RemoteException;

    void stopServiceSelf(String accFlag, boolean isSendVpnExiting, String stopAccForReason, boolean isTimeOut)
        throws RemoteException;

    void refreshNotification(String accFlag, Notification notification, int id, String channelId, String channelName,
                             int importance, String description, boolean canBypassDnd, boolean allowBubbles,
                             boolean showBadge) throws RemoteException;

    String getGw4Address(String accFlag) throws RemoteException;

    void setConfigProcessing(String accFlag, String encryptConf) throws RemoteException;

    abstract class Stub extends Binder implements ICallBackService {
        /**
         * The interface token. The Proxy's begin writes it and onTransact enforces it, so both
         * sides must use the same string or every call fails the check.
         */
        private static final String DESCRIPTOR = "unnamed.ICallBackService";
        /**
         * The ten codes are consecutive from FIRST_CALL_TRANSACTION, from onReserved at +0 to
         * setConfigProcessing at +9. Both processes must agree on this numbering, and the range
         * check in onTransact relies on these being the lowest and highest codes.
         */
        static final int TRANSACTION_onReserved = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_pauseAcc = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_resumeAcc = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getVpnGw4Address2 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_stopVpn = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_stopServiceSelf = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_refreshNotification = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getGw4Address = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setConfigProcessing = IBinder.FIRST_CALL_TRANSACTION + 9;

        /**
         * Registering this object under DESCRIPTOR is what lets asInterface in the same process
         * find it through queryLocalInterface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. In the same process it returns the implementation
         * itself, so calls skip parceling. Otherwise it wraps the binder in a Proxy that parcels
         * each call.
         */
        public static ICallBackService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICallBackService) return (ICallBackService) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's interface query, which is answered with the descriptor before any
            // token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside +0 to +9 go to Binder's default handling, so the switch below only
            // sees this interface's codes.
            if (code < TRANSACTION_onReserved || code > TRANSACTION_setConfigProcessing) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token check has to run before any read, because the token sits ahead of accFlag
            // in the parcel.
            data.enforceInterface(DESCRIPTOR);
            // Every call's parcel puts accFlag right after the token, so it is read once here for
            // all cases.
            String accFlag = data.readString();
            String result = null;
            switch (code) {
                case TRANSACTION_onReserved:
                    onReserved(accFlag);
                    break;
                case TRANSACTION_pauseAcc:
                    pauseAcc(accFlag);
                    break;
                case TRANSACTION_resumeAcc:
                    resumeAcc(accFlag);
                    break;
                case TRANSACTION_registerCallback:
                    // A null binder from the caller gives a null callback, because asInterface
                    // returns null for null.
                    registerCallback(accFlag, ICallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_getVpnGw4Address2:
                    result = getVpnGw4Address2(accFlag);
                    break;
                case TRANSACTION_stopVpn:
                    // The reads must follow the Proxy's write order: the boolean as an int, then
                    // the reason.
                    stopVpn(accFlag, data.readInt() != 0, data.readString());
                    break;
                case TRANSACTION_stopServiceSelf:
                    stopServiceSelf(accFlag, data.readInt() != 0, data.readString(), data.readInt() != 0);
                    break;
                case TRANSACTION_refreshNotification:
                    // A leading int says whether a notification follows: 1 means one is parceled,
                    // 0 means null.
                    Notification notification =
                        data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                    // These reads follow the order refreshNotification writes them: id, channelId,
                    // channelName, importance, description, then the three flags as ints.
                    refreshNotification(accFlag, notification, data.readInt(), data.readString(), data.readString(),
                        data.readInt(), data.readString(), data.readInt() != 0, data.readInt() != 0,
                        data.readInt() != 0);
                    break;
                case TRANSACTION_getGw4Address:
                    result = getGw4Address(accFlag);
                    break;
                // Because of the range check above, this default branch is reached only for
                // TRANSACTION_setConfigProcessing.
                default:
                    setConfigProcessing(accFlag, data.readString());
                    break;
            }
            // The no-exception marker is written first, because the Proxy calls readException
            // before reading any result.
            reply.writeNoException();
            // Only the two getter codes add a string, and the Proxy reads one only when
            // readsString is true for them.
            if (code == TRANSACTION_getVpnGw4Address2 || code == TRANSACTION_getGw4Address) {
                reply.writeString(result);
            }
            return true;
        }

        private static class Proxy implements ICallBackService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Starts each outgoing call with the layout onTransact expects: the token, then
             * accFlag. Callers append their own arguments after it.
             */
            private Parcel begin(String accFlag) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(accFlag);
                return data;
            }

            /** Sends the call and returns the string the service answers (null for void calls). */
            private String send(int code, Parcel data, boolean readsString) throws RemoteException {
                // Both parcels are recycled in the finally block, including the one begin made, so
                // callers must not touch data after send returns or throws.
                Parcel reply = Parcel.obtain();
                try {
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    remote.transact(code, data, reply, 0);
                    // An exception written by the remote side is thrown again here, before any
                    // result is read.
                    reply.readException();
                    return readsString ? reply.readString() : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReserved(String accFlag) throws RemoteException {
                send(TRANSACTION_onReserved, begin(accFlag), false);
            }

            @Override
            public void pauseAcc(String accFlag) throws RemoteException {
                send(TRANSACTION_pauseAcc, begin(accFlag), false);
            }

            @Override
            public void resumeAcc(String accFlag) throws RemoteException {
                send(TRANSACTION_resumeAcc, begin(accFlag), false);
            }

            @Override
            public void registerCallback(String accFlag, ICallback callback) throws RemoteException {
                Parcel data = begin(accFlag);
                // A null callback is sent as a null binder, and the Stub side turns that back into
                // null.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                send(TRANSACTION_registerCallback, data, false);
            }

            @Override
            public String getVpnGw4Address2(String accFlag) throws RemoteException {
                return send(TRANSACTION_getVpnGw4Address2, begin(accFlag), true);
            }

            @Override
            public void stopVpn(String accFlag, boolean isSendVpnExiting, String stopAccForReason)
                throws RemoteException {
                Parcel data = begin(accFlag);
                data.writeInt(isSendVpnExiting ? 1 : 0);
                data.writeString(stopAccForReason);
                send(TRANSACTION_stopVpn, data, false);
            }

            @Override
            public void stopServiceSelf(String accFlag, boolean isSendVpnExiting, String stopAccForReason,
                                        boolean isTimeOut) throws RemoteException {
                Parcel data = begin(accFlag);
                data.writeInt(isSendVpnExiting ? 1 : 0);
                data.writeString(stopAccForReason);
                data.writeInt(isTimeOut ? 1 : 0);
                send(TRANSACTION_stopServiceSelf, data, false);
            }

            @Override
            public void refreshNotification(String accFlag, Notification notification, int id, String channelId,
                                            String channelName, int importance, String description,
                                            boolean canBypassDnd, boolean allowBubbles, boolean showBadge)
                throws RemoteException {
                Parcel data = begin(accFlag);
                // The 1 or 0 presence flag lets the Stub side know whether to unparcel a
                // notification or pass null.
                if (notification != null) {
                    data.writeInt(1);
                    notification.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeInt(id);
                data.writeString(channelId);
                data.writeString(channelName);
                data.writeInt(importance);
                data.writeString(description);
                data.writeInt(canBypassDnd ? 1 : 0);
                data.writeInt(allowBubbles ? 1 : 0);
                data.writeInt(showBadge ? 1 : 0);
                send(TRANSACTION_refreshNotification, data, false);
            }

            @Override
            public String getGw4Address(String accFlag) throws RemoteException {
                return send(TRANSACTION_getGw4Address, begin(accFlag), true);
            }

            @Override
            public void setConfigProcessing(String accFlag, String encryptConf) throws RemoteException {
                Parcel data = begin(accFlag);
                data.writeString(encryptConf);
                send(TRANSACTION_setConfigProcessing, data, false);
            }
        }
    }
}
