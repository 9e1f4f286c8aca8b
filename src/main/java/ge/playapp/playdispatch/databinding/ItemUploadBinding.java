/*
 * Wraps the item_upload layout: a LinearLayout root with one TextView child, uploadContent.
 * inflate creates the layout, adds it to the parent only on request and passes the root to bind,
 * which finds the text view or throws a NullPointerException naming the missing id.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.playapp.playdispatch.R;

/**
 * A view binding class for the layout resource item_upload.xml.
 */
public final class ItemUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uploadContent;

  private ItemUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView uploadContent) {
    this.rootView = rootView;
    this.uploadContent = uploadContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; addView does it below, and a null parent with attachToParent
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.upload_content;
      TextView uploadContent = ViewBindings.findChildViewById(rootView, id);
      if (uploadContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemUploadBinding((LinearLayout) rootView, uploadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
