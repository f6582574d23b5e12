package vr.sdk.core.aidl.common.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder Proxies. A failed transaction surfaces as a RuntimeException, so interface
 * methods that declare no RemoteException can call through it.
 */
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

  /** A parcel with the interface token written, for the Stub to check. */
  protected Parcel obtainData() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * Sends data, recycles it and returns the reply past its exception header. The caller reads and
   * recycles the reply.
   */
  protected Parcel transactWithReply(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } finally {
      data.recycle();
    }
    return reply;
  }

  protected void transactVoid(int code, Parcel data) {
    transactWithReply(code, data).recycle();
  }
}
