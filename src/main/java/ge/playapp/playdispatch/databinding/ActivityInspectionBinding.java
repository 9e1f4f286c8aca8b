/*
 * Gives typed access to the activity_inspection layout: a TabLayout, a ViewPager2 and the included
 * toolbar's binding. The overloads that take no component fill in DataBindingUtil's default and
 * call the deprecated overloads. Those overloads reach ViewDataBinding with
 * R.layout.activity_inspection, either inflating a new tree or binding an existing one.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ge.playapp.playdispatch.R;

@SuppressWarnings("unchecked")
public abstract class ActivityInspectionBinding extends ViewDataBinding {

  /**
   * Nothing in this class links the tab strip to viewPager; they are held as two separate views.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included toolbar, through which its inner views are reached.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the three views once; all are final, so a different view tree needs a new binding
   * object.
   */
  protected ActivityInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the usual entry point when inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_inspection and, if attachToRoot is true, adds the result to root.
    return ViewDataBinding.<ActivityInspectionBinding>inflateInternal(inflater, R.layout.activity_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters applied.
    return ViewDataBinding.<ActivityInspectionBinding>inflateInternal(inflater, R.layout.activity_inspection, null, false, component);
  }

  public static ActivityInspectionBinding bind(@NonNull View view) {
    // Binds to an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_inspection; binding any other layout here
    // does not match.
    return (ActivityInspectionBinding)bind(component, view, R.layout.activity_inspection);
  }
}
