/*
 * Exposes five views of the activity_barcode_scanner layout as final fields and offers static
 * factories that either inflate that layout or attach to an existing view of it. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * overload, which calls into ViewDataBinding. The field values come from a concrete subclass that
 * finds the views and hands them to the protected constructor.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public abstract class ActivityBarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final AppCompatImageButton barcodeClear;

  @NonNull
  public final AppCompatImageButton barcodeValid;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Receives the views the subclass has already located and stores them in the public fields; the
   * argument order must match the subclass call, because two arguments share the
   * AppCompatImageButton type and a swap would still compile.
   */
  protected ActivityBarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout abc, AppCompatImageButton barcodeClear, AppCompatImageButton barcodeValid,
      PreviewView cameraView, AppCompatEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.barcodeClear = barcodeClear;
    this.barcodeValid = barcodeValid;
    this.cameraView = cameraView;
    this.editText = editText;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_barcode_scanner under root and attaches it only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<ActivityBarcodeScannerBinding>inflateInternal(inflater, R.layout.activity_barcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned detached.
    return ViewDataBinding.<ActivityBarcodeScannerBinding>inflateInternal(inflater, R.layout.activity_barcode_scanner, null, false, component);
  }

  public static ActivityBarcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBarcodeScannerBinding)bind(component, view, R.layout.activity_barcode_scanner);
  }
}
