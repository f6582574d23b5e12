/*
 * Marker binder interface with no methods, used as an opaque handle when passing objects between
 * processes. Stub.asInterface returns the local object when present, otherwise a Proxy that only
 * holds the binder.
 */
package vr.api.ipc;

import android.os.IBinder;
import android.os.IInterface;
import vr.sdk.core.aidl.common.binder.RemoteProxy;
import vr.sdk.core.aidl.common.binder.RemoteStub;

public interface ObjectWrapper extends IInterface {

  class Stub extends RemoteStub implements ObjectWrapper {

    /**
     * Returns null for null, so an absent object can pass through a parcel.
     */
    public static ObjectWrapper asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface =
          iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IObjectWrapper");
      return localInterface instanceof ObjectWrapper
          ? (ObjectWrapper) localInterface
          : new Proxy(iBinder);
    }

    public Stub() {
      super("com.google.vr.vrcore.library.api.IObjectWrapper");
    }

    public static class Proxy extends RemoteProxy implements ObjectWrapper {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.library.api.IObjectWrapper");
      }
    }
  }
}
