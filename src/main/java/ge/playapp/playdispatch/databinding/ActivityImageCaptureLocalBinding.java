/*
 * Exposes the overlay image, camera preview and photo button of activity_image_capture_local as
 * final fields. Static inflate factories build that layout, optionally under a parent, and bind
 * factories attach to a view already built from it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated overload, which calls
 * ViewDataBinding with this layout's resource id. The fields are set once, by a subclass through
 * the protected constructor.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public abstract class ActivityImageCaptureLocalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatImageButton takePhoto;

  /**
   * Each parameter has a distinct view type, so a misordered call from a subclass fails to compile
   * rather than swapping fields.
   */
  protected ActivityImageCaptureLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView overlay, PreviewView previewView,
      AppCompatImageButton takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.previewView = previewView;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static ActivityImageCaptureLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCaptureLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null, and then
    // nothing is attached.
    return ViewDataBinding.<ActivityImageCaptureLocalBinding>inflateInternal(inflater, R.layout.activity_image_capture_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCaptureLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCaptureLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is always detached.
    return ViewDataBinding.<ActivityImageCaptureLocalBinding>inflateInternal(inflater, R.layout.activity_image_capture_local, null, false, component);
  }

  public static ActivityImageCaptureLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCaptureLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityImageCaptureLocalBinding)bind(component, view, R.layout.activity_image_capture_local);
  }
}
