/*
 * Wraps the vehicle_type_item layout, whose root is a single TextView that also serves as
 * vehicleTypeName, so both fields hold the same object. inflate creates the view, adds it to the
 * parent only on request and then binds it without any child lookup.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.playapp.playdispatch.R;

/**
 * A view binding class for the layout resource vehicle_type_item.xml.
 */
public final class VehicleTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vehicleTypeName;

  private VehicleTypeItemBinding(@NonNull TextView rootView, @NonNull TextView vehicleTypeName) {
    this.rootView = rootView;
    this.vehicleTypeName = vehicleTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vehicle_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTypeItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws a ClassCastException.
    TextView vehicleTypeName = (TextView) rootView;

    return new VehicleTypeItemBinding((TextView) rootView, vehicleTypeName);
  }
}
