/*
 * Defines a one-method Binder interface that asks whether a named archive exists for a package,
 * with a stub for the serving side and a proxy for the calling side. The proxy writes the
 * interface token and two strings into a Parcel and transacts code 1. The stub's onTransact checks
 * the token, reads the strings in the same order, calls the implementation, then writes "no
 * exception" followed by 1 or 0. asInterface chooses between the in-process object and a proxy.
 * NullArchive always answers false and has no binder.
 */
package com.lg.vspace.archive;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IArchive2 extends IInterface {
    boolean checkGameArchiveExists(String packageName, String archiveId) throws RemoteException;

    abstract class ArchiveStub extends android.os.Binder implements com.lg.vspace.archive.IArchive2 {
        /**
         * Proxy and stub must agree on this code, or onTransact falls to the default branch.
         */
        public static final int TRANSACTION_checkGameArchiveExists = 1;
        /**
         * Used both as the Parcel interface token and as the key for queryLocalInterface. Both
         * ends of a transaction must use exactly this string.
         */
        public static final String DESCRIPTOR = "com.lg.vspace.archive.IArchive";

        public ArchiveStub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.lg.vspace.archive.IArchive2 asInterface(android.os.IBinder binder) {
            // A null binder gives a null interface rather than a proxy.
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.lg.vspace.archive.IArchive2))) {
                return ((com.lg.vspace.archive.IArchive2) iin);
            }
            // A binder from another process has no local interface, so calls go through a proxy.
            return new ArchiveStub.ArchiveProxy(binder);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the standard descriptor query with this interface's token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_checkGameArchiveExists: {
                    // enforceInterface throws a SecurityException if the caller wrote a different
                    // token.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // Strings are read in the same order the proxy writes them: package name
                    // first, then archive id.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.checkGameArchiveExists(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean travels as an int. The proxy maps any non-zero value back to
                    // true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The fallback can be set once only. A second call throws IllegalStateException, even if
         * the new value is the same. A null impl is ignored and returns false.
         */
        public static boolean setDefaultImpl(com.lg.vspace.archive.IArchive2 impl) {
            if (com.lg.vspace.archive.IArchive2.ArchiveStub.ArchiveProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                com.lg.vspace.archive.IArchive2.ArchiveStub.ArchiveProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.lg.vspace.archive.IArchive2 getDefaultImpl() {
            return com.lg.vspace.archive.IArchive2.ArchiveStub.ArchiveProxy.defaultImpl;
        }

        public static class ArchiveProxy implements com.lg.vspace.archive.IArchive2 {
            /**
             * Static, so one fallback is shared by every proxy instance.
             */
            public static com.lg.vspace.archive.IArchive2 defaultImpl;
            public android.os.IBinder remote;

            public ArchiveProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean checkGameArchiveExists(java.lang.String packageName, java.lang.String archiveId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(archiveId);
                    boolean _status = remote.transact(TRANSACTION_checkGameArchiveExists, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. In that
                    // case the call is answered by the fallback if one is set. If none is set, the
                    // reply is read anyway.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().checkGameArchiveExists(packageName, archiveId);
                    }
                    // Rethrows on this side any exception that the remote side wrote into the
                    // reply.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
    class NullArchive implements IArchive2 {

        @Override
        public boolean checkGameArchiveExists(String packageName, String archiveId) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
