/*
 * Exposes the views of activity_vehicle_info as final fields, with the included toolbar held as
 * its own ToolbarBinding, and holds the vehicle-info view model. Instances come from the inflate
 * overloads or from bind on an inflated root. The overloads without a component pass the default
 * component to the deprecated ones, which delegate to ViewDataBinding for this layout.
 * setViewModel is left to the subclass, and getViewModel returns what it last stored, or null
 * until then.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.viewModels.VehicleInfoViewModel;

import ge.playapp.playdispatch.R;

/**
 * Holds the checklist of activity_vehicle_info (keys count, switches, finish) and the bound
 * VehicleInfoViewModel.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityVehicleInfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat drivableSwitch;

  @NonNull
  public final AppCompatButton finish;

  @NonNull
  public final SwitchCompat glassesSwitch;

  @NonNull
  public final AppCompatButton keysMinus;

  @NonNull
  public final AppCompatTextView keysNumber;

  @NonNull
  public final AppCompatButton keysPlus;

  @NonNull
  public final SwitchCompat manualsSwitch;

  /**
   * This is a nested binding, not a view. The subclass passes null here when mapping found no
   * toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Protected so that the subclass's setViewModel can store into it.
   */
  @Bindable
  protected VehicleInfoViewModel mViewModel;

  /**
   * Arguments are stored unchanged, in alphabetical field order rather than layout order, and a
   * caller must pass them in that order.
   */
  protected ActivityVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat drivableSwitch, AppCompatButton finish, SwitchCompat glassesSwitch,
      AppCompatButton keysMinus, AppCompatTextView keysNumber, AppCompatButton keysPlus,
      SwitchCompat manualsSwitch, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivableSwitch = drivableSwitch;
    this.finish = finish;
    this.glassesSwitch = glassesSwitch;
    this.keysMinus = keysMinus;
    this.keysNumber = keysNumber;
    this.keysPlus = keysPlus;
    this.manualsSwitch = manualsSwitch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VehicleInfoViewModel viewModel);

  @Nullable
  public VehicleInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The tree is added to root only when attachToRoot is true and a parent is
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.activity_vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the inflated tree detached for the caller to add.
    return ViewDataBinding.<ActivityVehicleInfoBinding>inflateInternal(inflater, R.layout.activity_vehicle_info, null, false, component);
  }

  public static ActivityVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_vehicle_info layout.
    return (ActivityVehicleInfoBinding)bind(component, view, R.layout.activity_vehicle_info);
  }
}
