/*
 * Binds the load-details screen's text views to the load item that a LoadDetailsViewModel holds in
 * a MutableLiveData. The constructor collects 41 views through mapBindings, hands them to the base
 * type and calls invalidateAll, which schedules the first executeBindings pass. Three events each
 * set one bit in mDirtyFlags and ask for a rebind: setting the view model, a change in the
 * observed LiveData, and invalidateAll. executeBindings takes and clears those bits under the
 * instance lock. It then walks the item's payment, pickup and delivery data, checking for null at
 * every level, and writes fifteen strings into the views. The flags are the only state shared
 * between the setters and the binding pass, and every access to them is guarded by the instance
 * lock.
 */
package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.playapp.playdispatch.R;

/**
 * Concrete binding for the load-details layout: it fills the view fields declared by
 * ActivityLoadDetailsBinding and keeps the logic that pushes view-model data into them.
 */
public class ActivityLoadDetailsBindingImpl extends ActivityLoadDetailsBinding {

    /**
     * Null because no included layouts are registered here; the toolbar is wrapped from its own
     * view in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array that mapBindings fills. The
        // id-mapped views take slots 16 to 40. Slot 0 is the root LinearLayout, and slots 1 to 15
        // are the views that receive bound text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.view_bol, 17);
        sViewsWithIds.put(R.id.rv_vehicles, 18);
        sViewsWithIds.put(R.id.pickup_info_copy, 19);
        sViewsWithIds.put(R.id.pickup_contact_name_desc, 20);
        sViewsWithIds.put(R.id.pickup_contact_phone_desc, 21);
        sViewsWithIds.put(R.id.pickup_contact_mobile_desc, 22);
        sViewsWithIds.put(R.id.pickup_contact_email_desc, 23);
        sViewsWithIds.put(R.id.finish_pickup, 24);
        sViewsWithIds.put(R.id.pickup_signatures, 25);
        sViewsWithIds.put(R.id.pickup_client_signature, 26);
        sViewsWithIds.put(R.id.pickup_driver_signature, 27);
        sViewsWithIds.put(R.id.pickup_uploaded_images, 28);
        sViewsWithIds.put(R.id.delivery_info_copy, 29);
        sViewsWithIds.put(R.id.delivery_contact_name_desc, 30);
        sViewsWithIds.put(R.id.delivery_contact_phone_desc, 31);
        sViewsWithIds.put(R.id.delivery_contact_mobile_desc, 32);
        sViewsWithIds.put(R.id.deliver_contact_email_desc, 33);
        sViewsWithIds.put(R.id.finish_delivery, 34);
        sViewsWithIds.put(R.id.delivery_signatures, 35);
        sViewsWithIds.put(R.id.delivery_client_signature, 36);
        sViewsWithIds.put(R.id.delivery_driver_signature, 37);
        sViewsWithIds.put(R.id.delivery_uploaded_images, 38);
        sViewsWithIds.put(R.id.comments, 39);
        sViewsWithIds.put(R.id.uploads, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The size 41 must be one more than the highest slot used, which is 40, or mapBindings would
     * have no room for the last id-mapped view.
     */
    public ActivityLoadDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityLoadDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; slot 0 holds the load-item LiveData. The
        // casts must follow the base constructor's parameter order, so a wrong slot index yields
        // the wrong view or a ClassCastException. Slot 16, the toolbar, is wrapped in its own
        // ToolbarBinding when the view exists and passed as null otherwise.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (bindings[16] != null) ? ge.playapp.playdispatch.databinding.ToolbarBinding.bind((View) bindings[16]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // mapBindings found these bound views by their tags, so each tag is cleared once the field
        // holds the reference.
        this.deliveryContactEmail.setTag(null);
        this.deliveryContactMobile.setTag(null);
        this.deliveryContactName.setTag(null);
        this.deliveryContactPhone.setTag(null);
        this.deliveryLocation.setTag(null);
        this.deliveryLocationStreet.setTag(null);
        this.deliveryName.setTag(null);
        this.loadPrice.setTag(null);
        // The root is kept only as a private field because no public accessor for it exists here;
        // its tag is cleared the same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupContactEmail.setTag(null);
        this.pickupContactMobile.setTag(null);
        this.pickupContactName.setTag(null);
        this.pickupContactPhone.setTag(null);
        this.pickupLocation.setTag(null);
        this.pickupLocationStreet.setTag(null);
        this.pickupName.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the lone bit 0x4 rather than OR-ing it in, which also replaces the
     * all-ones starting value. Because executeBindings tests the mask 0x7, this still causes a
     * full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings clears all bits at once, so
     * after a pass this returns false until another change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is handled. Any other id returns false and changes nothing, and a value
     * of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ge.playapp.playdispatch.viewModels.LoadDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the bit is set so that the pass triggered by requestRebind
     * reads the new model. Passing null is allowed; the next pass then writes null into the plain
     * fields and fixed text into the composed ones.
     */
    @Override
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.LoadDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only local slot 0, the load-item LiveData, is observed. Any other slot returns false, which
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadItemLiveData((androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.Content>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when the whole value changed, and only then sets bit 0x1. For example, a
     * new Content posted to the LiveData arrives with fieldId 0, sets 0x1, and the next pass
     * re-reads the whole item.
     */
    private boolean onChangeViewModelLoadItemLiveData(androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.Content> ViewModelLoadItemLiveData, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes every bound string from the current view model on each pass; no cached values are
     * used, so a partial update is never possible.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel call during the pass cannot mix
        // two models within one pass.
        ge.playapp.playdispatch.viewModels.LoadDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelLoadItemReceiverContactPersonEmail = null;
        java.lang.String viewModelLoadItemReceiverContactPersonMobile = null;
        java.lang.String viewModelLoadItemReceiverContactPersonFullName = null;
        java.lang.String viewModelLoadItemReceiverContactPersonPhone = null;
        java.lang.String viewModelLoadItemDeliveryLocation = null;
        java.lang.String viewModelLoadItemDeliveryInfoStreetAddress = null;
        java.lang.String viewModelLoadItemDeliveryInfoBusinessName = null;
        java.lang.String viewModelLoadItemPriceText = null;
        java.lang.String viewModelLoadItemSenderContactPersonEmail = null;
        java.lang.String viewModelLoadItemSenderContactPersonMobile = null;
        java.lang.String viewModelLoadItemSenderContactPersonFullName = null;
        java.lang.String viewModelLoadItemSenderContactPersonPhone = null;
        java.lang.String viewModelLoadItemPickupLocation = null;
        java.lang.String viewModelLoadItemPickupInfoAddressStreetAddress = null;
        java.lang.String viewModelLoadItemPickupInfoBusinessName = null;

        // All three flag bits fall under the mask 0x7, so any cause, even a LiveData change alone,
        // re-reads the view model and every nested value.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.Content> viewModelLoadItemLiveData = null;
                ge.playapp.playdispatch.classes.Content viewModelLoadItem = null;
                ge.playapp.playdispatch.classes.Payment viewModelLoadItemPayment = null;
                ge.playapp.playdispatch.classes.DeliveryInfo viewModelLoadItemDeliveryInfo = null;
                ge.playapp.playdispatch.classes.PickupInfo viewModelLoadItemPickupInfo = null;
                float viewModelLoadItemPaymentPrice = 0.0f;
                ge.playapp.playdispatch.classes.PaymentMethod viewModelLoadItemPaymentPaymentMethod = null;
                ge.playapp.playdispatch.classes.Address viewModelLoadItemDeliveryInfoAddress = null;
                ge.playapp.playdispatch.classes.ContactPerson viewModelLoadItemReceiverContactPerson = null;
                ge.playapp.playdispatch.classes.ContactPerson viewModelLoadItemSenderContactPerson = null;
                ge.playapp.playdispatch.classes.Address viewModelLoadItemPickupInfoAddress = null;
                java.lang.String viewModelLoadItemPaymentPaymentMethodName = null;
                java.lang.String viewModelLoadItemDeliveryInfoState = null;
                java.lang.String viewModelLoadItemDeliveryInfoZip = null;
                java.lang.String viewModelLoadItemDeliveryInfoCity = null;
                java.lang.String viewModelLoadItemPickupInfoAddressState = null;
                java.lang.String viewModelLoadItemPickupInfoAddressZip = null;
                java.lang.String viewModelLoadItemPickupInfoAddressCity = null;

                // With no view model the LiveData stays null, and every string below remains null
                // except the composed ones.
                if (viewModel != null) {
                    // read viewModel.loadItemLiveData
                    viewModelLoadItemLiveData = viewModel.getLoadItemLiveData();
                }
                // Registration runs even when the value is null. This replaces whatever LiveData
                // slot 0 watched before, so a model that has been swapped out stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelLoadItemLiveData);

                if (viewModelLoadItemLiveData != null) {
                    // read viewModel.loadItemLiveData.value
                    viewModelLoadItem = viewModelLoadItemLiveData.getValue();
                }

                // Each level is read only when its parent is non-null, so a missing level leaves
                // all of its descendants null and no exception is thrown.
                if (viewModelLoadItem != null) {
                    // read viewModel.loadItem.payment
                    viewModelLoadItemPayment = viewModelLoadItem.getPayment();
                    // read viewModel.loadItem.deliveryInfo
                    viewModelLoadItemDeliveryInfo = viewModelLoadItem.getDeliveryInfo();
                    // read viewModel.loadItem.pickupInfo
                    viewModelLoadItemPickupInfo = viewModelLoadItem.getPickupInfo();
                }

                // The price and the method name feed the price text built below. For example, a
                // price of 150.0 with a method named Cash gives "$150.0USD Cash". With no payment,
                // the price stays 0.0f and the name stays null, giving "$0.0USD null".
                if (viewModelLoadItemPayment != null) {
                    // read viewModel.loadItem.payment.price
                    viewModelLoadItemPaymentPrice = viewModelLoadItemPayment.getPrice();
                    // read viewModel.loadItem.payment.paymentMethod
                    viewModelLoadItemPaymentPaymentMethod = viewModelLoadItemPayment.getPaymentMethod();
                }
                if (viewModelLoadItemDeliveryInfo != null) {
                    // read viewModel.loadItem.deliveryInfo.address
                    viewModelLoadItemDeliveryInfoAddress = viewModelLoadItemDeliveryInfo.getAddress();
                    // read viewModel.loadItem.deliveryInfo.contactPerson
                    viewModelLoadItemReceiverContactPerson = viewModelLoadItemDeliveryInfo.getContactPerson();
                    // read viewModel.loadItem.deliveryInfo.businessName
                    viewModelLoadItemDeliveryInfoBusinessName = viewModelLoadItemDeliveryInfo.getBusinessName();
                }
                if (viewModelLoadItemPickupInfo != null) {
                    // read viewModel.loadItem.pickupInfo.businessName
                    viewModelLoadItemPickupInfoBusinessName = viewModelLoadItemPickupInfo.getBusinessName();
                    // read viewModel.loadItem.pickupInfo.contactPerson
                    viewModelLoadItemSenderContactPerson = viewModelLoadItemPickupInfo.getContactPerson();
                    // read viewModel.loadItem.pickupInfo.address
                    viewModelLoadItemPickupInfoAddress = viewModelLoadItemPickupInfo.getAddress();
                }

                if (viewModelLoadItemPaymentPaymentMethod != null) {
                    // read viewModel.loadItem.payment.paymentMethod.name
                    viewModelLoadItemPaymentPaymentMethodName = viewModelLoadItemPaymentPaymentMethod.getName();
                }
                // The zip, city and state feed the delivery location string, which is built as zip
                // and city directly joined, then a comma, then the state. For example, zip 30301,
                // city Atlanta and state GA give "30301Atlanta,GA". A missing address makes each
                // part the text "null".
                if (viewModelLoadItemDeliveryInfoAddress != null) {
                    // read viewModel.loadItem.deliveryInfo.address.streetAddress
                    viewModelLoadItemDeliveryInfoStreetAddress = viewModelLoadItemDeliveryInfoAddress.getStreetAddress();
                    // read viewModel.loadItem.deliveryInfo.address.state
                    viewModelLoadItemDeliveryInfoState = viewModelLoadItemDeliveryInfoAddress.getState();
                    // read viewModel.loadItem.deliveryInfo.address.zip
                    viewModelLoadItemDeliveryInfoZip = viewModelLoadItemDeliveryInfoAddress.getZip();
                    // read viewModel.loadItem.deliveryInfo.address.city
                    viewModelLoadItemDeliveryInfoCity = viewModelLoadItemDeliveryInfoAddress.getCity();
                }
                if (viewModelLoadItemReceiverContactPerson != null) {
                    // read viewModel.loadItem.deliveryInfo.contactPerson.phone
                    viewModelLoadItemReceiverContactPersonPhone = viewModelLoadItemReceiverContactPerson.getPhone();
                    // read viewModel.loadItem.deliveryInfo.contactPerson.mobile
                    viewModelLoadItemReceiverContactPersonMobile = viewModelLoadItemReceiverContactPerson.getMobile();
                    // read viewModel.loadItem.deliveryInfo.contactPerson.email
                    viewModelLoadItemReceiverContactPersonEmail = viewModelLoadItemReceiverContactPerson.getEmail();
                    // read viewModel.loadItem.deliveryInfo.contactPerson.fullName
                    viewModelLoadItemReceiverContactPersonFullName = viewModelLoadItemReceiverContactPerson.getFullName();
                }
                if (viewModelLoadItemSenderContactPerson != null) {
                    // read viewModel.loadItem.pickupInfo.contactPerson.mobile
                    viewModelLoadItemSenderContactPersonMobile = viewModelLoadItemSenderContactPerson.getMobile();
                    // read viewModel.loadItem.pickupInfo.contactPerson.phone
                    viewModelLoadItemSenderContactPersonPhone = viewModelLoadItemSenderContactPerson.getPhone();
                    // read viewModel.loadItem.pickupInfo.contactPerson.email
                    viewModelLoadItemSenderContactPersonEmail = viewModelLoadItemSenderContactPerson.getEmail();
                    // read viewModel.loadItem.pickupInfo.contactPerson.fullName
                    viewModelLoadItemSenderContactPersonFullName = viewModelLoadItemSenderContactPerson.getFullName();
                }
                // The pickup location is built from these parts in the same way as the delivery
                // location, so the same example and the same null-to-"null" behaviour apply.
                if (viewModelLoadItemPickupInfoAddress != null) {
                    // read viewModel.loadItem.pickupInfo.address.state
                    viewModelLoadItemPickupInfoAddressState = viewModelLoadItemPickupInfoAddress.getState();
                    // read viewModel.loadItem.pickupInfo.address.zip
                    viewModelLoadItemPickupInfoAddressZip = viewModelLoadItemPickupInfoAddress.getZip();
                    // read viewModel.loadItem.pickupInfo.address.streetAddress
                    viewModelLoadItemPickupInfoAddressStreetAddress = viewModelLoadItemPickupInfoAddress.getStreetAddress();
                    // read viewModel.loadItem.pickupInfo.address.city
                    viewModelLoadItemPickupInfoAddressCity = viewModelLoadItemPickupInfoAddress.getCity();
                }

                // read (("$" + Float.toString(viewModel.loadItem.payment.price)) + "USD ") + (viewModel.loadItem.payment.paymentMethod.name)
                viewModelLoadItemPriceText = (("$" + java.lang.Float.toString(viewModelLoadItemPaymentPrice)) + "USD ") + viewModelLoadItemPaymentPaymentMethodName;
                // read ((viewModel.loadItem.deliveryInfo.address.zip) + (viewModel.loadItem.deliveryInfo.address.city) + ",") + (viewModel.loadItem.deliveryInfo.address.state)
                viewModelLoadItemDeliveryLocation = ((viewModelLoadItemDeliveryInfoZip + viewModelLoadItemDeliveryInfoCity) + ",") + viewModelLoadItemDeliveryInfoState;
                // read ((viewModel.loadItem.pickupInfo.address.zip) + (viewModel.loadItem.pickupInfo.address.city) + ",") + (viewModel.loadItem.pickupInfo.address.state)
                viewModelLoadItemPickupLocation = ((viewModelLoadItemPickupInfoAddressZip + viewModelLoadItemPickupInfoAddressCity) + ",") + viewModelLoadItemPickupInfoAddressState;
        }
        // Uses the same mask as the computation block, so views are written only in a pass whose
        // values were just recomputed. Fields whose chain was broken receive null, while the three
        // composed strings are never null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryContactEmail, viewModelLoadItemReceiverContactPersonEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryContactMobile, viewModelLoadItemReceiverContactPersonMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryContactName, viewModelLoadItemReceiverContactPersonFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryContactPhone, viewModelLoadItemReceiverContactPersonPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryLocation, viewModelLoadItemDeliveryLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryLocationStreet, viewModelLoadItemDeliveryInfoStreetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryName, viewModelLoadItemDeliveryInfoBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadPrice, viewModelLoadItemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupContactEmail, viewModelLoadItemSenderContactPersonEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupContactMobile, viewModelLoadItemSenderContactPersonMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupContactName, viewModelLoadItemSenderContactPersonFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupContactPhone, viewModelLoadItemSenderContactPersonPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocation, viewModelLoadItemPickupLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocationStreet, viewModelLoadItemPickupInfoAddressStreetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupName, viewModelLoadItemPickupInfoBusinessName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
