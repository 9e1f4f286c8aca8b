/*
 * Exposes the CardView, delete button and image view of the item_image layout, together with a
 * bindable FileUploadResponse called image. Static factories either inflate item_image through
 * ViewDataBinding.inflateInternal or wrap an already inflated view. setImage is abstract here, and
 * getImage returns the stored value.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.classes.FileUploadResponse;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the response passed to setImage, and is null until that happens.
   */
  @Bindable
  protected FileUploadResponse mImage;

  /**
   * Stores views already resolved by the subclass. _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageButton delete, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.delete = delete;
    this.image = image;
  }

  public abstract void setImage(@Nullable FileUploadResponse image);

  @Nullable
  public FileUploadResponse getImage() {
    return mImage;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the result is detached.
   */
  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind returns for item_image to this type.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
