/*
 * Exposes the drawing canvas and seven buttons of the fragment_damage_mark layout as final typed
 * fields, and offers the static inflate and bind entry points. Overloads without a component look
 * up DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.fragment_damage_mark to the data binding library. The library constructs an Impl, whose
 * constructor casts the views from its lookup array and passes them to the protected constructor
 * here. The fields are assigned once, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.views.CanvasView;

import ge.playapp.playdispatch.R;

/**
 * Holds the car outline canvas and the buttons of fragment_damage_mark. Its three variants
 * (default, layout-land, layout-port) hold the same views, so each field is set by every Impl.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDamageMarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton br;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final AppCompatButton ch;

  @NonNull
  public final AppCompatButton clearDamageMark;

  @NonNull
  public final AppCompatButton ms;

  @NonNull
  public final AppCompatButton openImages;

  @NonNull
  public final AppCompatButton s;

  @NonNull
  public final AppCompatButton saveDamageMark;

  /**
   * Parameters come in alphabetical order of the field names, not in layout order, so each
   * argument has to be lined up by name. For example, the Impl passes br from slot 2 and
   * canvasView from slot 1.
   */
  protected FragmentDamageMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton br, CanvasView canvasView, AppCompatButton ch, AppCompatButton
      clearDamageMark, AppCompatButton ms, AppCompatButton openImages, AppCompatButton s,
      AppCompatButton saveDamageMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.br = br;
    this.canvasView = canvasView;
    this.ch = ch;
    this.clearDamageMark = clearDamageMark;
    this.ms = ms;
    this.openImages = openImages;
    this.s = s;
    this.saveDamageMark = saveDamageMark;
  }

  @NonNull
  public static FragmentDamageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload, so both inflate paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDamageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDamageMarkBinding>inflateInternal(inflater, R.layout.fragment_damage_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDamageMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDamageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached, and the caller
    // adds it to a container itself.
    return ViewDataBinding.<FragmentDamageMarkBinding>inflateInternal(inflater, R.layout.fragment_damage_mark, null, false, component);
  }

  public static FragmentDamageMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDamageMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating a new one; the cast narrows the library's result
    // to this type.
    return (FragmentDamageMarkBinding)bind(component, view, R.layout.fragment_damage_mark);
  }
}
