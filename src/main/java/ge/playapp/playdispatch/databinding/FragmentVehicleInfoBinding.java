/*
 * Holds typed references to the views of the fragment_vehicle_info layout and a bindable
 * InspectionViewModel, and offers static factories that return a binding for that layout. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that was already inflated. setViewModel is abstract here, so storing the model and
 * refreshing the views is left to a concrete subclass.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.InspectionViewModel;

public abstract class FragmentVehicleInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so callers can read these
   * references for the binding's whole lifetime without looking the views up again.
   */
  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final FloatingActionButton scanBarCode;

  @NonNull
  public final FloatingActionButton textRecognition;

  @NonNull
  public final TextInputEditText vehicleInfoColor;

  @NonNull
  public final TextInputLayout vehicleInfoColorLayout;

  @NonNull
  public final TextInputEditText vehicleInfoLotNumber;

  @NonNull
  public final TextInputLayout vehicleInfoLotNumberLayout;

  @NonNull
  public final TextInputEditText vehicleInfoMake;

  @NonNull
  public final TextInputLayout vehicleInfoMakeLayout;

  @NonNull
  public final TextInputEditText vehicleInfoModel;

  @NonNull
  public final TextInputLayout vehicleInfoModelLayout;

  /**
   * This Spinner is only exposed here, and the binding writes nothing into it; filling it and
   * reading the selection are up to the caller.
   */
  @NonNull
  public final Spinner vehicleInfoType;

  @NonNull
  public final TextInputEditText vehicleInfoVin;

  @NonNull
  public final TextInputLayout vehicleInfoVinLayout;

  @NonNull
  public final TextInputEditText vehicleInfoYear;

  @NonNull
  public final TextInputLayout vehicleInfoYearLayout;

  @NonNull
  public final AppCompatTextView vinMatchText;

  /**
   * This is the current view model, and it is null until setViewModel first runs. It is protected
   * so the subclass can assign it and its listeners can read it.
   */
  @Bindable
  protected InspectionViewModel mViewModel;

  /**
   * Receives views that the subclass has already resolved, in this parameter order.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton next, FloatingActionButton scanBarCode,
      FloatingActionButton textRecognition, TextInputEditText vehicleInfoColor,
      TextInputLayout vehicleInfoColorLayout, TextInputEditText vehicleInfoLotNumber,
      TextInputLayout vehicleInfoLotNumberLayout, TextInputEditText vehicleInfoMake,
      TextInputLayout vehicleInfoMakeLayout, TextInputEditText vehicleInfoModel,
      TextInputLayout vehicleInfoModelLayout, Spinner vehicleInfoType,
      TextInputEditText vehicleInfoVin, TextInputLayout vehicleInfoVinLayout,
      TextInputEditText vehicleInfoYear, TextInputLayout vehicleInfoYearLayout,
      AppCompatTextView vinMatchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.scanBarCode = scanBarCode;
    this.textRecognition = textRecognition;
    this.vehicleInfoColor = vehicleInfoColor;
    this.vehicleInfoColorLayout = vehicleInfoColorLayout;
    this.vehicleInfoLotNumber = vehicleInfoLotNumber;
    this.vehicleInfoLotNumberLayout = vehicleInfoLotNumberLayout;
    this.vehicleInfoMake = vehicleInfoMake;
    this.vehicleInfoMakeLayout = vehicleInfoMakeLayout;
    this.vehicleInfoModel = vehicleInfoModel;
    this.vehicleInfoModelLayout = vehicleInfoModelLayout;
    this.vehicleInfoType = vehicleInfoType;
    this.vehicleInfoVin = vehicleInfoVin;
    this.vehicleInfoVinLayout = vehicleInfoVinLayout;
    this.vehicleInfoYear = vehicleInfoYear;
    this.vehicleInfoYearLayout = vehicleInfoYearLayout;
    this.vinMatchText = vinMatchText;
  }

  /**
   * Implemented by the subclass. Null is accepted, and the subclass decides how a new model
   * reaches the views.
   */
  public abstract void setViewModel(@Nullable InspectionViewModel viewModel);

  /**
   * Returns the stored field with no side effects. The result is null before any setViewModel
   * call, or after a null was set.
   */
  @Nullable
  public InspectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_vehicle_info with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned hierarchy is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleInfoBinding>inflateInternal(inflater, R.layout.fragment_vehicle_info, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_vehicle_info view using the default component.
   */
  public static FragmentVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind resolves this layout to a FragmentVehicleInfoBinding.
    return (FragmentVehicleInfoBinding)bind(component, view, R.layout.fragment_vehicle_info);
  }
}
