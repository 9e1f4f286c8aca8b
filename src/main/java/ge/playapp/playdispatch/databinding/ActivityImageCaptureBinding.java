/*
 * Exposes six views of activity_image_capture: three image buttons, an overlay image, a container
 * and a camera preview. Static inflate factories build the layout, optionally under a parent, and
 * bind factories attach to a view already built from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding. A concrete subclass locates the views and calls the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public abstract class ActivityImageCaptureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cancelImage;

  @NonNull
  public final AppCompatImageButton chooseImage;

  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final ConstraintLayout pickImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatImageButton takePhoto;

  /**
   * Three parameters are AppCompatImageButton, so only their position keeps cancelImage,
   * chooseImage and takePhoto apart; the subclass call must keep this order.
   */
  protected ActivityImageCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cancelImage, AppCompatImageButton chooseImage,
      AppCompatImageView overlay, ConstraintLayout pickImage, PreviewView previewView,
      AppCompatImageButton takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelImage = cancelImage;
    this.chooseImage = chooseImage;
    this.overlay = overlay;
    this.pickImage = pickImage;
    this.previewView = previewView;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true; with a non-null root and
    // false, root still supplies the layout parameters.
    return ViewDataBinding.<ActivityImageCaptureBinding>inflateInternal(inflater, R.layout.activity_image_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ActivityImageCaptureBinding>inflateInternal(inflater, R.layout.activity_image_capture, null, false, component);
  }

  public static ActivityImageCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageCaptureBinding)bind(component, view, R.layout.activity_image_capture);
  }
}
