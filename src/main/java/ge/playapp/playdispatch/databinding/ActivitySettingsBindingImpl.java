/*
 * Keeps the activation code field and the view model's activationCode LiveData in step in both
 * directions. executeBindings copies the LiveData value into the field, registers an observer on
 * the LiveData in field slot 0, and installs a text watcher. The watcher's inverse listener writes
 * typed text back with setValue. Three dirty bits, named in the flag mapping at the end, drive
 * each pass: a LiveData change, a new view model, and a full invalidation.
 */
package ge.playapp.playdispatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Two-way binding of the activation code field to viewModel.activationCode.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound activation code field, found by its binding_1 tag.
        sViewsWithIds = new SparseIntArray();
        // The buttons are only looked up at slots 2 and 3; no expression binds them.
        sViewsWithIds.put(R.id.send_activation_code, 2);
        sViewsWithIds.put(R.id.delete_employee, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is installed; if both the view model and its
        // activationCode are non-null, the text is stored with setValue, and otherwise the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.activationCode.getValue()
            //         is viewModel.activationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activationCode);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.SettingsViewModel viewModel = mViewModel;
            // viewModel.activationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;

            if ((viewModel) != (null)) {
                viewModelActivationCode = viewModel.getActivationCode();
                if ((viewModelActivationCode) != (null)) {
                    viewModelActivationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, activation code field 1, send button 2, delete button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is viewModel.activationCode.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // The field's binding_1 tag and the root's layout tag served only as markers for
        // mapBindings.
        this.activationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone enters every branch of executeBindings, so the first pass both sets
                // the text and installs the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        if (2 == variableId) {
            setViewModel((ge.playapp.playdispatch.viewModels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread activationCode from the new model and move the
            // LiveData registration to it, but it leaves the installed watcher in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivationCode, int fieldId) {
        // Only field id 0 counts as a value change of the LiveData; setting 0x1 and returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that changes flagged during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ge.playapp.playdispatch.viewModels.SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivationCode = null;
        java.lang.String viewModelActivationCodeGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.activationCode
                    viewModelActivationCode = viewModel.getActivationCode();
                }
                // Called even with null, so switching to a model without activationCode drops the
                // observer on the previous LiveData.
                updateLiveDataRegistration(0, viewModelActivationCode);
                if (viewModelActivationCode != null) {
                    // read viewModel.activationCode.getValue()
                    viewModelActivationCodeGetValue = viewModelActivationCode.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // After setViewModel, dirtyFlags is 0x2, so this runs while the 0x4 branch is skipped;
            // setText leaves the field alone when the text already matches, so the listener's
            // setValue doesn't echo back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationCode, viewModelActivationCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Null before, on and after callbacks leave only the inverse listener, and because it
            // is installed only on 0x4, later passes keep the same watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activationCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activationCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
