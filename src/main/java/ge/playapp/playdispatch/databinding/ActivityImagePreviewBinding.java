/*
 * Gives typed access to the views of the activity_image_preview layout: an image view and the
 * binding of an included toolbar. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_image_preview. Inflate builds a new view tree, while bind wraps a tree that
 * already exists.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Suppresses unchecked warnings from the generic inflateInternal calls and the casts below.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityImagePreviewBinding extends ViewDataBinding {

  /**
   * The image view in the inflated layout; it is final, so it stays fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final AppCompatImageView preview;

  /**
   * Binding of the included toolbar layout, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only subclasses construct this; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields to track.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView preview, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree that gets no parent layout parameters.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_image_preview.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
