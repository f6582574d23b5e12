package vr.sdk.core.aidl.common.binder;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes and reads the values the Stubs and Proxies share.
 */
public final class ParcelCodec {
  private ParcelCodec() {}

  /** A null interface is written as a null binder. */
  public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
    parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
  }

  /** Pairs with readBoolean: an int, 1 for true and 0 for false. */
  public static void writeBoolean(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean readBoolean(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
