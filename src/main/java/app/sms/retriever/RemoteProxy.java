/*
 * Client-side base for a Binder interface. A subclass gets a request parcel already stamped with
 * the descriptor from obtainRequestParcel and writes its arguments into it. It then passes the
 * parcel with a transaction code to transactAndRead, which makes a blocking call and rethrows any
 * exception the remote side wrote into the reply.
 */
package app.sms.retriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    protected final void transactAndRead(int type, Parcel request) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(type, request, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when the call fails, so the caller must not touch
                // the request afterwards.
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
