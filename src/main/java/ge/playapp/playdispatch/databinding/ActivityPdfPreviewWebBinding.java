/*
 * Keeps the PDF preview screen's views as two final fields, set once by the subclass constructor:
 * a ToolbarBinding for the included toolbar and the WebView. No bindable variable is declared.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pdf_preview_web, and those without a component pass
 * DataBindingUtil.getDefaultComponent.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Holds the views of activity_pdf_preview_web: the included toolbar and the web view that shows
 * the PDF.
 */
public abstract class ActivityPdfPreviewWebBinding extends ViewDataBinding {
  /**
   * A binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityPdfPreviewWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPdfPreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfPreviewWebBinding>inflateInternal(inflater, R.layout.activity_pdf_preview_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfPreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the views come back detached.
    return ViewDataBinding.<ActivityPdfPreviewWebBinding>inflateInternal(inflater, R.layout.activity_pdf_preview_web, null, false, component);
  }

  public static ActivityPdfPreviewWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfPreviewWebBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast holds because the lookup is keyed by
    // its layout id.
    return (ActivityPdfPreviewWebBinding)bind(component, view, R.layout.activity_pdf_preview_web);
  }
}
