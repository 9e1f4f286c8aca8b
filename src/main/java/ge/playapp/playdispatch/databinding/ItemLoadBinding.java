/*
 * Wraps the item_load layout, whose root is a CardView, and holds direct references to thirteen
 * child views: ten text views, a LinearLayout, an image button and a plain View. inflate creates
 * the layout, adds it to the parent only on request and then calls bind. bind looks up every child
 * by id and builds the object, or throws a NullPointerException naming the first id it could not
 * find. The fields are final, so a built binding never changes which views it points to.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.playapp.playdispatch.R;

/**
 * A view binding class for the layout resource item_load.xml.
 */
public final class ItemLoadBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it so the caller can attach or display the whole item.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final LinearLayout itemColorLinearLayout;

  @NonNull
  public final AppCompatTextView loadFrom;

  @NonNull
  public final AppCompatTextView loadFromDate;

  @NonNull
  public final AppCompatTextView loadId;

  @NonNull
  public final AppCompatImageButton loadItemSync;

  @NonNull
  public final AppCompatTextView loadName;

  @NonNull
  public final AppCompatTextView loadPrice;

  @NonNull
  public final AppCompatTextView loadPriceTypeName;

  @NonNull
  public final AppCompatTextView loadStatus;

  @NonNull
  public final AppCompatTextView loadTo;

  @NonNull
  public final AppCompatTextView loadToDate;

  @NonNull
  public final View view;

  private ItemLoadBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull LinearLayout itemColorLinearLayout, @NonNull AppCompatTextView loadFrom,
      @NonNull AppCompatTextView loadFromDate, @NonNull AppCompatTextView loadId,
      @NonNull AppCompatImageButton loadItemSync, @NonNull AppCompatTextView loadName,
      @NonNull AppCompatTextView loadPrice, @NonNull AppCompatTextView loadPriceTypeName,
      @NonNull AppCompatTextView loadStatus, @NonNull AppCompatTextView loadTo,
      @NonNull AppCompatTextView loadToDate, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.itemColorLinearLayout = itemColorLinearLayout;
    this.loadFrom = loadFrom;
    this.loadFromDate = loadFromDate;
    this.loadId = loadId;
    this.loadItemSync = loadItemSync;
    this.loadName = loadName;
    this.loadPrice = loadPrice;
    this.loadPriceTypeName = loadPriceTypeName;
    this.loadStatus = loadStatus;
    this.loadTo = loadTo;
    this.loadToDate = loadToDate;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params for the root, but never lets the
    // inflater attach; attaching happens through addView below only when asked. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Builds the binding only when all thirteen children are found; the root itself is cast to
   * CardView, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemLoadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.itemColorLinearLayout;
      LinearLayout itemColorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemColorLinearLayout == null) {
        break missingId;
      }

      id = R.id.load_from;
      AppCompatTextView loadFrom = ViewBindings.findChildViewById(rootView, id);
      if (loadFrom == null) {
        break missingId;
      }

      id = R.id.load_from_date;
      AppCompatTextView loadFromDate = ViewBindings.findChildViewById(rootView, id);
      if (loadFromDate == null) {
        break missingId;
      }

      id = R.id.load_id;
      AppCompatTextView loadId = ViewBindings.findChildViewById(rootView, id);
      if (loadId == null) {
        break missingId;
      }

      id = R.id.load_item_sync;
      AppCompatImageButton loadItemSync = ViewBindings.findChildViewById(rootView, id);
      if (loadItemSync == null) {
        break missingId;
      }

      id = R.id.load_name;
      AppCompatTextView loadName = ViewBindings.findChildViewById(rootView, id);
      if (loadName == null) {
        break missingId;
      }

      // For example, if load_price is absent, the seven lookups before it succeed, id still holds
      // R.id.load_price at the break, and the message names load_price; the views after it are
      // never searched.
      id = R.id.load_price;
      AppCompatTextView loadPrice = ViewBindings.findChildViewById(rootView, id);
      if (loadPrice == null) {
        break missingId;
      }

      id = R.id.load_price_type_name;
      AppCompatTextView loadPriceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (loadPriceTypeName == null) {
        break missingId;
      }

      id = R.id.load_status;
      AppCompatTextView loadStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadStatus == null) {
        break missingId;
      }

      id = R.id.load_to;
      AppCompatTextView loadTo = ViewBindings.findChildViewById(rootView, id);
      if (loadTo == null) {
        break missingId;
      }

      id = R.id.load_to_date;
      AppCompatTextView loadToDate = ViewBindings.findChildViewById(rootView, id);
      if (loadToDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemLoadBinding((CardView) rootView, appCompatTextView, itemColorLinearLayout,
          loadFrom, loadFromDate, loadId, loadItemSync, loadName, loadPrice, loadPriceTypeName,
          loadStatus, loadTo, loadToDate, view);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
