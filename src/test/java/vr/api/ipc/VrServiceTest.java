/*
 * Robolectric tests of the VR service binder interfaces. Each test wraps a Stub object from
 * vr.service in its Proxy, so calls travel as binder transactions within one process, then reads
 * the result from the Stub's public fields or the Proxy's answers. Refused transactions and a
 * wrapper keeping its binder across a call are covered too.
 */
package vr.api.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.SystemClock;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vr.service.StandInGvrLayout;
import vr.service.StandInGvrUiLayout;
import vr.service.StandInNativeLibraryLoader;
import vr.service.StandInVrCreator;

@RunWith(RobolectricTestRunner.class)
public class VrServiceTest {
  /**
   * JUnit makes a new instance for each test method, so these wrappers and the layout start fresh
   * every time.
   */
  private final ObjectWrapper first = new ObjectWrapper.Stub();

  private final ObjectWrapper second = new ObjectWrapper.Stub();

  private final StandInGvrLayout layout = new StandInGvrLayout(first, second, Set.of(3));

  @Test
  public void creatorMakesLayoutsAndLoadersFromTwoWrappers() throws Exception {
    // The creator makes layouts with feature 3 and loaders of version 1.2.0.
    VrCreator creator = new VrCreator.Stub.Proxy(new StandInVrCreator(Set.of(3), 1, 2, 0));
    // The created layout crosses the reply as its binder; RemoteStub attached the object to that
    // binder, so the same local object can come back, which the cast relies on.
    StandInGvrLayout created = (StandInGvrLayout) creator.createGvrLayout(first, second);
    assertSame(first, created.first);
    assertSame(second, created.second);
    assertTrue(created.hasFeature(3));
    StandInNativeLibraryLoader loader =
        (StandInNativeLibraryLoader) creator.createNativeLoader(second, first);
    assertSame(second, loader.first);
    assertSame(first, loader.second);
  }

  @Test
  public void layoutProxyReachesTheLayout() throws Exception {
    GvrLayout proxy = new GvrLayout.Stub.Proxy(layout);
    proxy.setVisible(true);
    proxy.setSurface(first);
    proxy.setOverlay(null);
    assertTrue(layout.visible);
    assertSame(first, layout.surface);
    assertNull(layout.overlay);

    assertTrue(proxy.addView(second));
    // Set.add and Set.remove answer whether the set changed, so a repeat of either returns false.
    assertFalse(proxy.addView(second));
    assertTrue(proxy.removeView(second));
    assertFalse(proxy.removeView(second));
    assertTrue(proxy.hasFeature(3));
    assertFalse(proxy.hasFeature(4));
    assertSame(layout.getView(), proxy.getView());
    assertSame(layout.getUiLayout(), proxy.getUiLayout());
    // Robolectric's clock does not advance by itself, so both reads of elapsedRealtimeNanos agree.
    assertEquals(SystemClock.elapsedRealtimeNanos(), proxy.getTimestamp());

    proxy.pause();
    assertTrue(layout.paused);
    proxy.resume();
    assertFalse(layout.paused);
    proxy.shutdown();
    proxy.destroy();
    assertTrue(layout.shutDown);
    assertTrue(layout.destroyed);
  }

  @Test
  public void uiLayoutProxyReachesTheUiLayout() {
    StandInGvrUiLayout uiLayout = new StandInGvrUiLayout();
    GvrUiLayout proxy = new GvrUiLayout.Stub.Proxy(uiLayout);
    proxy.setFocusable(true);
    proxy.setOverlayView(first);
    proxy.setClickListener(second);
    proxy.setTouchListener(first);
    proxy.setEnabled(true);
    proxy.setDebugEnabled(true);
    proxy.setText("hello");
    assertTrue(uiLayout.focusable);
    assertSame(second, uiLayout.clickListener);
    assertSame(first, uiLayout.touchListener);
    assertTrue(uiLayout.debugEnabled);
    assertEquals("hello", uiLayout.text);
    assertSame(first, proxy.getView());
    assertTrue(proxy.isEnabled());

    proxy.setEnabled(false);
    proxy.setText(null);
    assertFalse(proxy.isEnabled());
    assertNull(uiLayout.text);
  }

  @Test
  public void nativeLoaderAnswersFromWhatItHolds() throws Exception {
    NativeLibraryLoader proxy =
        new NativeLibraryLoader.Stub.Proxy(new StandInNativeLibraryLoader(first, second, 1, 2, 0));
    // Version 1.2.0 packs as 1 << 32 | 2 << 16 | 0, which is 4295098368.
    assertEquals(1L << 32 | 2 << 16, proxy.getLibraryVersion());
    long registered = proxy.registerLibrary("gvr", "/lib/libgvr.so");
    long loaded = proxy.loadLibrary(1, 1, 5);
    // The registration came first and took handle 1; loading 1.1.5 passes because its minor 1 is
    // below 2, and it took handle 2.
    assertEquals(1, registered);
    assertEquals(2, loaded);
    assertEquals(registered, proxy.registerLibrary("gvr", "/lib/libgvr.so"));
    // 1.2.1 has the loader's minor but a newer patch, 2.0.0 another major, and a null path fails
    // registration, so each answers 0.
    assertEquals(0, proxy.loadLibrary(1, 2, 1));
    assertEquals(0, proxy.loadLibrary(2, 0, 0));
    assertEquals(0, proxy.registerLibrary("gvr", null));
  }

  @Test
  public void wrapperCrossesACallAsTheSameBinder() {
    new GvrLayout.Stub.Proxy(layout).setOverlay(second);
    // The wrapper read on the far side need not be the same object, but its binder must be.
    assertSame(second.asBinder(), layout.overlay.asBinder());
  }

  @Test
  public void unknownCodeAnswersFalseAndAForeignTokenIsRefused() throws Exception {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.vr.vrcore.library.api.IGvrLayout");
    // The layout's own token passes enforceInterface, so the false comes from dispatchTransaction
    // not knowing code 99.
    assertFalse(layout.transact(99, data, null, 0));
    data.recycle();

    // A UI layout's call carries its own token, and the layout refuses it.
    GvrUiLayout wrongPeer = new GvrUiLayout.Stub.Proxy(layout);
    // RemoteStub.onTransact throws SecurityException from enforceInterface before any dispatch,
    // and shutDown staying false shows the layout ran nothing.
    assertThrows(SecurityException.class, () -> wrongPeer.setClickListener(first));
    assertFalse(layout.shutDown);
  }
}
