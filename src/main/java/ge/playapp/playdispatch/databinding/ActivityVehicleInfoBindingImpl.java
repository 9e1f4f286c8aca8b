/*
 * Completes the vehicle-info binding. The constructor maps the root and eight id-carrying views
 * into a nine-slot array, wraps the toolbar slot in its own ToolbarBinding, hands everything to
 * the base class and requests one rebind. No expression reads the view model, so setViewModel only
 * stores it and executeBindings only clears mDirtyFlags. mDirtyFlags is the pending-rebind marker,
 * read and written under synchronized(this). setVariable accepts only variable id 2 and returns
 * false for any other id.
 */
package ge.playapp.playdispatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public class ActivityVehicleInfoBindingImpl extends ActivityVehicleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.keys_minus, 2);
        sViewsWithIds.put(R.id.keys_number, 3);
        sViewsWithIds.put(R.id.keys_plus, 4);
        sViewsWithIds.put(R.id.drivable_switch, 5);
        sViewsWithIds.put(R.id.glasses_switch, 6);
        sViewsWithIds.put(R.id.manuals_switch, 7);
        sViewsWithIds.put(R.id.finish, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are taken out of
        // order, for example drivable_switch from slot 5 and finish from slot 8. The toolbar slot
        // is bound as a ToolbarBinding, or passed as null when mapping left it empty.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Any earlier value is overwritten rather than
                // combined.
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
            // A value that is not a VehicleInfoViewModel throws ClassCastException at this cast.
            // null passes through and is stored.
            setViewModel((ge.playapp.playdispatch.viewModels.VehicleInfoViewModel) variable);
        }
        else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.VehicleInfoViewModel ViewModel) {
        // Only stores the reference: the layout binds no expression to it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is all a pass does, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
