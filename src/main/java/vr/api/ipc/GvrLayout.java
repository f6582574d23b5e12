/*
 * Defines a binder interface for a remote layout: visibility, surface and overlay setters, adding
 * and removing views, feature queries, lifecycle calls, and getters for its view, a nested UI
 * layout and a timestamp. Stub.asInterface turns a binder into either the in-process
 * implementation or a Proxy. The Proxy writes arguments into a parcel under a numeric code, and
 * Stub.dispatchTransaction reads them back by that code and calls the implementation. Both sides
 * must agree on each code and on the order of values in each parcel.
 */
package vr.api.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import vr.sdk.core.aidl.common.binder.ParcelCodec;
import vr.sdk.core.aidl.common.binder.RemoteProxy;
import vr.sdk.core.aidl.common.binder.RemoteStub;

public interface GvrLayout extends IInterface {
  void setVisible(boolean visible);

  void setSurface(ObjectWrapper surface);

  void setOverlay(ObjectWrapper overlayView);

  boolean addView(ObjectWrapper view);

  boolean removeView(ObjectWrapper view);

  ObjectWrapper getView() throws RemoteException;

  GvrUiLayout getUiLayout() throws RemoteException;

  boolean hasFeature(int feature);

  void pause();

  void resume();

  void shutdown();

  void destroy();

  long getTimestamp() throws RemoteException;

  abstract class Stub extends RemoteStub implements GvrLayout {
    /**
     * Returns null for a null binder. queryLocalInterface yields the implementation itself when
     * the binder lives in this process under the same descriptor, so calls skip marshalling;
     * otherwise a Proxy forwards each call across processes.
     */
    public static GvrLayout asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IGvrLayout");
      return localInterface instanceof GvrLayout ? (GvrLayout) localInterface : new Proxy(iBinder);
    }

    public Stub() {
      // This descriptor must equal the one asInterface and Proxy use, or asInterface will not find
      // this object locally.
      super("com.google.vr.vrcore.library.api.IGvrLayout");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 2:
          long timestamp = getTimestamp();
          reply.writeNoException();
          reply.writeLong(timestamp);
          return true;
        case 3:
          ObjectWrapper view = getView();
          reply.writeNoException();
          ParcelCodec.writeStrongInterface(reply, view);
          return true;
        case 4:
          GvrUiLayout uiLayout = getUiLayout();
          reply.writeNoException();
          ParcelCodec.writeStrongInterface(reply, uiLayout);
          return true;
        case 5:
          pause();
          reply.writeNoException();
          return true;
        case 6:
          resume();
          reply.writeNoException();
          return true;
        case 7:
          shutdown();
          reply.writeNoException();
          return true;
        case 8:
          // A null binder in the parcel becomes a null ObjectWrapper through asInterface, so
          // implementations must accept null.
          setSurface(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 9:
          boolean featureSupported = hasFeature(data.readInt());
          reply.writeNoException();
          // Booleans go through ParcelCodec in both directions so the encoding matches the
          // readBoolean in Proxy.hasFeature.
          ParcelCodec.writeBoolean(reply, featureSupported);
          return true;
        case 10:
          boolean added = addView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          ParcelCodec.writeBoolean(reply, added);
          return true;
        case 11:
          setVisible(ParcelCodec.readBoolean(data));
          reply.writeNoException();
          return true;
        case 12:
          destroy();
          reply.writeNoException();
          return true;
        case 13:
          setOverlay(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 14:
          boolean removed = removeView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          ParcelCodec.writeBoolean(reply, removed);
          return true;
        default:
          return false;
      }
    }

    /**
     * Client side: each method fills a parcel from obtainData and sends it under the code the Stub
     * switch expects. Methods with results read them from the reply, then recycle it.
     */
    public static class Proxy extends RemoteProxy implements GvrLayout {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.library.api.IGvrLayout");
      }

      @Override
      public void setSurface(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        // Sent with transactVoid, so nothing is read back; code 8 matches the Stub's setSurface
        // case.
        transactVoid(8, data);
      }

      @Override
      public ObjectWrapper getView() throws RemoteException {
        Parcel reply = transactWithReply(3, obtainData());
        // The reply must be read before it is recycled on the next line, because a recycled parcel
        // goes back to the pool.
        ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
      }

      @Override
      public void setVisible(boolean visible) {
        Parcel data = obtainData();
        ParcelCodec.writeBoolean(data, visible);
        transactVoid(11, data);
      }

      @Override
      public long getTimestamp() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainData());
        long result = reply.readLong();
        reply.recycle();
        return result;
      }

      @Override
      public GvrUiLayout getUiLayout() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainData());
        GvrUiLayout uiLayout = GvrUiLayout.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return uiLayout;
      }

      @Override
      public void resume() {
        transactVoid(6, obtainData());
      }

      @Override
      public void pause() {
        transactVoid(5, obtainData());
      }

      @Override
      public void shutdown() {
        transactVoid(7, obtainData());
      }

      @Override
      public void setOverlay(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        transactVoid(13, data);
      }

      @Override
      public boolean addView(ObjectWrapper view) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, view);
        // Code 10 returns a boolean, so unlike setSurface this uses transactWithReply even though
        // it passes the same kind of argument.
        Parcel reply = transactWithReply(10, data);
        boolean added = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return added;
      }

      @Override
      public boolean removeView(ObjectWrapper view) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, view);
        Parcel reply = transactWithReply(14, data);
        boolean removed = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return removed;
      }

      @Override
      public boolean hasFeature(int feature) {
        Parcel data = obtainData();
        // Written as a raw int and read back with data.readInt in the Stub's code 9 case.
        data.writeInt(feature);
        Parcel reply = transactWithReply(9, data);
        boolean featureSupported = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return featureSupported;
      }

      @Override
      public void destroy() {
        transactVoid(12, obtainData());
      }
    }
  }
}
