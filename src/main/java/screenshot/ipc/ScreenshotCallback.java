/*
 * Carries a screenshot result, a path and an int status, across a Binder connection in the usual
 * stub-and-proxy pattern. The receiving side subclasses the stub and implements onScreenshotReady.
 * asInterface gives the sending side either that same local object or a proxy that packs the
 * arguments into a Parcel under code 1. Both sides tag and check the parcel with the same
 * descriptor string. A process-wide default can be set once to take calls the remote side does not
 * handle.
 */
package screenshot.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ScreenshotCallback extends IInterface {
    void onScreenshotReady(String path, int status) throws RemoteException;

    public abstract static class ScreenshotCallbackStub extends Binder implements ScreenshotCallback {
        private static final String DESCRIPTOR = "com.lg.core.IScreenshotCallback";
        public static final int TRANSACTION_onScreenshotReady = 1;

        public ScreenshotCallbackStub() {
            this.attachInterface(this, "com.lg.core.IScreenshotCallback");
        }

        /**
         * A binder from this process that the stub constructor attached is returned as is, with no
         * Parcel traffic; any other binder gets a new proxy on each call.
         */
        public static ScreenshotCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.lg.core.IScreenshotCallback");
                return (iInterface != null && iInterface instanceof ScreenshotCallback) ? (ScreenshotCallback) iInterface : new ScreenshotCallback.ScreenshotCallbackStub.ScreenshotCallbackProxy(binder);
            }
        }

        public static ScreenshotCallback getDefaultImpl() {
            return ScreenshotCallback.ScreenshotCallbackStub.ScreenshotCallbackProxy.sDefaultImpl;
        }

        /**
         * The default can be set only once. A second call throws even when given null, and a first
         * call with null returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(ScreenshotCallback impl) {
            if (ScreenshotCallback.ScreenshotCallbackStub.ScreenshotCallbackProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ScreenshotCallback.ScreenshotCallbackStub.ScreenshotCallbackProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Codes other than 1 and this one go to Binder's own handling. This one answers
                // with the descriptor and skips the interface check.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.lg.core.IScreenshotCallback");
                return true;
            }
            data.enforceInterface("com.lg.core.IScreenshotCallback");
            // Reads the string before the int, the same order the proxy writes them, so the two
            // sides must change together.
            String path = data.readString();
            int status = data.readInt();
            this.onScreenshotReady(path, status);
            reply.writeNoException();
            return true;
        }

        public static class ScreenshotCallbackProxy implements ScreenshotCallback {
            public static ScreenshotCallback sDefaultImpl;
            public IBinder mRemote;

            public ScreenshotCallbackProxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.lg.core.IScreenshotCallback";
            }

            @Override
            public void onScreenshotReady(String path, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lg.core.IScreenshotCallback");
                    data.writeString(path);
                    data.writeInt(status);
                    // Flags 0 makes the call wait for the reply. A false result sends the call to
                    // the default when one is set; otherwise readException rethrows any exception
                    // the remote side wrote.
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    if (!handled && ScreenshotCallback.ScreenshotCallbackStub.getDefaultImpl() != null) {
                        ScreenshotCallback.ScreenshotCallbackStub.getDefaultImpl().onScreenshotReady(path, status);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels go back to the pool on every path, including a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    /**
     * Ignores every result and returns a null binder.
     */
    class ScreenshotCallbackDefaultImpl implements ScreenshotCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onScreenshotReady(String path, int status) throws RemoteException {
        }
    }
}
