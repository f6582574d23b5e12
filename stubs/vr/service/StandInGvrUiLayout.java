package vr.service;

import vr.api.ipc.GvrUiLayout;
import vr.api.ipc.ObjectWrapper;

/**
 * Stand-in for the UI layout of the VR service that lives in another app. It keeps what it is
 * told; its view is the overlay view it was given.
 */
public class StandInGvrUiLayout extends GvrUiLayout.Stub {
  public boolean focusable;

  public ObjectWrapper overlayView;

  public ObjectWrapper clickListener;

  public ObjectWrapper touchListener;

  public boolean enabled;

  public boolean debugEnabled;

  public String text;

  @Override
  public void setFocusable(boolean focusable) {
    this.focusable = focusable;
  }

  @Override
  public void setOverlayView(ObjectWrapper objectWrapper) {
    this.overlayView = objectWrapper;
  }

  @Override
  public void setClickListener(ObjectWrapper objectWrapper) {
    this.clickListener = objectWrapper;
  }

  @Override
  public void setTouchListener(ObjectWrapper objectWrapper) {
    this.touchListener = objectWrapper;
  }

  @Override
  public ObjectWrapper getView() {
    return overlayView;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setDebugEnabled(boolean debugEnabled) {
    this.debugEnabled = debugEnabled;
  }

  @Override
  public void setText(String text) {
    this.text = text;
  }
}
