/*
 * Builds the fragment_damage_mark binding from a root view. mapBindings walks the tree into a
 * nine-slot array; the constructor casts eight of the slots into the base class fields and keeps
 * slot 0 as the root LinearLayout. The layout-land and layout-port subclasses reuse this
 * constructor unchanged. Binding state is a single dirty flag, guarded by this object's lock,
 * which invalidateAll sets and executeBindings clears without touching any view.
 */
package ge.playapp.playdispatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

/**
 * Binds the default variant of fragment_damage_mark.
 */
public class FragmentDamageMarkBindingImpl extends FragmentDamageMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canvas_view, 1);
        sViewsWithIds.put(R.id.br, 2);
        sViewsWithIds.put(R.id.ch, 3);
        sViewsWithIds.put(R.id.ms, 4);
        sViewsWithIds.put(R.id.s, 5);
        sViewsWithIds.put(R.id.clear_damage_mark, 6);
        sViewsWithIds.put(R.id.save_damage_mark, 7);
        sViewsWithIds.put(R.id.open_images, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDamageMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids mapped above; the count must exceed the highest
        // slot number, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDamageMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's alphabetical parameters: br 2,
        // canvasView 1, ch 3, clearDamageMark 6, ms 4, openImages 8, s 5, saveDamageMark 7. All
        // the buttons share one cast type, so swapping two button slots would not fail; each field
        // would silently get the other button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (ge.playapp.playdispatch.views.CanvasView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared once the lookup is done; setRootTag then keys this binding onto
        // the root under the data binding tag id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
