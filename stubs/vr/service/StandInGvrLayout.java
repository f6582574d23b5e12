package vr.service;

import android.os.IBinder;
import android.os.SystemClock;
import java.util.HashSet;
import java.util.Set;
import vr.api.ipc.GvrLayout;
import vr.api.ipc.ObjectWrapper;

/**
 * Stand-in for a layout of the VR service that lives in another app. It keeps what it is told
 * and answers from that, the features it was made with and the clock.
 */
public class StandInGvrLayout extends GvrLayout.Stub {
  /** The wrappers the creator was handed, in the order it read them. */
  public final ObjectWrapper first;

  public final ObjectWrapper second;

  private final Set<Integer> features;

  private final ObjectWrapper view = new ObjectWrapper.Stub();

  private final StandInGvrUiLayout uiLayout = new StandInGvrUiLayout();

  /** The binders of the views added, so one view handed twice counts once. */
  private final Set<IBinder> views = new HashSet<>();

  public boolean visible;

  public ObjectWrapper surface;

  public ObjectWrapper overlay;

  public boolean paused;

  public boolean shutDown;

  public boolean destroyed;

  public StandInGvrLayout(ObjectWrapper first, ObjectWrapper second, Set<Integer> features) {
    this.first = first;
    this.second = second;
    this.features = features;
  }

  private static IBinder binderOf(ObjectWrapper wrapper) {
    return wrapper == null ? null : wrapper.asBinder();
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public void setSurface(ObjectWrapper surface) {
    this.surface = surface;
  }

  @Override
  public void setOverlay(ObjectWrapper overlayView) {
    this.overlay = overlayView;
  }

  @Override
  public boolean addView(ObjectWrapper view) {
    return views.add(binderOf(view));
  }

  @Override
  public boolean removeView(ObjectWrapper view) {
    return views.remove(binderOf(view));
  }

  @Override
  public ObjectWrapper getView() {
    return view;
  }

  @Override
  public StandInGvrUiLayout getUiLayout() {
    return uiLayout;
  }

  @Override
  public boolean hasFeature(int feature) {
    return features.contains(feature);
  }

  @Override
  public void pause() {
    paused = true;
  }

  @Override
  public void resume() {
    paused = false;
  }

  @Override
  public void shutdown() {
    shutDown = true;
  }

  @Override
  public void destroy() {
    destroyed = true;
  }

  @Override
  public long getTimestamp() {
    return SystemClock.elapsedRealtimeNanos();
  }
}
