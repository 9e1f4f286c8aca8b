/*
 * Gives typed access to the single RecyclerView of the fragment_overlay layout and the static
 * factories that create its binding. The no-component overloads insert
 * DataBindingUtil.getDefaultComponent() and call the deprecated component overloads, which pass
 * R.layout.fragment_overlay to the data binding library. The resulting Impl looks the list up in
 * its slot 1 and hands it to the constructor here.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ge.playapp.playdispatch.R;

/**
 * Holds the grid of the seven side, key and odometer slots of fragment_overlay.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOverlayBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the Impl's lookup, so it stays tied to the tree that was
   * bound.
   */
  @NonNull
  public final RecyclerView imagesRv;

  protected FragmentOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imagesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesRv = imagesRv;
  }

  @NonNull
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only supplies layout params and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentOverlayBinding>inflateInternal(inflater, R.layout.fragment_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverlayBinding>inflateInternal(inflater, R.layout.fragment_overlay, null, false, component);
  }

  public static FragmentOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_overlay root; the cast narrows the library's
    // ViewDataBinding result.
    return (FragmentOverlayBinding)bind(component, view, R.layout.fragment_overlay);
  }
}
