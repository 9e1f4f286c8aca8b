/*
 * Keeps seven form fields and a RegistrationViewModel's LiveData in step using one long of dirty
 * bits, mapped at the end of the class. onFieldChange sets bit n when the LiveData in slot n
 * changes (bits 0 to 6), setViewModel sets bit 7, and invalidateAll sets bit 8 for the first pass.
 * executeBindings copies and clears the bits under the lock, then, for each field whose mask
 * matches, re-reads the value, moves its observer and sets the text. The first pass also installs
 * text watchers that call the listener fields to push user edits back with setValue.
 */
package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Two-way binding of the seven form fields to the view model's MutableLiveData of the same names.
 * Reads go through executeBindings, writes through the InverseBindingListener fields.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, 1 to 7 the bound edit texts (tags binding_1 to binding_7).
        sViewsWithIds = new android.util.SparseIntArray();
        // The two unbound buttons come after the seven edit texts, at slots 8 and 9.
        sViewsWithIds.put(R.id.send_activation_code, 8);
        sViewsWithIds.put(R.id.sign_up, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The watcher set up in executeBindings calls this after every change of the field's text;
        // getTextString reads the current text as a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.activationCode.getValue()
            //         is viewModel.activationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activationCode);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;
            // With no view model or no activationCode LiveData the edit is dropped.
            if ((viewModel) != (null)) {
                viewModelActivationCode = viewModel.getActivationCode();
                if ((viewModelActivationCode) != (null)) {
                    // The stored value comes back through onFieldChange as bit 0x10 and a setText
                    // with the same text, which TextViewBindingAdapter.setText skips, so the round
                    // trip ends there.
                    viewModelActivationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // Same guards; a stored email comes back as bit 0x8.
            if ((viewModel) != (null)) {
                viewModelEmail = viewModel.getEmail();
                if ((viewModelEmail) != (null)) {
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName.getValue()
            //         is viewModel.fullName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullName);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFullName = null;
            // Same guards; a stored full name comes back as bit 0x1.
            if ((viewModel) != (null)) {
                viewModelFullName = viewModel.getFullName();
                if ((viewModelFullName) != (null)) {
                    viewModelFullName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobile);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
            // Same guards; a stored mobile comes back as bit 0x2.
            if ((viewModel) != (null)) {
                viewModelMobile = viewModel.getMobile();
                if ((viewModelMobile) != (null)) {
                    viewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // Same guards; a stored password comes back as bit 0x20.
            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirm.getValue()
            //         is viewModel.passwordConfirm.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordConfirm);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordConfirm = null;
            // Same guards; a stored confirmation comes back as bit 0x40.
            if ((viewModel) != (null)) {
                viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                if ((viewModelPasswordConfirm) != (null)) {
                    viewModelPasswordConfirm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // Same guards; a stored phone comes back as bit 0x4.
            if ((viewModel) != (null)) {
                viewModelPhone = viewModel.getPhone();
                if ((viewModelPhone) != (null)) {
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root, seven edit texts and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The view slot of each edit text is its LiveData slot plus one: email sits in view slot 4,
     * LiveData slot 3, flag 0x8. The super arguments below pick the slots in the base class's
     * alphabetical order.
     */
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields, slots 0 to 6 in form order (fullName to passwordConfirm).
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // The root of this form is a ScrollView; the cast fails if the layout root changes type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags let mapBindings place the seven edit texts; they are cleared once the
        // slots are filled.
        this.activationCode.setTag(null);
        this.email.setTag(null);
        this.fullName.setTag(null);
        this.mobile.setTag(null);
        this.password.setTag(null);
        this.passwordConfirm.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills the fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 8 alone. Every field mask from 0x181 to 0x1c0 contains 0x100, so the
                // next pass refreshes all seven fields, and 0x100 alone also installs the
                // watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, since the field starts with all bits set and
     * invalidateAll then leaves 0x100.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a RegistrationViewModel.
            setViewModel((ge.playapp.playdispatch.viewModels.RegistrationViewModel) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.RegistrationViewModel ViewModel) {
        // The field is replaced at once; the views catch up on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every field mask, so a new view model refreshes all seven fields and
            // moves their observers, but does not reinstall the watchers, which need 0x100.
            mDirtyFlags |= 0x80L;
        }
        // Listeners for property id 2 learn that viewModel changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it, so several changes in a row cost one
        // pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so it
     * names which of the seven LiveData changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field is a MutableLiveData<String>; 0 as fieldId means the whole value changed.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
            synchronized(this) {
                    // Slot n maps to bit 1 << n, matching the flag mapping: password in slot 5
                    // gives 1L << 5 = 0x20.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // true makes the base class schedule a rebind.
            return true;
        }
        // Slots outside 0 to 6, or another field id, report no change and set no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that lands during the
        // pass sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        ge.playapp.playdispatch.viewModels.RegistrationViewModel viewModel = mViewModel;
        // Each mask is the field's own bit plus 0x80 and 0x100: 0x181 = 0x1 + 0x80 + 0x100.
        // Example: only phone changed, so dirtyFlags is 0x4; 0x4 & 0x181 is 0 and fullName is left
        // alone, while 0x4 & 0x184 is 0x4 and only phone is refreshed.
        if ((dirtyFlags & 0x181L) != 0) {
            // read viewModel.fullName.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFullName = viewModel != null ? viewModel.getFullName() : null;
            // Registering even null moves the slot-0 observer off any earlier LiveData, for
            // example after a new view model.
            updateLiveDataRegistration(0, viewModelFullName);
            // No model, no LiveData or no value all give null, which setText shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, viewModelFullName != null ? viewModelFullName.getValue() : null);
        }
        // mobile is slot 1 and bit 0x2, with the same steps as fullName.
        if ((dirtyFlags & 0x182L) != 0) {
            // read viewModel.mobile.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = viewModel != null ? viewModel.getMobile() : null;
            updateLiveDataRegistration(1, viewModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, viewModelMobile != null ? viewModelMobile.getValue() : null);
        }
        // phone is slot 2, bit 0x4, mask 0x184.
        if ((dirtyFlags & 0x184L) != 0) {
            // read viewModel.phone.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
            updateLiveDataRegistration(2, viewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhone != null ? viewModelPhone.getValue() : null);
        }
        // email is slot 3, bit 0x8, mask 0x188.
        if ((dirtyFlags & 0x188L) != 0) {
            // read viewModel.email.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
            updateLiveDataRegistration(3, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmail != null ? viewModelEmail.getValue() : null);
        }
        // activationCode is slot 4, bit 0x10, so its mask is 0x10 + 0x180 = 0x190.
        if ((dirtyFlags & 0x190L) != 0) {
            // read viewModel.activationCode.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = viewModel != null ? viewModel.getActivationCode() : null;
            updateLiveDataRegistration(4, viewModelActivationCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationCode, viewModelActivationCode != null ? viewModelActivationCode.getValue() : null);
        }
        // password is slot 5, bit 0x20, mask 0x1a0.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.password.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
            updateLiveDataRegistration(5, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPassword != null ? viewModelPassword.getValue() : null);
        }
        // passwordConfirm is slot 6: 1L << 6 = 0x40, plus 0x180 gives this mask 0x1c0, so a new
        // view model (0x80) or the first pass (0x100) also reaches this block.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read viewModel.passwordConfirm.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordConfirm = viewModel != null ? viewModel.getPasswordConfirm() : null;
            updateLiveDataRegistration(6, viewModelPasswordConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordConfirm, viewModelPasswordConfirm != null ? viewModelPasswordConfirm.getValue() : null);
        }
        // Only the first pass installs the watchers, after every setText above, so the values
        // first written into the fields are not sent back to the model; later passes leave the
        // watchers in place.
        if ((dirtyFlags & 0x100L) != 0) {
            // Each watcher calls the listener field for its own edit text, so text typed into
            // email only updates viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activationCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fullName
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.activationCode
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel.passwordConfirm
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
