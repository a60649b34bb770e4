/*
 * A Binder interface for a Custom Tabs service with two calls, newSession and warmup. Proxy wraps
 * a remote IBinder. Each call writes the interface token and one argument into Parcels from the
 * pool, and transacts with a fixed code. It then rethrows any remote exception through
 * readException and reads a nonzero int as true. Both Parcels are recycled in finally, so they go
 * back to the pool even when transact throws.
 */
package support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

 public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements CustomTabsService {
        public static final int DEFAULT_FLAGS = 0;

        public static class Proxy implements CustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires the callback to be a CustomTabsCallback.Stub; any other
                    // implementation causes a ClassCastException before the transaction.
                    data.writeStrongBinder((CustomTabsCallback.Stub) customTabsCallback);
                    // Flags 0 make this a blocking call that waits for the reply Parcel to be
                    // filled before readException runs.
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags travel as a long, in the same position after the token that the
                    // receiving side reads them from.
                    data.writeLong(flags);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
