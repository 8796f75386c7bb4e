/*
 * Declares a one-method binder interface and the Stub/Proxy pair that carry hold between
 * processes. The serving side extends Stub and implements hold, and a client turns the IBinder it
 * gets from binding into an IHoldConnection with asInterface. Within the same process, asInterface
 * returns the Stub itself, so calls skip parceling. Otherwise Proxy writes the call into a Parcel
 * and sends it with transact, and Stub.onTransact reads it, calls hold and writes the reply. Both
 * directions use the same layout: the descriptor token, then a 1/0 flag before each Bundle that
 * may be null.
 */
package com.elrozo.virtual.server;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of HoldConnectionService, in the form the AIDL compiler gives it: a client of
 * another process keeps its connection to the host by binding and calling hold.
 */
public interface IHoldConnection extends IInterface {

    Bundle hold(Bundle args) throws RemoteException;

    abstract class Stub extends Binder implements IHoldConnection {
        /**
         * Both sides write and check this token, and enforceInterface rejects a call whose token
         * differs.
         */
        static final String DESCRIPTOR = "com.elrozo.virtual.server.IHoldConnection";
        static final int TRANSACTION_hold = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering itself lets queryLocalInterface, called in asInterface, find this object
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IHoldConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHoldConnection) {
                return (IHoldConnection) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder serves, and the answer is the
            // descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_hold) {
                data.enforceInterface(DESCRIPTOR);
                Bundle args = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Bundle result = hold(args);
                // The exception header goes first because Proxy reads it through readException
                // before it reads the result.
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            // Any other code falls to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IHoldConnection {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle hold(Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make a blocking call that returns only after the stub has written
                    // the reply.
                    remote.transact(TRANSACTION_hold, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels are recycled in finally, even when transact or the reads throw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
