/*
 * Completes the signature binding. The constructor maps the inflated tree into a seven-slot array,
 * hands the views to the base class, clears the mapping tags and schedules a first rebind. Pending
 * work lives in mDirtyFlags, a bit set guarded by synchronized(this): bit 0x1 marks a new view
 * model and bit 0x2 marks a full invalidation. setViewModel and invalidateAll set bits and call
 * requestRebind. executeBindings later takes and clears the bits in one locked step and, if either
 * bit was set, writes the name or null to signatureOwnerFullName.
 */
package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.playapp.playdispatch.R;

/**
 * Binds a SignatureViewModel to activity_signature: the view model's name fills the full-name
 * field once per rebind; the field is not written back.
 */
public class ActivitySignatureBindingImpl extends ActivitySignatureBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the tagged full-name field; the views reached by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signature_owner, 2);
        sViewsWithIds.put(R.id.signature_owner_full_name_layout, 3);
        sViewsWithIds.put(R.id.signature_view, 4);
        sViewsWithIds.put(R.id.clear_signature, 5);
        sViewsWithIds.put(R.id.save_signature, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Seven is the slot count: the root, the full-name field and the five id-mapped views.
     */
    public ActivitySignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is watched and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (ge.playapp.playdispatch.views.SignatureView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the full-name field.
        this.mboundView0.setTag(null);
        this.signatureOwnerFullName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass writes the name, or null, even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending view-model bit is dropped.
                // The next pass still writes the text, because it tests 0x3 as a whole.
                mDirtyFlags = 0x2L;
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
        // 2 is the generated id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ge.playapp.playdispatch.viewModels.SignatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.SignatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 2 as changed to property-change listeners before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever dirties the binding from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a bit set during the pass causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ge.playapp.playdispatch.viewModels.SignatureViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // The mask 0x3 covers both a view-model change and a full invalidation. With neither bit
        // set, the field's text is left untouched, and with a null view model the field gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureOwnerFullName, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
