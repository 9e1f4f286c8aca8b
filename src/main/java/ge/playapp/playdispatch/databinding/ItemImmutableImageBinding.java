/*
 * Base binding for the item_immutable_image layout, exposing its card and image views. The inflate
 * and bind overloads either forward to the default binding component or pass the
 * item_immutable_image layout id and the component to ViewDataBinding, which creates the concrete
 * binding object.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public abstract class ItemImmutableImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Stores the card and image views that the subclass located, and passes the component, root and
   * field count straight to ViewDataBinding.
   */
  protected ItemImmutableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
  }

  @NonNull
  public static ItemImmutableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that don't supply one get the same result as the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImmutableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImmutableImageBinding>inflateInternal(inflater, R.layout.item_immutable_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImmutableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImmutableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImmutableImageBinding>inflateInternal(inflater, R.layout.item_immutable_image, null, false, component);
  }

  @NonNull
  public static ItemImmutableImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImmutableImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImmutableImageBinding) bind(component, view, R.layout.item_immutable_image);
  }
}
