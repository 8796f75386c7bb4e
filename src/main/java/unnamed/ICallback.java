/*
 * Carries the accelerator's callbacks across a binder, the opposite direction to
 * ICallBackService's control calls. Proxy writes the token and then each argument in declaration
 * order under one of two transaction codes. Stub.onTransact checks the token, reads the arguments
 * back in the same order and calls the implementation. A reply holds only the no-exception marker,
 * so both methods return nothing.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that the accelerator's proxy service calls back on: state changes of one
 * acceleration (onCallback) and its log lines (onLog). Written as aidl generates it.
 */
public interface ICallback extends IInterface {

    void onCallback(String accFlag, boolean isPure, int state, String eventName, long errorCode,
                    String eventExtra) throws RemoteException;

    void onLog(String accFlag, String log) throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        /**
         * The interface token written by the Proxy and enforced for both calls, so both sides must
         * use the same string.
         */
        private static final String DESCRIPTOR = "unnamed.ICallback";
        /**
         * onCallback is FIRST_CALL_TRANSACTION and onLog is the next code, and both processes must
         * use the same numbering.
         */
        static final int TRANSACTION_onCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onLog = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. In the same process it returns the local object
         * directly, and otherwise it returns a Proxy over the binder.
         */
        public static ICallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICallback) return (ICallback) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Unknown codes fall to Binder's default. Each known code checks the token before
            // reading anything.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The arguments are read in write order: accFlag, isPure as an int where
                    // non-zero means true, state, eventName, errorCode as a long, and eventExtra.
                    onCallback(data.readString(), data.readInt() != 0, data.readInt(), data.readString(),
                        data.readLong(), data.readString());
                    // Writes nothing after the marker, because neither call returns a value.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onLog:
                    data.enforceInterface(DESCRIPTOR);
                    onLog(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onCallback(String accFlag, boolean isPure, int state, String eventName, long errorCode,
                                   String eventExtra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(accFlag);
                    // Sent as 1 or 0 to match the Stub's non-zero read.
                    data.writeInt(isPure ? 1 : 0);
                    data.writeInt(state);
                    data.writeString(eventName);
                    data.writeLong(errorCode);
                    data.writeString(eventExtra);
                    // Flag 0 makes the call blocking until the implementation returns.
                    remote.transact(TRANSACTION_onCallback, data, reply, 0);
                    // Rethrows an exception reported by the remote side.
                    reply.readException();
                } finally {
                    // Both parcels are recycled on success and on failure.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLog(String accFlag, String log) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(accFlag);
                    data.writeString(log);
                    remote.transact(TRANSACTION_onLog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
