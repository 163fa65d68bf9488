/*
 * Server-side base for a Binder interface. The constructor registers this object under the token,
 * so same-process callers get it directly from queryLocalInterface. For codes up to
 * LAST_CALL_TRANSACTION, onTransact checks the caller's interface token first; higher system codes
 * go to Binder, and any code Binder leaves unhandled falls through to dispatchTransact.
 */
package app.sms.retriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String token) {
        attachInterface(this, token);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }

        return dispatchTransact(code, data, reply, flags);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    // Concrete stubs override this to handle their own transaction codes.
    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
