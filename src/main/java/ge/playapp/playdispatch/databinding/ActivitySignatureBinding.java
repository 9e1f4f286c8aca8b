/*
 * Exposes the views of the activity_signature layout as final fields and holds the signature view
 * model that a subclass binds into them. Callers get an instance from one of the inflate overloads
 * or from bind on an already inflated root. The overloads without a component pass the
 * process-wide default component on to the deprecated ones, which inflate or bind through
 * ViewDataBinding. The subclass supplies setViewModel, and getViewModel returns whatever the
 * subclass last stored, or null until then.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.SignatureViewModel;
import ge.playapp.playdispatch.views.SignatureView;

/**
 * Views of activity_signature that carry ids, plus the bindable view model whose name fills the
 * full-name field.
 */
public abstract class ActivitySignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton clearSignature;

  @NonNull
  public final MaterialButton saveSignature;

  @NonNull
  public final TextView signatureOwner;

  @NonNull
  public final TextInputEditText signatureOwnerFullName;

  @NonNull
  public final TextInputLayout signatureOwnerFullNameLayout;

  @NonNull
  public final SignatureView signatureView;

  @Bindable
  protected SignatureViewModel mViewModel;

  protected ActivitySignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton clearSignature, MaterialButton saveSignature, TextView signatureOwner,
      TextInputEditText signatureOwnerFullName, TextInputLayout signatureOwnerFullNameLayout,
      SignatureView signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSignature = clearSignature;
    this.saveSignature = saveSignature;
    this.signatureOwner = signatureOwner;
    this.signatureOwnerFullName = signatureOwnerFullName;
    this.signatureOwnerFullNameLayout = signatureOwnerFullNameLayout;
    this.signatureView = signatureView;
  }

  public abstract void setViewModel(@Nullable SignatureViewModel viewModel);

  @Nullable
  public SignatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only has an effect when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignatureBinding>inflateInternal(inflater, R.layout.activity_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree stays detached and the caller must add it.
    return ViewDataBinding.<ActivitySignatureBinding>inflateInternal(inflater, R.layout.activity_signature, null, false, component);
  }

  public static ActivitySignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_signature layout.
    return (ActivitySignatureBinding)bind(component, view, R.layout.activity_signature);
  }
}
