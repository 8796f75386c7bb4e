/*
 * Defines a binder interface with one call, generate, which sends a single boolean to the serving
 * side and waits for it to finish. RemoteGenerateLocalArchiveStub reads the boolean and calls the
 * implementation. RemoteGenerateLocalArchiveProxy writes the boolean and blocks on transact, and
 * EmptyRemoteGenerateLocalArchive ignores the call. No value comes back: the reply carries only
 * the exception header, so an exception the serving side writes into the reply is rethrown by the
 * proxy.
 */
package vspace.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteGenerateLocalArchive extends IInterface {
    String DESCRIPTOR = "com.lg.vspace.interfaces.IRemoteGenerateLocalArchive";

    void generate(boolean enabled) throws RemoteException;

    public static abstract class RemoteGenerateLocalArchiveStub extends Binder implements RemoteGenerateLocalArchive {
        public static final int TRANSACTION_generate = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public RemoteGenerateLocalArchiveStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local, and otherwise a new
         * proxy around the binder.
         */
        public static RemoteGenerateLocalArchive asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof RemoteGenerateLocalArchive)) {
                return new RemoteGenerateLocalArchiveProxy(iBinder);
            }
            return (RemoteGenerateLocalArchive) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code != 1598968902) {
                if (code == 1) {
                    // Any nonzero int is treated as true, though the proxy only ever writes 1 or
                    // 0.
                    generate(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class RemoteGenerateLocalArchiveProxy implements RemoteGenerateLocalArchive {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getDescriptor() {
                return RemoteGenerateLocalArchiveStub.DESCRIPTOR;
            }

            public RemoteGenerateLocalArchiveProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public void generate(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteGenerateLocalArchiveStub.DESCRIPTOR);
                    // The boolean travels as an int, matching the stub's nonzero test.
                    data.writeInt(enabled ? 1 : 0);
                    this.mRemote.transact(1, data, reply, 0);
                    // Even with no result, the call waits for the reply and rethrows any exception
                    // the serving side reported.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * generate does nothing, and asBinder returns null, so this object has no binder to hand to
     * another process.
     */
    public static class EmptyRemoteGenerateLocalArchive implements RemoteGenerateLocalArchive {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void generate(boolean enabled) throws RemoteException {
        }
    }
}
