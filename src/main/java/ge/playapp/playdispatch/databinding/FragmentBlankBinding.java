/*
 * Gives typed access to the pull-to-refresh container and the list of the fragment_blank layout,
 * and offers the static ways to create that binding. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. That overload hands the layout resource to the data binding library.
 * The library builds the Impl subclass, which passes the looked-up views to the constructor here.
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
 * Base binding for the fragment_blank layout.
 */
public abstract class FragmentBlankBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout loadsRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView loadsRv;

  /**
   * The Impl calls this after its view lookup and passes the two views already cast; it gives 0 as
   * the local field count.
   */
  protected FragmentBlankBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout loadsRefresh, androidx.recyclerview.widget.RecyclerView loadsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadsRefresh = loadsRefresh;
    this.loadsRv = loadsRv;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlankBinding>inflateInternal(inflater, R.layout.fragment_blank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<FragmentBlankBinding>inflateInternal(inflater, R.layout.fragment_blank, null, false, component);
  }

  public static FragmentBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type; the view must be the
    // root of an inflated fragment_blank.
    return (FragmentBlankBinding)bind(component, view, R.layout.fragment_blank);
  }
}
