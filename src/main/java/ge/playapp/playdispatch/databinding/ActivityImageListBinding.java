/*
 * Exposes the add button, image list and LinearLayout of activity_image_list, plus its included
 * toolbar as a nested ToolbarBinding rather than a view. Static inflate and bind factories produce
 * the binding. Those without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that call ViewDataBinding. A subclass supplies every field through the
 * protected constructor.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ge.playapp.playdispatch.R;

public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final LinearLayout noImagesYet;

  /**
   * The subclass fills this from ToolbarBinding.bind on the included view, so it is null when the
   * layout has no view in that slot.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments run in field-name order, which the subclass follows when it reorders its slots.
   */
  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addImage, RecyclerView imagesRv, LinearLayout noImagesYet,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.imagesRv = imagesRv;
    this.noImagesYet = noImagesYet;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached for the caller to place.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, null, false, component);
  }

  public static ActivityImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageListBinding)bind(component, view, R.layout.activity_image_list);
  }
}
