/*
 * Binder interface for loading and registering native libraries and for querying a library
 * version, each returning a long. Only the client side is implemented. Stub.asInterface hands back
 * a local implementation or a Proxy, and each Proxy method writes its arguments, sends them under
 * a fixed code and reads one long from the reply.
 */
package vr.api.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import vr.sdk.core.aidl.common.binder.RemoteProxy;
import vr.sdk.core.aidl.common.binder.RemoteStub;

public interface NativeLibraryLoader extends IInterface {
  long loadLibrary(int first, int second, int third) throws RemoteException;

  long getLibraryVersion() throws RemoteException;

  long registerLibrary(String first, String second) throws RemoteException;

  public static abstract class Stub extends RemoteStub implements NativeLibraryLoader {
    /**
     * Null binders give null. A local object with the same descriptor is returned directly;
     * otherwise a Proxy is created.
     */
    public static NativeLibraryLoader asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
      return localInterface instanceof NativeLibraryLoader ? (NativeLibraryLoader) localInterface : new Proxy(iBinder);
    }

    protected Stub() {
      // Created without an interface descriptor.
      super(null);
    }

    public static class Proxy extends RemoteProxy implements NativeLibraryLoader {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
      }

      @Override
      public long loadLibrary(int first, int second, int third) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(first);
        data.writeInt(second);
        data.writeInt(third);
        Parcel reply = transactWithReply(2, data);
        long result = reply.readLong();
        reply.recycle();
        return result;
      }

      @Override
      public long registerLibrary(String first, String second) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(first);
        data.writeString(second);
        Parcel reply = transactWithReply(5, data);
        long result = reply.readLong();
        reply.recycle();
        return result;
      }

      @Override
      public long getLibraryVersion() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainData());
        long result = reply.readLong();
        reply.recycle();
        return result;
      }
    }
  }
}
