/*
 * Keeps an EditText and the hobby string of a MineViewModel in step in both directions. Setting
 * the view model, a change in its hobby LiveData, or a full invalidation each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-observes
 * the hobby LiveData and copies its value into the EditText. Typing in the EditText travels back
 * through the inverse listener, which writes the text into the hobby LiveData, and the text
 * watcher that feeds that listener is attached only on a full invalidation.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;

public class FragmentMineHobbyBindingImpl extends FragmentMineHobbyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editMineHobbyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.hobby.value
            //         is viewmodel.hobby.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editMineHobby);
            // localize variables for thread safety
            // viewmodel
            com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.hobby
            com.personal.core.callback.livedata.StringLiveData viewmodelHobby = null;
            // viewmodel.hobby != null
            boolean viewmodelHobbyJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.hobby
                viewmodelHobby = viewmodel.getHobby();

                // viewmodel.hobby != null
                viewmodelHobbyJavaLangObjectNull = (viewmodelHobby) != (null);
                if (viewmodelHobbyJavaLangObjectNull) {




                    viewmodelHobby.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 means the observed hobby LiveData signalled a change, 0x2 means a new view model was
     * set, and 0x4 means everything must be rebound. Starting at -1L sets every bit, so
     * hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private FragmentMineHobbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with slot 0 holding the hobby LiveData;
        // bindings[1] is the EditText and bindings[0] the root LinearLayout, both filled by
        // mapBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.editMineHobby.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also attaches the text watcher because invalidateAll
        // sets bit 0x4.
        invalidateAll();
    }
    public FragmentMineHobbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only the viewmodel id is handled; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 triggers a fresh text copy but not a new text watcher, which stays from the
            // earlier full bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHobby((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHobby(com.personal.core.callback.livedata.StringLiveData ViewmodelHobby, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
        // viewmodel.hobby
        com.personal.core.callback.livedata.StringLiveData viewmodelHobby = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.hobby.value
        java.lang.String viewmodelHobbyValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.hobby
                viewmodelHobby = viewmodel.getHobby();
            }
            // Moves the observer in slot 0 to the current hobby LiveData, or leaves the slot empty
            // when the view model or its hobby is null, so later hobby changes reach
            // onFieldChange.
            updateLiveDataRegistration(0, viewmodelHobby);


            if (viewmodelHobby != null) {
                // read viewmodel.hobby.value
                viewmodelHobbyValue = viewmodelHobby.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewmodel(null) gives dirty bits 0x2, 0x2 & 0x7 is nonzero,
            // viewmodelHobbyValue stays null, and the EditText is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMineHobby, viewmodelHobbyValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set; the three nulls mean no before, on or after
            // callbacks, so edits reach only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMineHobby, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editMineHobbyandroidTextAttrChanged);
        }
    }
}
