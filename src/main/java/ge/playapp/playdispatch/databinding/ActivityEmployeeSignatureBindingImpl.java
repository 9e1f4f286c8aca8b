/*
 * Wires activity_employee_signature into the abstract binding and lets the view model be set by
 * variable id. mapBindings fills five slots, with slot 0 the root and slots 1 to 4 the views in
 * the static table, and the private constructor casts them into the superclass fields. The view
 * model is only stored; executeBindings reads nothing from it and just clears the dirty flags that
 * invalidateAll set.
 */
package ge.playapp.playdispatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public class ActivityEmployeeSignatureBindingImpl extends ActivityEmployeeSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signature_owner, 1);
        sViewsWithIds.put(R.id.signature_view, 2);
        sViewsWithIds.put(R.id.clear_signature, 3);
        sViewsWithIds.put(R.id.save_signature, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEmployeeSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (ge.playapp.playdispatch.views.SignatureView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, yet any nonzero value makes hasPendingBindings report
                // true until executeBindings runs.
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
            // The cast throws ClassCastException if a caller passes something other than an
            // EmployeeSignatureViewModel for this id; null passes through.
            setViewModel((ge.playapp.playdispatch.viewModels.EmployeeSignatureViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.EmployeeSignatureViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, since no step in executeBindings depends
        // on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
