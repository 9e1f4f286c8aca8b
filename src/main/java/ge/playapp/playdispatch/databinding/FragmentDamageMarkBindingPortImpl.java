package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout-port variant of fragment_damage_mark. It holds the same views under the same ids
 * as the default variant, so the view lookup is the default one's.
 */
public class FragmentDamageMarkBindingPortImpl extends FragmentDamageMarkBindingImpl {

    public FragmentDamageMarkBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
