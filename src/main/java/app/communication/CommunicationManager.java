/*
 * Binder IPC contract with four callbacks that return nothing: two carry a string and a success
 * flag, one carries a package-name string and an install-result object, and one carries no
 * arguments. Callers get an instance through Stub.asInterface, which returns the local object
 * inside one process or wraps a remote binder in Proxy2. Proxy2 writes the interface token and the
 * arguments into a Parcel and sends them under a fixed transaction code. Stub.onTransact checks
 * the token, reads the arguments back in the same order and calls the matching abstract method.
 * ParcelHelper writes a nullable Parcelable behind a presence flag so that the receiver knows
 * whether to rebuild it.
 */
package app.communication;

public interface CommunicationManager extends android.os.IInterface
{
	/** Default implementation for CommunicationManager. */
	public static class DefaultCommunicationManager implements CommunicationManager
	{
		/**
		 * All four callbacks here have empty bodies, so every notification is accepted and
		 * ignored.
		 */
		@Override public void archiveUnzipCompleted(java.lang.String result, boolean success) throws android.os.RemoteException
		{
		}
		@Override public void archiveinPackageCompleted(java.lang.String result, boolean success) throws android.os.RemoteException
		{
		}
		@Override public void installGameCompleted(java.lang.String gamePackageName, com.lg.vspace.remote.model.VGameInstallerResult result) throws android.os.RemoteException
		{
		}
		@Override public void connectionCompleted() throws android.os.RemoteException
		{
		}
		@Override
		public android.os.IBinder asBinder() {
			// There is no binder behind this default, so it cannot be passed across processes.
			return null;
		}
	}
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements CommunicationManager
	{
		/** Construct the stub and attach it to the interface. */
		public Stub()
		{
			// Registering the descriptor lets queryLocalInterface return this object to callers in
			// the same process, so those calls skip parceling.
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override public android.os.IBinder asBinder()
		{
			return this;
		}

		// =========================================
		//               Methods
		// =========================================
		/**
		 * Cast an IBinder object into a CommunicationManager interface,
		 * generating a proxy if needed.
		 */
		public static CommunicationManager asInterface(android.os.IBinder obj)
		{
			// A null binder yields a null interface rather than a proxy.
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// For a binder in the same process, the object itself is returned and calls become
			// direct Java calls.
			if (((iin != null) && (iin instanceof CommunicationManager))) {
				return ((CommunicationManager) iin);
			}
			// Otherwise calls are marshalled through a new proxy, built on each asInterface call.
			return new CommunicationManager.Stub.Proxy2(obj);
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			java.lang.String descriptor = DESCRIPTOR;
			// Only user call codes carry the interface token, so it is checked only within that
			// range; a token from a different interface makes enforceInterface throw.
			if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(descriptor);
			}
			switch (code)
			{
				// System query for the descriptor, answered without invoking any callback.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(descriptor);
					return true;
				}
				case TRANSACTION_archiveUnzipCompleted:
				{
					java.lang.String _arg0;
					_arg0 = data.readString();
					boolean _arg1;
					// Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value
					// reads as true.
					_arg1 = (0!=data.readInt());
					this.archiveUnzipCompleted(_arg0, _arg1);
					// Writing the no-exception marker lets the proxy's readException return
					// normally.
					reply.writeNoException();
					break;
				}
				case TRANSACTION_archiveinPackageCompleted:
				{
					java.lang.String _arg0;
					_arg0 = data.readString();
					boolean _arg1;
					_arg1 = (0!=data.readInt());
					this.archiveinPackageCompleted(_arg0, _arg1);
					reply.writeNoException();
					break;
				}
				case TRANSACTION_installGameCompleted:
				{
					java.lang.String _arg0;
					_arg0 = data.readString();
					com.lg.vspace.remote.model.VGameInstallerResult _arg1;
					// Reads the presence flag first: 0 gives a null result, and otherwise
					// VGameInstallerResult.CREATOR rebuilds the object from the following bytes.
					_arg1 = (com.lg.vspace.remote.model.VGameInstallerResult) ParcelHelper.readTyped(data, com.lg.vspace.remote.model.VGameInstallerResult.CREATOR);
					this.installGameCompleted(_arg0, _arg1);
					reply.writeNoException();
					break;
				}
				case TRANSACTION_connectionCompleted:
				{
					this.connectionCompleted();
					reply.writeNoException();
					break;
				}
				default:
				{
					// Unknown codes go to Binder's own handling, which decides the return value.
					return super.onTransact(code, data, reply, flags);
				}
			}
			return true;
		}
		// =========================================
		//              Constants
		// =========================================
		public static final int TRANSACTION_archiveUnzipCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		/**
		 * Each code is FIRST_CALL_TRANSACTION plus a fixed offset from 0 to 3; the sending side
		 * and the receiving side must use identical values, or calls reach the wrong method.
		 */
		public static final int TRANSACTION_archiveinPackageCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_installGameCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_connectionCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

		/** Proxy of CommunicationManager. */
		public static class Proxy2 implements CommunicationManager
		{
			// =========================================
			//             Variables
			// =========================================
			public android.os.IBinder remote;

			public Proxy2(android.os.IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder()
			{
				return this.remote;
			}

			public java.lang.String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public void archiveUnzipCompleted(java.lang.String result, boolean success) throws android.os.RemoteException
			{
				// Both parcels come from a pool and are recycled in finally, so neither may be
				// touched after the call returns.
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(result);
					data.writeInt(((success) ? 1 : 0));
					// Flags 0 make this a blocking call that waits until the remote onTransact has
					// filled the reply.
					this.remote.transact(Stub.TRANSACTION_archiveUnzipCompleted, data, reply, 0);
					// Rethrows an exception that the remote side wrote into the reply, or returns
					// after consuming the no-exception marker.
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void archiveinPackageCompleted(java.lang.String result, boolean success) throws android.os.RemoteException
			{
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(result);
					data.writeInt(((success) ? 1 : 0));
					this.remote.transact(Stub.TRANSACTION_archiveinPackageCompleted, data, reply, 0);
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void installGameCompleted(java.lang.String gamePackageName, com.lg.vspace.remote.model.VGameInstallerResult result) throws android.os.RemoteException
			{
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(gamePackageName);
					// Writes 1 followed by the object, or 0 for null, matching readTyped on the
					// receiving side.
					ParcelHelper.writeTyped(data, result, 0);
					this.remote.transact(Stub.TRANSACTION_installGameCompleted, data, reply, 0);
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void connectionCompleted() throws android.os.RemoteException
			{
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Only the token is sent, but the call still blocks until the reply arrives.
					this.remote.transact(Stub.TRANSACTION_connectionCompleted, data, reply, 0);
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
	static class ParcelHelper
	{
		public static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
			// Presence flag: a nonzero int means a serialized object follows.
			if (parcel.readInt() != 0) {
				return c.createFromParcel(parcel);
			} else {
				return null;
			}
		}
		public static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
			if (value != null) {
				parcel.writeInt(1);
				value.writeToParcel(parcel, parcelableFlags);
			} else {
				parcel.writeInt(0);
			}
		}
		/**
		 * Untyped wrappers around the generic helpers, so callers pass a raw Creator and cast the
		 * result themselves, as onTransact does.
		 */
		public static Object readTyped(android.os.Parcel p, android.os.Parcelable.Creator c) { return readTypedObject(p, c); };
		public static void writeTyped(android.os.Parcel p, android.os.Parcelable value, int parcelableFlags) { writeTypedObject(p, value, parcelableFlags); };
	}
	// =========================================
	//              Methods
	// =========================================
	public void archiveUnzipCompleted(java.lang.String result, boolean success) throws android.os.RemoteException;
	public void archiveinPackageCompleted(java.lang.String result, boolean success) throws android.os.RemoteException;
	public void installGameCompleted(java.lang.String gamePackageName, com.lg.vspace.remote.model.VGameInstallerResult result) throws android.os.RemoteException;
	public void connectionCompleted() throws android.os.RemoteException;

	// =========================================
	//              Constants
	// =========================================
	static final java.lang.String DESCRIPTOR = "com.lg.vclient.interfaces.ICommunicationManager";
}
