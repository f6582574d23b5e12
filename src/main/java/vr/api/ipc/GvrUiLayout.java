/*
 * Binder interface for a remote UI layout, covering its view, enabled state, focus, overlay, click
 * and touch listeners, debug flag and text. Stub.asInterface resolves a binder to the local
 * implementation or to a Proxy. Proxy methods encode their argument under a numeric code, and
 * Stub.dispatchTransaction decodes by that code and invokes the implementation. Codes and argument
 * order must stay identical on both sides.
 */
package vr.api.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import vr.sdk.core.aidl.common.binder.ParcelCodec;
import vr.sdk.core.aidl.common.binder.RemoteProxy;
import vr.sdk.core.aidl.common.binder.RemoteStub;

public interface GvrUiLayout extends IInterface {
  void setFocusable(boolean focusable);

  void setOverlayView(ObjectWrapper objectWrapper);

  void setClickListener(ObjectWrapper objectWrapper);

  void setTouchListener(ObjectWrapper objectWrapper);

  ObjectWrapper getView();

  void setEnabled(boolean enabled);

  boolean isEnabled();

  void setDebugEnabled(boolean debugEnabled);

  void setText(String text);

  public static abstract class Stub extends RemoteStub implements GvrUiLayout {
    /**
     * A null binder yields null. A binder from this process with a matching descriptor yields the
     * object itself; any other binder becomes a Proxy.
     */
    public static GvrUiLayout asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.library.api.IGvrUiLayout");
      return localInterface instanceof GvrUiLayout ? (GvrUiLayout) localInterface : new Proxy(iBinder);
    }

    public Stub() {
      super("com.google.vr.vrcore.library.api.IGvrUiLayout");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
        case 2:
          ObjectWrapper view = getView();
          reply.writeNoException();
          ParcelCodec.writeStrongInterface(reply, view);
          return true;
        case 3:
          setEnabled(ParcelCodec.readBoolean(data));
          reply.writeNoException();
          return true;
        case 4:
          boolean enabled = isEnabled();
          reply.writeNoException();
          ParcelCodec.writeBoolean(reply, enabled);
          return true;
        case 5:
          // Listener and overlay objects arrive as binders and are wrapped through
          // ObjectWrapper.Stub.asInterface, so a null binder reaches the implementation as null.
          setOverlayView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 6:
          setFocusable(ParcelCodec.readBoolean(data));
          reply.writeNoException();
          return true;
        case 7:
          setClickListener(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 8:
          setDebugEnabled(ParcelCodec.readBoolean(data));
          reply.writeNoException();
          return true;
        case 9:
          setTouchListener(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 10:
          // Text is sent with writeString and read with readString, so a null text arrives as
          // null.
          setText(data.readString());
          reply.writeNoException();
          return true;
        default:
          return false;
      }
    }

    /**
     * Client side: setters use transactVoid and read nothing back. getView and isEnabled use
     * transactWithReply and recycle the reply after reading it.
     */
    public static class Proxy extends RemoteProxy implements GvrUiLayout {
      Proxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.library.api.IGvrUiLayout");
      }

      @Override
      public void setOverlayView(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        // Code 5 matches the Stub's setOverlayView case; sending another code would call a
        // different method remotely.
        transactVoid(5, data);
      }

      @Override
      public void setEnabled(boolean enabled) {
        Parcel data = obtainData();
        ParcelCodec.writeBoolean(data, enabled);
        transactVoid(3, data);
      }

      @Override
      public ObjectWrapper getView() {
        Parcel reply = transactWithReply(2, obtainData());
        ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
      }

      @Override
      public boolean isEnabled() {
        Parcel reply = transactWithReply(4, obtainData());
        // Read with ParcelCodec so it decodes the same form the Stub wrote with
        // ParcelCodec.writeBoolean for code 4.
        boolean enabled = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return enabled;
      }

      @Override
      public void setFocusable(boolean focusable) {
        Parcel data = obtainData();
        ParcelCodec.writeBoolean(data, focusable);
        transactVoid(6, data);
      }

      @Override
      public void setClickListener(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        transactVoid(7, data);
      }

      @Override
      public void setDebugEnabled(boolean debugEnabled) {
        Parcel data = obtainData();
        ParcelCodec.writeBoolean(data, debugEnabled);
        transactVoid(8, data);
      }

      @Override
      public void setTouchListener(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        transactVoid(9, data);
      }

      @Override
      public void setText(String text) {
        Parcel data = obtainData();
        data.writeString(text);
        transactVoid(10, data);
      }
    }
  }
}
