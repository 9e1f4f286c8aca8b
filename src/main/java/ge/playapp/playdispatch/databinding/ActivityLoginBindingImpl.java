/*
 * Keeps the user name and password fields in step with the LiveData of a LoginViewModel, in both
 * directions. A long of dirty bits, mapped at the end of the class, records what changed: each
 * LiveData through onFieldChange, a new view model through setViewModel, and the first full pass
 * through invalidateAll. executeBindings snapshots and clears those bits, re-reads only the values
 * whose masks match, re-registers the observers and sets the text. The text watchers it installs
 * on the first pass send user edits back through the two listener fields.
 */
package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Two-way binding of user_name and password to viewModel.userName and viewModel.password.
 * Reads go through executeBindings, writes through the two InverseBindingListener fields.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, 1 and 2 the bound edit texts (tags binding_1, binding_2).
        sViewsWithIds = new android.util.SparseIntArray();
        // The four unbound views follow the two edit texts, at slots 3 to 6.
        sViewsWithIds.put(R.id.privacy_policy_up, 3);
        sViewsWithIds.put(R.id.sign_in, 4);
        sViewsWithIds.put(R.id.sign_up, 5);
        sViewsWithIds.put(R.id.privacy_policy, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.LoginViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // With no view model or no password LiveData the edit is dropped, so typing before
            // setViewModel leaves nothing behind.
            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    // The new value comes back through onFieldChange as flag 0x2 and a setText
                    // with the same text, which TextViewBindingAdapter.setText skips, so the loop
                    // ends there.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            ge.playapp.playdispatch.viewModels.LoginViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            // Same null guards as the password listener; a stored value comes back as flag 0x1.
            if ((viewModel) != (null)) {
                viewModelUserName = viewModel.getUserName();
                if ((viewModelUserName) != (null)) {
                    viewModelUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root, the two edit texts and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 viewModel.userName, slot 1 viewModel.password.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags let mapBindings place the edit texts; they are cleared once the slots
        // are filled.
        this.password.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. Because 0xd and 0xe both include 0x8, the next pass
                // re-reads both values, and only 0x8 also installs the text watchers.
                mDirtyFlags = 0x8L;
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ge.playapp.playdispatch.viewModels.LoginViewModel) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model makes the next pass re-read user
            // name and password and move their observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it, so several changes in a row are
        // handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for user name, 1 for
        // password; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // A LiveData reports field id 0 for a value change; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that lands during this
        // pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        ge.playapp.playdispatch.viewModels.LoginViewModel viewModel = mViewModel;

        // 0xf is any flag; 0xd (0x1, 0x4, 0x8) gates user name and 0xe (0x2, 0x4, 0x8) gates
        // password. Example: only the password changed, so dirtyFlags is 0x2; 0x2 & 0xd is 0, and
        // user name is neither re-read nor reset.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // Runs even with null, so the observer leaves any earlier LiveData, for
                    // example after a new view model.
                    updateLiveDataRegistration(0, viewModelUserName);


                    // With no model or LiveData the value stays null, and setText below shows
                    // empty text.
                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        // Only the first pass (0x8) installs the watchers; afterwards they stay in place while
        // later passes only set text.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
