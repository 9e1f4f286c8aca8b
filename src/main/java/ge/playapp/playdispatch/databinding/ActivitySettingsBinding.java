/*
 * Declares the typed holder for the activity_settings layout: the activation code field, the send
 * and delete buttons, and a SettingsViewModel slot. The inflate and bind overloads that use the
 * default component delegate to the deprecated ones, which pass R.layout.activity_settings to
 * ViewDataBinding's helpers. The subclass hands the three views to the protected constructor. It
 * overrides setViewModel so that storing a model also schedules a rebind.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.SettingsViewModel;

/**
 * Base binding for the activity_settings layout.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText activationCode;

  @NonNull
  public final com.google.android.material.button.MaterialButton deleteEmployee;

  @NonNull
  public final com.google.android.material.button.MaterialButton sendActivationCode;

  /**
   * Read by the subclass's bindings and by its inverse text listener; while it is null, the field
   * gets no code and typed text is stored nowhere.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The parameter order differs from the layout slots: the subclass passes slot 1, then slot 3,
   * then slot 2.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText activationCode,
      com.google.android.material.button.MaterialButton deleteEmployee,
      com.google.android.material.button.MaterialButton sendActivationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationCode = activationCode;
    this.deleteEmployee = deleteEmployee;
    this.sendActivationCode = sendActivationCode;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns the last model stored by setViewModel, which may be null.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * The view must be the root of an activity_settings layout for the cast in the overload below to
   * succeed.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
