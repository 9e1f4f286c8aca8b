/*
 * Declares the registration form's seven edit texts and two buttons as final fields, set once by
 * the subclass constructor, along with the bindable RegistrationViewModel that setViewModel stores
 * and getViewModel returns. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_registration, which picks the
 * concrete class; the overloads without a component pass DataBindingUtil.getDefaultComponent.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.RegistrationViewModel;

/**
 * Base binding for the activity_registration layout: the registration form and the
 * RegistrationViewModel variable. The two-way text bindings live in ActivityRegistrationBindingImpl.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final EditText activationCode;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText fullName;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText passwordConfirm;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button sendActivationCode;
    @NonNull
    public final Button signUp;
    /**
     * Null until setViewModel runs; the subclass reads it in executeBindings and in each text
     * listener.
     */
    @Bindable
    protected RegistrationViewModel mViewModel;

    /**
     * Parameters run in alphabetical field order, activationCode to signUp, not in form order, so
     * the subclass has to match each one to its slot.
     */
    protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText activationCode, EditText email, EditText fullName, EditText mobile, EditText password, EditText passwordConfirm, EditText phone, Button sendActivationCode, Button signUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationCode = activationCode;
        this.email = email;
        this.fullName = fullName;
        this.mobile = mobile;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.phone = phone;
        this.sendActivationCode = sendActivationCode;
        this.signUp = signUp;
    }

    /**
     * In ActivityRegistrationBindingImpl this also makes the next pass re-read all seven fields
     * from the new model.
     */
    public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

    @Nullable
    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the views to root; false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and attachToRoot false, so the views come back detached.
        return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_registration; the cast holds because the
        // lookup is keyed by that layout id.
        return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
    }
}
