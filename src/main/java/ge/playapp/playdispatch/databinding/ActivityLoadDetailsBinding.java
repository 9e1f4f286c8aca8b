/*
 * Gives typed access to the activity_load_details layout. It holds parallel pickup and delivery
 * sets of text, image, container and list views, plus a load price, two finish buttons, the
 * included toolbar's binding and a bindable LoadDetailsViewModel. The constructor only stores the
 * views it is given. Setting the view model is left abstract, while getViewModel reads the shared
 * mViewModel field. The inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_load_details and use the default component when none is passed.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.LoadDetailsViewModel;

/**
 * Silences unchecked warnings from the generic inflateInternal calls and casts.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLoadDetailsBinding extends ViewDataBinding {

  /**
   * This is one of five RecyclerViews. No adapter is attached here, so each list shows nothing
   * until the screen sets one.
   */
  @NonNull
  public final RecyclerView comments;

  /**
   * Spelled deliverContactEmailDesc, unlike the other delivery fields, so searching for
   * deliveryContact misses it.
   */
  @NonNull
  public final AppCompatTextView deliverContactEmailDesc;

  /**
   * The signature fields are plain image views; nothing in this class loads content into them.
   */
  @NonNull
  public final AppCompatImageView deliveryClientSignature;

  @NonNull
  public final AppCompatTextView deliveryContactEmail;

  @NonNull
  public final AppCompatTextView deliveryContactMobile;

  @NonNull
  public final AppCompatTextView deliveryContactMobileDesc;

  @NonNull
  public final AppCompatTextView deliveryContactName;

  @NonNull
  public final AppCompatTextView deliveryContactNameDesc;

  @NonNull
  public final AppCompatTextView deliveryContactPhone;

  @NonNull
  public final AppCompatTextView deliveryContactPhoneDesc;

  @NonNull
  public final AppCompatImageView deliveryDriverSignature;

  /**
   * Each side has one InfoCopy image view, and this binding attaches no click handling to either.
   */
  @NonNull
  public final AppCompatImageView deliveryInfoCopy;

  @NonNull
  public final AppCompatTextView deliveryLocation;

  @NonNull
  public final AppCompatTextView deliveryLocationStreet;

  @NonNull
  public final AppCompatTextView deliveryName;

  @NonNull
  public final LinearLayout deliverySignatures;

  @NonNull
  public final RecyclerView deliveryUploadedImages;

  /**
   * Both finish buttons are exposed as bare views with no listener bound in this class.
   */
  @NonNull
  public final AppCompatButton finishDelivery;

  @NonNull
  public final AppCompatButton finishPickup;

  /**
   * A text view only; this binding does no formatting of the price.
   */
  @NonNull
  public final AppCompatTextView loadPrice;

  /**
   * The pickup fields repeat the delivery fields' names and types, so code for one side can follow
   * the same shape for the other.
   */
  @NonNull
  public final AppCompatImageView pickupClientSignature;

  @NonNull
  public final AppCompatTextView pickupContactEmail;

  @NonNull
  public final AppCompatTextView pickupContactEmailDesc;

  @NonNull
  public final AppCompatTextView pickupContactMobile;

  @NonNull
  public final AppCompatTextView pickupContactMobileDesc;

  @NonNull
  public final AppCompatTextView pickupContactName;

  @NonNull
  public final AppCompatTextView pickupContactNameDesc;

  @NonNull
  public final AppCompatTextView pickupContactPhone;

  @NonNull
  public final AppCompatTextView pickupContactPhoneDesc;

  @NonNull
  public final AppCompatImageView pickupDriverSignature;

  @NonNull
  public final AppCompatImageView pickupInfoCopy;

  @NonNull
  public final AppCompatTextView pickupLocation;

  @NonNull
  public final AppCompatTextView pickupLocationStreet;

  @NonNull
  public final AppCompatTextView pickupName;

  @NonNull
  public final LinearLayout pickupSignatures;

  @NonNull
  public final RecyclerView pickupUploadedImages;

  /**
   * A separate list from the pickup and delivery image lists, also left without an adapter here.
   */
  @NonNull
  public final RecyclerView rvVehicles;

  /**
   * Nested binding for the included toolbar; its inner views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView uploads;

  /**
   * A text view; any click or link behaviour for it is outside this class.
   */
  @NonNull
  public final AppCompatTextView viewBol;

  @Bindable
  protected LoadDetailsViewModel mViewModel;

  /**
   * Takes every view already resolved, in alphabetical order of field names, and stores each one
   * unchecked. Adding a field shifts every later parameter, so callers must change in step.
   */
  protected ActivityLoadDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView comments,
      AppCompatTextView deliverContactEmailDesc,
      AppCompatImageView deliveryClientSignature, AppCompatTextView deliveryContactEmail,
      AppCompatTextView deliveryContactMobile, AppCompatTextView deliveryContactMobileDesc,
      AppCompatTextView deliveryContactName, AppCompatTextView deliveryContactNameDesc,
      AppCompatTextView deliveryContactPhone, AppCompatTextView deliveryContactPhoneDesc,
      AppCompatImageView deliveryDriverSignature, AppCompatImageView deliveryInfoCopy,
      AppCompatTextView deliveryLocation, AppCompatTextView deliveryLocationStreet,
      AppCompatTextView deliveryName, LinearLayout deliverySignatures,
      RecyclerView deliveryUploadedImages, AppCompatButton finishDelivery,
      AppCompatButton finishPickup, AppCompatTextView loadPrice,
      AppCompatImageView pickupClientSignature, AppCompatTextView pickupContactEmail,
      AppCompatTextView pickupContactEmailDesc, AppCompatTextView pickupContactMobile,
      AppCompatTextView pickupContactMobileDesc, AppCompatTextView pickupContactName,
      AppCompatTextView pickupContactNameDesc, AppCompatTextView pickupContactPhone,
      AppCompatTextView pickupContactPhoneDesc, AppCompatImageView pickupDriverSignature,
      AppCompatImageView pickupInfoCopy, AppCompatTextView pickupLocation,
      AppCompatTextView pickupLocationStreet, AppCompatTextView pickupName,
      LinearLayout pickupSignatures, RecyclerView pickupUploadedImages,
      RecyclerView rvVehicles, ToolbarBinding toolbar, RecyclerView uploads,
      AppCompatTextView viewBol) {
    // Tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.deliverContactEmailDesc = deliverContactEmailDesc;
    this.deliveryClientSignature = deliveryClientSignature;
    this.deliveryContactEmail = deliveryContactEmail;
    this.deliveryContactMobile = deliveryContactMobile;
    this.deliveryContactMobileDesc = deliveryContactMobileDesc;
    this.deliveryContactName = deliveryContactName;
    this.deliveryContactNameDesc = deliveryContactNameDesc;
    this.deliveryContactPhone = deliveryContactPhone;
    this.deliveryContactPhoneDesc = deliveryContactPhoneDesc;
    this.deliveryDriverSignature = deliveryDriverSignature;
    this.deliveryInfoCopy = deliveryInfoCopy;
    this.deliveryLocation = deliveryLocation;
    this.deliveryLocationStreet = deliveryLocationStreet;
    this.deliveryName = deliveryName;
    this.deliverySignatures = deliverySignatures;
    this.deliveryUploadedImages = deliveryUploadedImages;
    this.finishDelivery = finishDelivery;
    this.finishPickup = finishPickup;
    this.loadPrice = loadPrice;
    this.pickupClientSignature = pickupClientSignature;
    this.pickupContactEmail = pickupContactEmail;
    this.pickupContactEmailDesc = pickupContactEmailDesc;
    this.pickupContactMobile = pickupContactMobile;
    this.pickupContactMobileDesc = pickupContactMobileDesc;
    this.pickupContactName = pickupContactName;
    this.pickupContactNameDesc = pickupContactNameDesc;
    this.pickupContactPhone = pickupContactPhone;
    this.pickupContactPhoneDesc = pickupContactPhoneDesc;
    this.pickupDriverSignature = pickupDriverSignature;
    this.pickupInfoCopy = pickupInfoCopy;
    this.pickupLocation = pickupLocation;
    this.pickupLocationStreet = pickupLocationStreet;
    this.pickupName = pickupName;
    this.pickupSignatures = pickupSignatures;
    this.pickupUploadedImages = pickupUploadedImages;
    this.rvVehicles = rvVehicles;
    // The toolbar binding is stored like the plain views, so code that expects its views must go
    // through it.
    this.toolbar = toolbar;
    this.uploads = uploads;
    this.viewBol = viewBol;
  }

  /**
   * Left to the subclass, which decides how the new model is stored and when the bindings refresh.
   */
  public abstract void setViewModel(LoadDetailsViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, which is null if nothing has set it.
   */
  public LoadDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the usual way to inflate into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_load_details and, if attachToRoot is true, adds it to root.
    return ViewDataBinding.<ActivityLoadDetailsBinding>inflateInternal(inflater, R.layout.activity_load_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityLoadDetailsBinding>inflateInternal(inflater, R.layout.activity_load_details, null, false, component);
  }

  public static ActivityLoadDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_load_details.
    return (ActivityLoadDetailsBinding)bind(component, view, R.layout.activity_load_details);
  }
}
