/*
 * Exposes the two buttons, the owner text and the signature view of activity_employee_signature,
 * plus a bindable view model field that only a subclass writes through setViewModel. Static
 * inflate and bind factories cover the two ways of getting the binding: inflating the layout
 * fresh, or attaching to a view already built from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.EmployeeSignatureViewModel;
import ge.playapp.playdispatch.views.SignatureView;

public abstract class ActivityEmployeeSignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton clearSignature;

  @NonNull
  public final MaterialButton saveSignature;

  @NonNull
  public final TextView signatureOwner;

  @NonNull
  public final SignatureView signatureView;

  /**
   * Held here so getViewModel works on the abstract type; it stays null until setViewModel or
   * setVariable stores a value.
   */
  @Bindable
  protected EmployeeSignatureViewModel mViewModel;

  /**
   * The two MaterialButton arguments come first and are told apart only by their order, so the
   * subclass must pass the clear button before the save button.
   */
  protected ActivityEmployeeSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton clearSignature, MaterialButton saveSignature,
      TextView signatureOwner, SignatureView signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSignature = clearSignature;
    this.saveSignature = saveSignature;
    this.signatureOwner = signatureOwner;
    this.signatureView = signatureView;
  }

  public abstract void setViewModel(@Nullable EmployeeSignatureViewModel viewModel);

  @Nullable
  public EmployeeSignatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeSignatureBinding>inflateInternal(inflater, R.layout.activity_employee_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a tree that the caller places
    // itself.
    return ViewDataBinding.<ActivityEmployeeSignatureBinding>inflateInternal(inflater, R.layout.activity_employee_signature, null, false, component);
  }

  public static ActivityEmployeeSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmployeeSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEmployeeSignatureBinding)bind(component, view, R.layout.activity_employee_signature);
  }
}
