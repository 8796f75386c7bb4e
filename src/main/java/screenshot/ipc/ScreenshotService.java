/*
 * Lets a client send an int type under requestScreenshot, and register or unregister a
 * ScreenshotCallback, to a service that may live in another process. It uses the same
 * stub-and-proxy shape as ScreenshotCallback. The proxy writes the descriptor and arguments into a
 * Parcel and calls transact with one of three codes. The stub's onTransact checks the descriptor,
 * reads the arguments back and calls the matching abstract method on the service side. Callbacks
 * travel as binders and become ScreenshotCallback objects again on arrival, so results can flow
 * the other way.
 */
package screenshot.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// 截屏服务的 Binder 接口
public interface ScreenshotService extends IInterface {
    // 注册截屏回调
    void registerCallback(ScreenshotCallback callback) throws RemoteException;

    // 请求截屏
    void requestScreenshot(int type) throws RemoteException;

    // 反注册
    void unregisterCallback(ScreenshotCallback callback) throws RemoteException;

    abstract class ScreenshotServiceStub extends Binder implements ScreenshotService {

        public static final String DESCRIPTOR = "com.lg.core.IScreenshotService";

        /**
         * The codes do not follow declaration order: requestScreenshot is 1 although
         * registerCallback is declared first. Proxy and stub must agree on these numbers, so
         * renumbering one side alone misroutes calls.
         */
        public static final int TRANSACTION_requestScreenshot = 1;

        public static final int TRANSACTION_registerCallback = 2;

        public static final int TRANSACTION_unregisterCallback = 3;

        /**
         * Attaching the descriptor is what lets asInterface, in the same process, find this object
         * through queryLocalInterface and skip the proxy.
         */
        public ScreenshotServiceStub(){
            attachInterface(this, DESCRIPTOR);
        }

        public static ScreenshotService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (iInterface != null && iInterface instanceof ScreenshotService)
                   ? (ScreenshotService) iInterface
                   : new ScreenshotServiceStub.ScreenshotServiceProxy(binder);
        }

        public static ScreenshotService getDefaultImpl() {
            return ScreenshotServiceProxy.sDefaultImpl;
        }

        /**
         * Follows the same once-only rule as ScreenshotCallbackStub.setDefaultImpl, but this
         * default is kept separately from the callback's.
         */
        public static boolean setDefaultImpl(ScreenshotService impl) {
            if (ScreenshotServiceProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ScreenshotServiceProxy.sDefaultImpl = impl;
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
            switch (code) {
                case TRANSACTION_requestScreenshot:
                    // enforceInterface throws when the parcel's leading token is not DESCRIPTOR,
                    // so a caller that skipped writeInterfaceToken never reaches
                    // requestScreenshot.
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    requestScreenshot(type);
                    reply.writeNoException ();
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder becomes a null callback, and a remote binder becomes a new
                    // proxy on each transaction. The objects handed to registerCallback and later
                    // to unregisterCallback for the same client are therefore different wrappers,
                    // so an implementation matching them must compare their binders.
                    ScreenshotCallback callback = ScreenshotCallback.ScreenshotCallbackStub.asInterface(data.readStrongBinder());
                    registerCallback(callback);
                    reply.writeNoException ();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    ScreenshotCallback callback1 = ScreenshotCallback.ScreenshotCallbackStub.asInterface(data.readStrongBinder());
                    unregisterCallback(callback1);
                    reply.writeNoException ();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        public static class ScreenshotServiceProxy implements ScreenshotService {
            /**
             * Static, so one default serves every proxy in the process; it is used only when
             * transact returns false.
             */
            public static ScreenshotService sDefaultImpl;
            public IBinder mRemote;

            public ScreenshotServiceProxy(IBinder binder){
                mRemote = binder;
            }
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.lg.core.IScreenshotService";
            }

            @Override
            public void registerCallback(ScreenshotCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub side turns back
                    // into null.
                    parcel.writeStrongBinder((callback != null)?callback.asBinder():null);
                    // Flags 0 waits for the service to finish. When the code goes unhandled and a
                    // default is set, the call goes to the default and the reply is never read.
                    boolean flag = mRemote.transact(TRANSACTION_registerCallback,parcel,reply,0);
                    if(!flag &&ScreenshotServiceStub.getDefaultImpl() != null){
                        ScreenshotServiceStub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // Rethrows an exception the service side wrote into the reply, instead of
                    // returning normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void requestScreenshot(int type) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // 发送截屏请求
                try{
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The int is the only payload after the token, matching the single readInt in
                    // onTransact.
                    parcel.writeInt(type);
                    boolean flag = mRemote.transact(TRANSACTION_requestScreenshot,parcel,reply,0);
                    if(!flag &&ScreenshotServiceStub.getDefaultImpl() != null){
                        ScreenshotServiceStub.getDefaultImpl().requestScreenshot(type);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Parcels are recycled on every exit path, including the early return to the
                    // default.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void unregisterCallback(ScreenshotCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStrongBinder((callback != null)?callback.asBinder():null);
                    boolean flag = mRemote.transact(TRANSACTION_unregisterCallback,parcel,reply,0);
                    if(!flag &&ScreenshotServiceStub.getDefaultImpl() != null){
                        ScreenshotServiceStub.getDefaultImpl().unregisterCallback(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
    /**
     * Does nothing for every call and returns a null binder, so a caller that falls back to it
     * gets silent no-ops.
     */
    class ScreenshotServiceDefaultImpl implements ScreenshotService {

        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void registerCallback(ScreenshotCallback callback) throws RemoteException {
        }

        @Override
        public void requestScreenshot(int type) throws RemoteException {
        }

        @Override
        public void unregisterCallback(ScreenshotCallback callback) throws RemoteException {
        }
    }
}
