/*
 * Binds activity_image_list, including its toolbar as a nested binding, to the abstract binding's
 * fields. The static table gives the toolbar, LinearLayout, RecyclerView and button IDs slots 1 to
 * 4, and mapBindings fills five slots with the root in slot 0. The private constructor passes them
 * on in field order and wraps slot 1 with ToolbarBinding.bind. Dirty flags start as all ones,
 * invalidateAll sets them to 1 and requests a rebind, and executeBindings clears them.
 */
package ge.playapp.playdispatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public class ActivityImageListBindingImpl extends ActivityImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.no_images_yet, 2);
        sViewsWithIds.put(R.id.images_rv, 3);
        sViewsWithIds.put(R.id.add_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: slot 4, R.id.add_image, is cast to FloatingActionButton and passed first
        // as addImage, while slot 1 goes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            // the included toolbar is mapped as a plain view and bound here
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with those in invalidateAll and executeBindings, so a check sees either
        // the set or the cleared flag and never a torn long.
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
            return variableSet;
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
