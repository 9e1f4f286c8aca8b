/*
 * Offers the static factories for a binding of the fragment_overlay_front layout. The binding
 * carries no view fields, only the root held by the base class. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which passes R.layout.fragment_overlay_front to the data binding library. The library creates
 * the Impl, whose constructor calls the protected constructor here.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Binding of fragment_overlay_front, whose views nothing looks up.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOverlayFrontBinding extends ViewDataBinding {
  /**
   * Accepts only the component, the root and the local field count; the Impl passes 0 local
   * fields.
   */
  protected FragmentOverlayFrontBinding(Object _bindingComponent, View _root, int _localFieldCount)
      {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOverlayFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOverlayFrontBinding>inflateInternal(inflater, R.layout.fragment_overlay_front, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverlayFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent layout params and without attaching, so the caller places the root.
    return ViewDataBinding.<FragmentOverlayFrontBinding>inflateInternal(inflater, R.layout.fragment_overlay_front, null, false, component);
  }

  public static FragmentOverlayFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverlayFrontBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating a new one; the cast narrows the library's result
    // to this type.
    return (FragmentOverlayFrontBinding)bind(component, view, R.layout.fragment_overlay_front);
  }
}
