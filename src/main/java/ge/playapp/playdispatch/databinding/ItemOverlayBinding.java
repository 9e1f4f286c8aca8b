/*
 * Base binding for the item_overlay layout, exposing its card, delete button and image views. The
 * inflate and bind overloads either forward to the default binding component or pass the
 * item_overlay layout id and the component to ViewDataBinding, which creates the concrete binding
 * object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public abstract class ItemOverlayBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Stores the three views that the subclass located, and passes the component, root and field
   * count straight to ViewDataBinding.
   */
  protected ItemOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageButton delete, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.delete = delete;
    this.image = image;
  }

  @NonNull
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that don't supply one get the same result as the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverlayBinding>inflateInternal(inflater, R.layout.item_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOverlayBinding>inflateInternal(inflater, R.layout.item_overlay, null, false, component);
  }

  @NonNull
  public static ItemOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverlayBinding) bind(component, view, R.layout.item_overlay);
  }
}
