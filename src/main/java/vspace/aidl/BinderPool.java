/*
 * Defines a binder interface with one call that maps an integer code to another IBinder, so a
 * caller can obtain further binders by number through this one. BinderPoolStub decodes the call
 * and returns the implementation's binder. BinderPoolProxy sends the code and reads the binder
 * back, and EmptyBinderPool returns null for every code. A request is the token followed by the
 * int code; the reply is the no-exception header followed by a binder, which may be null.
 */
package vspace.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BinderPool extends IInterface {
    String DESCRIPTOR = "com.lg.vspace.interfaces.IBinderPool";

    IBinder queryBinder(int binderCode) throws RemoteException;

    public static abstract class BinderPoolStub extends Binder implements BinderPool {
        public static final int TRANSACTION_queryBinder = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public BinderPoolStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A local BinderPool is returned directly, and any other binder is wrapped in a new proxy.
         */
        public static BinderPool asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof BinderPool)) {
                return new BinderPoolProxy(iBinder);
            }
            return (BinderPool) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code != 1598968902) {
                if (code == 1) {
                    // The code is passed through unchecked, so what an unknown code yields is up
                    // to the implementation. A null result is written as a null binder.
                    IBinder queryBinder = queryBinder(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(queryBinder);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class BinderPoolProxy implements BinderPool {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getDescriptor() {
                return BinderPoolStub.DESCRIPTOR;
            }

            public BinderPoolProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(BinderPoolStub.DESCRIPTOR);
                    data.writeInt(binderCode);
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    // The returned binder is raw; nothing here wraps it in an interface, so the
                    // caller must turn it into whatever interface the code selected.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class EmptyBinderPool implements BinderPool {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public IBinder queryBinder(int binderCode) throws RemoteException {
            return null;
        }
    }
}
