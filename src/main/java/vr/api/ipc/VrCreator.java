/*
 * Binder interface that creates a GvrLayout or a NativeLibraryLoader from two ObjectWrapper
 * handles. The Proxy writes both handles as binders, sends them under code 4 or 5, and wraps the
 * returned binder with the matching interface's asInterface. The caller therefore gets either a
 * local object or another Proxy.
 */
package vr.api.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import vr.sdk.core.aidl.common.binder.ParcelCodec;
import vr.sdk.core.aidl.common.binder.RemoteProxy;
import vr.sdk.core.aidl.common.binder.RemoteStub;

public interface VrCreator extends IInterface {

  GvrLayout createGvrLayout(ObjectWrapper first, ObjectWrapper second)
      throws RemoteException;

  NativeLibraryLoader createNativeLoader(ObjectWrapper first, ObjectWrapper second)
      throws RemoteException;

  abstract class Stub extends RemoteStub implements VrCreator {
    /**
     * A null binder gives null. A same-process binder with this descriptor is returned as is;
     * otherwise a Proxy is built.
     */
    public static VrCreator asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface =
          iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IVrCreator");
      return localInterface instanceof VrCreator
          ? (VrCreator) localInterface
          : new Proxy(iBinder);
    }

    public static class Proxy extends RemoteProxy implements VrCreator {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.library.api.IVrCreator");
      }

      @Override
      public NativeLibraryLoader createNativeLoader(
          ObjectWrapper first, ObjectWrapper second) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, first);
        ParcelCodec.writeStrongInterface(data, second);
        // The handles are written first, then second. The reply holds a single binder, which
        // becomes null if the remote side returned none.
        Parcel reply = transactWithReply(4, data);
        NativeLibraryLoader loader =
            NativeLibraryLoader.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return loader;
      }

      @Override
      public GvrLayout createGvrLayout(
          ObjectWrapper first, ObjectWrapper second) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, first);
        ParcelCodec.writeStrongInterface(data, second);
        Parcel reply = transactWithReply(5, data);
        GvrLayout layout = GvrLayout.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return layout;
      }
    }

    protected Stub() {
      // Created without an interface descriptor.
      super(null);
    }
  }
}
