/*
 * Declares the sign-in screen's six views as final fields, set once by the subclass constructor,
 * and the bindable LoginViewModel that the subclass's setViewModel stores. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_login,
 * which picks the concrete class; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.LoginViewModel;

/**
 * Base binding for the activity_login layout: the sign-in form and the LoginViewModel variable.
 * The two-way text bindings of user name and password live in ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView privacyPolicyUp;
    @NonNull
    public final Button signIn;
    @NonNull
    public final Button signUp;
    @NonNull
    public final EditText userName;
    /**
     * Read by the subclass in executeBindings and in its text listeners.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the base class tracks;
     * ActivityLoginBindingImpl passes 2, for user name and password.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText password, TextView privacyPolicy, TextView privacyPolicyUp, Button signIn,
        Button signUp, EditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.password = password;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyUp = privacyPolicyUp;
        this.signIn = signIn;
        this.signUp = signUp;
        this.userName = userName;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Returns what setViewModel last stored, or null before the first call.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the views are added to root; with false root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and attachToRoot false, so the views come back detached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_login; the cast holds because the lookup is
        // keyed by that layout id.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
