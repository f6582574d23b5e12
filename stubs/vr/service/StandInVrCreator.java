package vr.service;

import android.os.Parcel;
import java.util.Set;
import vr.api.ipc.GvrLayout;
import vr.api.ipc.NativeLibraryLoader;
import vr.api.ipc.ObjectWrapper;
import vr.api.ipc.VrCreator;
import vr.sdk.core.aidl.common.binder.ParcelCodec;
import vr.sdk.core.aidl.common.binder.RemoteStub;

/**
 * Stand-in for the creator of the VR service that lives in another app, which this machine lacks.
 * It serves VrCreator under the descriptor its Proxy writes: code 5 makes a layout with the
 * features given here, code 4 a native library loader of the version given here.
 */
public class StandInVrCreator extends RemoteStub implements VrCreator {
  private final Set<Integer> features;

  private final int[] loaderVersion;

  public StandInVrCreator(Set<Integer> features, int major, int minor, int patch) {
    super("com.google.vr.vrcore.library.api.IVrCreator");
    this.features = features;
    this.loaderVersion = new int[] {major, minor, patch};
  }

  @Override
  public GvrLayout createGvrLayout(ObjectWrapper first, ObjectWrapper second) {
    return new StandInGvrLayout(first, second, features);
  }

  @Override
  public NativeLibraryLoader createNativeLoader(ObjectWrapper first, ObjectWrapper second) {
    return new StandInNativeLibraryLoader(
        first, second, loaderVersion[0], loaderVersion[1], loaderVersion[2]);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code != 4 && code != 5) {
      return false;
    }
    ObjectWrapper first = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
    ObjectWrapper second = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
    reply.writeNoException();
    ParcelCodec.writeStrongInterface(
        reply, code == 5 ? createGvrLayout(first, second) : createNativeLoader(first, second));
    return true;
  }
}
