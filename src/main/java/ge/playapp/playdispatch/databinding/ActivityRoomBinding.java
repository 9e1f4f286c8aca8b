/*
 * Declares the typed holder for the activity_room layout, exposing the add-contact button and a
 * RoomViewModel slot. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those resolve R.layout.activity_room through
 * ViewDataBinding. The concrete subclass supplies the button through the protected constructor and
 * implements setViewModel, and getViewModel returns whatever that method last stored.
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

import ge.playapp.playdispatch.R;
import ge.playapp.playdispatch.viewModels.RoomViewModel;

/**
 * Base binding for the activity_room layout.
 */
public abstract class ActivityRoomBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton addContact;

  /**
   * Null until setViewModel, directly or through setVariable, stores a model.
   */
  @Bindable
  protected RoomViewModel mViewModel;

  protected ActivityRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton addContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
  }

  public abstract void setViewModel(@Nullable RoomViewModel viewModel);

  @Nullable
  public RoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout parameters still apply to the
   * inflated layout, but the layout is not added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, null, false, component);
  }

  public static ActivityRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoomBinding)bind(component, view, R.layout.activity_room);
  }
}
