/*
 * Keeps six text fields in two-way sync with the RealVehicle held by the view model's
 * inspectionInfoLiveData. Three events each set one bit in mDirtyFlags and request a rebind:
 * setViewModel, a new value in that LiveData, and invalidateAll. executeBindings then snapshots
 * and clears the bits, walks viewModel → LiveData value → realVehicle with null checks, and writes
 * six strings into the fields. In the other direction, text watchers call one
 * InverseBindingListener per field, and each listener writes the typed text back through the
 * matching RealVehicle setter. This binding observes only the LiveData, not RealVehicle, so the
 * fields refresh only when the view model or the LiveData value changes.
 */
package ge.playapp.playdispatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.R;

public class FragmentVehicleInfoBindingImpl extends FragmentVehicleInfoBinding {

    /**
     * Null because this layout includes no sub-layouts, and mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. The constructor casts slots by
        // these same numbers, so changing a number here requires the same change there. Slots 0 to
        // 6 are not listed: slot 0 is the root and slots 1 to 6 are the six text fields that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vin_match_text, 7);
        sViewsWithIds.put(R.id.vehicle_info_vin_layout, 8);
        sViewsWithIds.put(R.id.vehicle_info_type, 9);
        sViewsWithIds.put(R.id.vehicle_info_year_layout, 10);
        sViewsWithIds.put(R.id.vehicle_info_make_layout, 11);
        sViewsWithIds.put(R.id.vehicle_info_model_layout, 12);
        sViewsWithIds.put(R.id.vehicle_info_color_layout, 13);
        sViewsWithIds.put(R.id.vehicle_info_lot_number_layout, 14);
        sViewsWithIds.put(R.id.next, 15);
        sViewsWithIds.put(R.id.text_recognition, 16);
        sViewsWithIds.put(R.id.scan_bar_code, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vehicleInfoColorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the color field's watcher after an edit. It reads the text, then follows
        // viewModel, inspectionInfoLiveData, its value and realVehicle. The text is stored with
        // setColor only when every link is non-null; any null link drops the edit without error.
        // For example, typing before the LiveData holds an InspectionInfo stores nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.color
            //         is viewModel.inspectionInfoLiveData.realVehicle.setColor((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoColor);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each check guards the call that follows it, in the same order as the read path in
            // executeBindings.
            if (viewModelJavaLangObjectNull) {


                // viewModel.inspectionInfoLiveData
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                // viewModel.inspectionInfoLiveData != null
                boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
                // viewModel.inspectionInfoLiveData
                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    // viewModel.inspectionInfoLiveData.getValue()
                    ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                    // viewModel.inspectionInfoLiveData.getValue() != null
                    boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
                    // viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    // A LiveData that has never been given a value returns null from getValue,
                    // which ends the walk here.
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
                        boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            // This write sets no dirty bit, so it does not cause the fields to be
                            // rebound.
                            viewModelInspectionInfoLiveDataValueRealVehicle.setColor(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vehicleInfoLotNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same walk as the color listener, but for the lot-number field, storing through
        // setLotNumber. Its locals are declared up front and filled only as far as the chain is
        // non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.lotNumber
            //         is viewModel.inspectionInfoLiveData.realVehicle.setLotNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoLotNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inspectionInfoLiveData
            androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = null;
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel.inspectionInfoLiveData.getValue()
            ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = null;
            // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
            boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
            // viewModel.inspectionInfoLiveData.getValue() != null
            boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
            // viewModel.inspectionInfoLiveData != null
            boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
            // viewModel.inspectionInfoLiveData.getValue().realVehicle
            ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = null;



            // The same four null checks as the other listeners. If any one fails, the lot number
            // stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();

                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();

                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();

                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            viewModelInspectionInfoLiveDataValueRealVehicle.setLotNumber(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vehicleInfoMakeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the make field's text through setMake under the same four null checks. A null
        // link anywhere leaves the text only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.make
            //         is viewModel.inspectionInfoLiveData.realVehicle.setMake((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoMake);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inspectionInfoLiveData
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                // viewModel.inspectionInfoLiveData != null
                boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
                // viewModel.inspectionInfoLiveData
                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    // viewModel.inspectionInfoLiveData.getValue()
                    ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                    // viewModel.inspectionInfoLiveData.getValue() != null
                    boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
                    // viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
                        boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            viewModelInspectionInfoLiveDataValueRealVehicle.setMake(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vehicleInfoModelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the make listener for the model field, calling setModel.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.model
            //         is viewModel.inspectionInfoLiveData.realVehicle.setModel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoModel);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inspectionInfoLiveData
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                // viewModel.inspectionInfoLiveData != null
                boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
                // viewModel.inspectionInfoLiveData
                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    // viewModel.inspectionInfoLiveData.getValue()
                    ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                    // viewModel.inspectionInfoLiveData.getValue() != null
                    boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
                    // viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
                        boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            viewModelInspectionInfoLiveDataValueRealVehicle.setModel(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vehicleInfoVinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the VIN field's text through setVin. vinMatchText receives no value from this
        // binding in either direction.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.vin
            //         is viewModel.inspectionInfoLiveData.realVehicle.setVin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoVin);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inspectionInfoLiveData
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                // viewModel.inspectionInfoLiveData != null
                boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
                // viewModel.inspectionInfoLiveData
                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    // viewModel.inspectionInfoLiveData.getValue()
                    ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                    // viewModel.inspectionInfoLiveData.getValue() != null
                    boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
                    // viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
                        boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            viewModelInspectionInfoLiveDataValueRealVehicle.setVin(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vehicleInfoYearandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The raw field text goes to setYear as a String with no parsing, so non-numeric input is
        // stored exactly as typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.inspectionInfoLiveData.realVehicle.year
            //         is viewModel.inspectionInfoLiveData.realVehicle.setYear((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleInfoYear);
            // localize variables for thread safety
            // viewModel
            ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inspectionInfoLiveData
                androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                // viewModel.inspectionInfoLiveData != null
                boolean viewModelInspectionInfoLiveDataJavaLangObjectNull = false;
                // viewModel.inspectionInfoLiveData
                viewModelInspectionInfoLiveDataJavaLangObjectNull = (viewModelInspectionInfoLiveData) != (null);
                if (viewModelInspectionInfoLiveDataJavaLangObjectNull) {


                    // viewModel.inspectionInfoLiveData.getValue()
                    ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                    // viewModel.inspectionInfoLiveData.getValue() != null
                    boolean viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = false;
                    // viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull = (viewModelInspectionInfoLiveDataGetValue) != (null);
                    if (viewModelInspectionInfoLiveDataGetValueJavaLangObjectNull) {


                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle != null
                        boolean viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = false;
                        // viewModel.inspectionInfoLiveData.getValue().realVehicle
                        viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull = (viewModelInspectionInfoLiveDataValueRealVehicle) != (null);
                        if (viewModelInspectionInfoLiveDataValueRealVehicleJavaLangObjectNull) {




                            viewModelInspectionInfoLiveDataValueRealVehicle.setYear(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 18-slot array, indices 0 to 17, using sViewsWithIds and
     * the layout's expression views. The size 18 is one past the highest index, 17, which is
     * scan_bar_code.
     */
    public FragmentVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings and onFieldChange use
        // for inspectionInfoLiveData. The casts take views by slot; for example, bindings[1] is
        // the VIN field and bindings[8] is its layout, matching the table above.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.Spinner) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The root CoordinatorLayout is kept privately, and no expression writes to it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag and the six text fields' tags are reset to null once mapping has found
        // those views.
        this.mboundView0.setTag(null);
        this.vehicleInfoColor.setTag(null);
        this.vehicleInfoLotNumber.setTag(null);
        this.vehicleInfoMake.setTag(null);
        this.vehicleInfoModel.setTag(null);
        this.vehicleInfoVin.setTag(null);
        this.vehicleInfoYear.setTag(null);
        // Records this binding on the root view so the view can later be resolved back to this
        // binding.
        setRootTag(root);
        // Starts with a full pass (bit 0x4), so the first executeBindings both fills the fields
        // and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. executeBindings tests 0x7 for values and 0x4 for watchers, so
        // this single bit redoes both, and any pending 0x1 or 0x2 adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Id 2 is the viewModel variable, matching
     * notifyPropertyChanged(2). Any other id returns false and changes nothing. A value that is
     * not an InspectionViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ge.playapp.playdispatch.viewModels.InspectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x2 under the lock, notifies observers of property 2,
     * and schedules a rebind. The new model's LiveData is registered only during that rebind.
     * Passing null sends null text to all six fields on the next pass and unregisters the old
     * LiveData.
     */
    public void setViewModel(@Nullable ge.playapp.playdispatch.viewModels.InspectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other localFieldId returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInspectionInfoLiveData((androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the LiveData's value changed. It sets bit 0x1 and returns true so the
     * base class schedules a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelInspectionInfoLiveData(androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> ViewModelInspectionInfoLiveData, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock. A change that arrives during this pass
        // then sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null and stays null if any link is missing. A null view model,
        // LiveData, value or realVehicle therefore all give six null texts.
        ge.playapp.playdispatch.classes.InspectionInfo viewModelInspectionInfoLiveDataGetValue = null;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleColor = null;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleLotNumber = null;
        ge.playapp.playdispatch.classes.RealVehicle viewModelInspectionInfoLiveDataValueRealVehicle = null;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleVin = null;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleModel = null;
        ge.playapp.playdispatch.viewModels.InspectionViewModel viewModel = mViewModel;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleMake = null;
        androidx.lifecycle.MutableLiveData<ge.playapp.playdispatch.classes.InspectionInfo> viewModelInspectionInfoLiveData = null;
        java.lang.String viewModelInspectionInfoLiveDataValueRealVehicleYear = null;

        // Mask 0x7 covers all three bits. For example, setViewModel plus a LiveData change before
        // the pass leaves 0x3, and 0x3 & 0x7 = 0x3, so the values are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inspectionInfoLiveData
                    viewModelInspectionInfoLiveData = viewModel.getInspectionInfoLiveData();
                }
                // Runs even when the LiveData is null, so switching view models moves the observer
                // to the new LiveData or drops it. It comes before getValue so that both the
                // current value and later changes are covered.
                updateLiveDataRegistration(0, viewModelInspectionInfoLiveData);


                if (viewModelInspectionInfoLiveData != null) {
                    // read viewModel.inspectionInfoLiveData.getValue()
                    viewModelInspectionInfoLiveDataGetValue = viewModelInspectionInfoLiveData.getValue();
                }


                if (viewModelInspectionInfoLiveDataGetValue != null) {
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle
                    viewModelInspectionInfoLiveDataValueRealVehicle = viewModelInspectionInfoLiveDataGetValue.getRealVehicle();
                }


                // All six strings are read from the same RealVehicle instance within one pass.
                if (viewModelInspectionInfoLiveDataValueRealVehicle != null) {
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.color
                    viewModelInspectionInfoLiveDataValueRealVehicleColor = viewModelInspectionInfoLiveDataValueRealVehicle.getColor();
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.lotNumber
                    viewModelInspectionInfoLiveDataValueRealVehicleLotNumber = viewModelInspectionInfoLiveDataValueRealVehicle.getLotNumber();
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.vin
                    viewModelInspectionInfoLiveDataValueRealVehicleVin = viewModelInspectionInfoLiveDataValueRealVehicle.getVin();
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.model
                    viewModelInspectionInfoLiveDataValueRealVehicleModel = viewModelInspectionInfoLiveDataValueRealVehicle.getModel();
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.make
                    viewModelInspectionInfoLiveDataValueRealVehicleMake = viewModelInspectionInfoLiveDataValueRealVehicle.getMake();
                    // read viewModel.inspectionInfoLiveData.getValue().realVehicle.year
                    viewModelInspectionInfoLiveDataValueRealVehicleYear = viewModelInspectionInfoLiveDataValueRealVehicle.getYear();
                }
        }
        // Uses the same mask as the reads, so the fields change only on passes that recomputed the
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoColor, viewModelInspectionInfoLiveDataValueRealVehicleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoLotNumber, viewModelInspectionInfoLiveDataValueRealVehicleLotNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoMake, viewModelInspectionInfoLiveDataValueRealVehicleMake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoModel, viewModelInspectionInfoLiveDataValueRealVehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoVin, viewModelInspectionInfoLiveDataValueRealVehicleVin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoYear, viewModelInspectionInfoLiveDataValueRealVehicleYear);
        }
        // Watchers are installed only on passes that include bit 0x4, which invalidateAll sets.
        // For the 0x3 case above, 0x3 & 0x4 = 0, so they are left as they are. That is enough
        // because each listener reads mViewModel at call time and follows a new model without
        // being reinstalled.
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after hooks are passed as null; only the inverse listener is
            // attached, and it performs the write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoColor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoColorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoLotNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoLotNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoMake, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoMakeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoModel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoModelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoVin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoVinandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleInfoYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleInfoYearandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inspectionInfoLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
