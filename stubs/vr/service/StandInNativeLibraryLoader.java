package vr.service;

import android.os.Parcel;
import java.util.HashMap;
import java.util.Map;
import vr.api.ipc.NativeLibraryLoader;
import vr.api.ipc.ObjectWrapper;
import vr.sdk.core.aidl.common.binder.RemoteStub;

/**
 * Stand-in for the native library loader of the VR service that lives in another app. No native
 * code loads here: it answers its own version (major, minor and patch packed as major << 32 |
 * minor << 16 | patch), a handle for each library registered by name and path or loaded by a
 * version it can serve (its own major, not newer than its own), and 0 for any other request.
 */
public class StandInNativeLibraryLoader extends RemoteStub implements NativeLibraryLoader {
  /** The wrappers the creator was handed, in the order it read them. */
  public final ObjectWrapper first;

  public final ObjectWrapper second;

  private final int major;

  private final int minor;

  private final int patch;

  private final Map<String, Long> handles = new HashMap<>();

  public StandInNativeLibraryLoader(
      ObjectWrapper first, ObjectWrapper second, int major, int minor, int patch) {
    super("com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
    this.first = first;
    this.second = second;
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  /** The same library asked for again keeps its handle; handles count up from 1. */
  private long handleFor(String library) {
    return handles.computeIfAbsent(library, key -> (long) handles.size() + 1);
  }

  @Override
  public long loadLibrary(int first, int second, int third) {
    if (first != major || second > minor || (second == minor && third > patch)) {
      return 0;
    }
    return handleFor(first + "." + second + "." + third);
  }

  @Override
  public long getLibraryVersion() {
    return (long) major << 32 | minor << 16 | patch;
  }

  @Override
  public long registerLibrary(String first, String second) {
    if (first == null || second == null) {
      return 0;
    }
    return handleFor(first + "@" + second);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    long result;
    switch (code) {
      case 2:
        result = loadLibrary(data.readInt(), data.readInt(), data.readInt());
        break;
      case 4:
        result = getLibraryVersion();
        break;
      case 5:
        result = registerLibrary(data.readString(), data.readString());
        break;
      default:
        return false;
    }
    reply.writeNoException();
    reply.writeLong(result);
    return true;
  }
}
