/*
 * Declares the typed holder for the activity_remote_image_preview layout, with public fields for
 * the image view and for the included toolbar's own binding. The static inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads hand R.layout.activity_remote_image_preview to ViewDataBinding's inflate and
 * bind helpers. The concrete subclass looks the views up and supplies them through the protected
 * constructor.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Holds the views of activity_remote_image_preview: the included toolbar and the image that a
 * remote upload is shown in.
 */
public abstract class ActivityRemoteImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Views arrive already looked up; the field count goes to the base class, and the subclass
   * passes zero because it observes nothing.
   */
  protected ActivityRemoteImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView preview, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; when attachToRoot is true, the inflated layout is added to root as a child.
   */
  @NonNull
  public static ActivityRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteImagePreviewBinding>inflateInternal(inflater, R.layout.activity_remote_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteImagePreviewBinding>inflateInternal(inflater, R.layout.activity_remote_image_preview, null, false, component);
  }

  public static ActivityRemoteImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view came from activity_remote_image_preview, since bind picks
   * the binding class by the layout id it is given.
   */
  @Deprecated
  public static ActivityRemoteImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemoteImagePreviewBinding)bind(component, view, R.layout.activity_remote_image_preview);
  }
}
