package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-land variant of fragment_damage_mark. It holds the same views under the same ids
 * as the default variant, so the view lookup is the default one's.
 */
public class FragmentDamageMarkBindingLandImpl extends FragmentDamageMarkBindingImpl {

    public FragmentDamageMarkBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
