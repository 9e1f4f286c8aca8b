/*
 * Base binding type for the loads screen's activity_loads layout. It exposes the tab layout, the
 * included toolbar's own binding and the ViewPager2 as final fields, plus a bindable
 * LoadsViewModel slot that subclasses fill through setViewModel. The static inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and bind wraps a view that already
 * exists. The overloads without a component argument delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.LoadsViewModel;

public abstract class ActivityLoadsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected LoadsViewModel mViewModel;

    /**
     * Subclasses pass the views they located plus the count of observable local slots, which the
     * superclass uses to size its listener storage.
     */
    protected ActivityLoadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ToolbarBinding toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.LoadsViewModel viewModel);

    @Nullable
    public LoadsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    
    @Deprecated
    public static ActivityLoadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityLoadsBinding>inflateInternal(inflater, R.layout.activity_loads, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    
    @Deprecated
    public static ActivityLoadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated layout is not attached anywhere.
        return ViewDataBinding.<ActivityLoadsBinding>inflateInternal(inflater, R.layout.activity_loads, null, false, component);
    }

    @NonNull
    public static ActivityLoadsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    
    @Deprecated
    public static ActivityLoadsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view was built from activity_loads.
        return (ActivityLoadsBinding)bind(component, view, R.layout.activity_loads);
    }
}
