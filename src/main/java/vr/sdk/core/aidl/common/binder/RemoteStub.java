package vr.sdk.core.aidl.common.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder Stubs. It attaches itself under its descriptor, so asInterface on its own
 * binder finds the local object, and hands each call whose interface token matches to
 * dispatchTransaction.
 */
public class RemoteStub extends Binder implements IInterface {
  public RemoteStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes past LAST_CALL_TRANSACTION are Binder's own, such as the interface and ping queries.
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(getInterfaceDescriptor());
    return dispatchTransaction(code, data, reply, flags);
  }

  /**
   * Runs the call for code and writes its reply. Returns false for a code it does not know.
   */
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return false;
  }
}
