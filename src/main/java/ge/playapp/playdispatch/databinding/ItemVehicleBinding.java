/*
 * Wraps the item_vehicle layout, whose root is a CardView, and holds references to a
 * ConstraintLayout, four text views, an image view and a button found below it. inflate creates
 * the layout, adds it to the parent only on request and calls bind. bind looks up each child by id
 * in a fixed order and throws a NullPointerException naming the first missing one. The
 * vehicleCardView field is not looked up: it is the root itself, so it and rootView always point
 * to the same object.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.playapp.playdispatch.R;

/**
 * A view binding class for the layout resource item_vehicle.xml.
 */
public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The same object as rootView, because bind takes it from the root and not from a child lookup.
   */
  @NonNull
  public final CardView vehicleCardView;

  @NonNull
  public final AppCompatTextView vehicleDamages;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatButton vehicleInspection;

  @NonNull
  public final AppCompatTextView vehicleModel;

  @NonNull
  public final AppCompatTextView vehiclePhotos;

  @NonNull
  public final AppCompatTextView vehicleVin;

  private ItemVehicleBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView vehicleCardView,
      @NonNull AppCompatTextView vehicleDamages, @NonNull AppCompatImageView vehicleIcon,
      @NonNull AppCompatButton vehicleInspection, @NonNull AppCompatTextView vehicleModel,
      @NonNull AppCompatTextView vehiclePhotos, @NonNull AppCompatTextView vehicleVin) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.vehicleCardView = vehicleCardView;
    this.vehicleDamages = vehicleDamages;
    this.vehicleIcon = vehicleIcon;
    this.vehicleInspection = vehicleInspection;
    this.vehicleModel = vehicleModel;
    this.vehiclePhotos = vehiclePhotos;
    this.vehicleVin = vehicleVin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left to
    // addView below, which throws a NullPointerException if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup happens here because the card is the root itself, so this step cannot fail and
      // sets no id; a root that is not a CardView throws ClassCastException instead.
      CardView vehicleCardView = (CardView) rootView;

      id = R.id.vehicle_damages;
      AppCompatTextView vehicleDamages = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDamages == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_inspection;
      AppCompatButton vehicleInspection = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInspection == null) {
        break missingId;
      }

      id = R.id.vehicle_model;
      AppCompatTextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicle_photos;
      AppCompatTextView vehiclePhotos = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePhotos == null) {
        break missingId;
      }

      // The lookups run in the order constraintLayout, damages, icon, inspection, model, photos
      // and vin; if only vehicle_vin is missing, six views are found and the exception names
      // vehicle_vin.
      id = R.id.vehicle_vin;
      AppCompatTextView vehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (vehicleVin == null) {
        break missingId;
      }

      return new ItemVehicleBinding((CardView) rootView, constraintLayout, vehicleCardView,
          vehicleDamages, vehicleIcon, vehicleInspection, vehicleModel, vehiclePhotos, vehicleVin);
    }
    // getResourceName turns the id that was kept at the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
