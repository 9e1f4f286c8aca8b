/*
 * Exposes the add button, the photo list and the empty-state container of
 * fragment_additional_image as final fields. The layout has no bindable variables. Instances come
 * from the inflate overloads or from bind on an inflated root. The overloads without a component
 * pass the default component to the deprecated ones, which delegate to ViewDataBinding for this
 * layout.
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

/**
 * Holds the list of additional photos, its empty state and the add button of
 * fragment_additional_image.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAdditionalImageBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addImage;

  @NonNull
  public final RecyclerView imagesRv;

  /**
   * The empty-state container. Nothing in this class changes its visibility or that of imagesRv.
   */
  @NonNull
  public final LinearLayout noImagesYet;

  /**
   * Each view is stored as given, and the local field count is handed to ViewDataBinding.
   */
  protected FragmentAdditionalImageBinding(Object _bindingComponent, View _root, int
      _localFieldCount, FloatingActionButton addImage, RecyclerView imagesRv, LinearLayout
      noImagesYet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.imagesRv = imagesRv;
    this.noImagesYet = noImagesYet;
  }

  @NonNull
  public static FragmentAdditionalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only has an effect when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdditionalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalImageBinding>inflateInternal(inflater, R.layout.fragment_additional_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdditionalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdditionalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAdditionalImageBinding>inflateInternal(inflater, R.layout.fragment_additional_image, null, false, component);
  }

  public static FragmentAdditionalImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdditionalImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated fragment_additional_image layout.
    return (FragmentAdditionalImageBinding)bind(component, view, R.layout.fragment_additional_image);
  }
}
