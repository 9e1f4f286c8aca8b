/*
 * Gives typed access to the three id-bearing views of the activity_text_recognition layout: a
 * button, the camera preview and an editable text field. Every inflate and bind factory ends in
 * ViewDataBinding, either directly or through an overload that passes DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Views of activity_text_recognition that carry ids. Each field is set once in the constructor.
 */
public abstract class ActivityTextRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton barcodeValid;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final AppCompatEditText recognizedText;

  /**
   * The class is abstract, so only a subclass calls this, handing over views already found in the
   * inflated root; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityTextRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton barcodeValid, PreviewView preview,
      AppCompatEditText recognizedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeValid = barcodeValid;
    this.preview = preview;
    this.recognizedText = recognizedText;
  }

  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding made for it, cast to
    // this type.
    return ViewDataBinding.<ActivityTextRecognitionBinding>inflateInternal(inflater, R.layout.activity_text_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root unattached, so the caller must
    // place it, for example with setContentView on getRoot().
    return ViewDataBinding.<ActivityTextRecognitionBinding>inflateInternal(inflater, R.layout.activity_text_recognition, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_text_recognition layout.
   */
  public static ActivityTextRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextRecognitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind finds the binding by the layout id; the cast holds only for a view
    // inflated from activity_text_recognition.
    return (ActivityTextRecognitionBinding)bind(component, view, R.layout.activity_text_recognition);
  }
}
