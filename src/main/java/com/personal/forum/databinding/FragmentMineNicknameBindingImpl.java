/*
 * Mirrors the memberName string of a MineViewModel into the editMineHobby EditText and writes
 * edits back. Each trigger sets its own bit in mDirtyFlags and requests a rebind: 0x1 when the
 * memberName LiveData changes, 0x2 when a view model is set, 0x4 on invalidateAll. executeBindings
 * consumes the bits, re-points the single LiveData observer at the current memberName and copies
 * its value into the field. Edits reach memberName through an inverse listener that the text
 * watcher calls, and that watcher is installed only during a full invalidation.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;

public class FragmentMineNicknameBindingImpl extends FragmentMineNicknameBinding  {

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
            // Inverse of viewmodel.memberName.value
            //         is viewmodel.memberName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editMineHobby);
            // localize variables for thread safety
            // viewmodel
            com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.memberName
            com.personal.core.callback.livedata.StringLiveData viewmodelMemberName = null;
            // viewmodel.memberName != null
            boolean viewmodelMemberNameJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // viewmodel.memberName
                viewmodelMemberName = viewmodel.getMemberName();

                // viewmodel.memberName != null
                viewmodelMemberNameJavaLangObjectNull = (viewmodelMemberName) != (null);
                if (viewmodelMemberNameJavaLangObjectNull) {




                    viewmodelMemberName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Three flag bits: 0x1 for a memberName change, 0x2 for a replaced view model, 0x4 for a full
     * rebind. -1L keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private FragmentMineNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is reserved for memberName; mapBindings fills two
        // views, index 0 the root LinearLayout and index 1 the EditText.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.editMineHobby.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding once the mapping tags on both views have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }
    public FragmentMineNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone already passes both tests in executeBindings, so the other bits would
                // add nothing here.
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
        // Lets callers set the view model by BR id; any other id changes nothing and returns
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
            // Marks only the view model bit, so the next pass refreshes the text and observer but
            // leaves the existing text watcher in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMemberName((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMemberName(com.personal.core.callback.livedata.StringLiveData ViewmodelMemberName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) marks memberName dirty; other field
                    // ids are ignored and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means bits set while this pass runs
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.memberName.value
        java.lang.String viewmodelMemberNameValue = null;
        // viewmodel
        com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
        // viewmodel.memberName
        com.personal.core.callback.livedata.StringLiveData viewmodelMemberName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                        // viewmodel.memberName
                        viewmodelMemberName = viewmodel.getMemberName();
                    }
                    // Re-targets slot 0 so only the current memberName is observed; with a null
                    // view model or memberName the slot ends up empty and no further changes are
                    // reported.
                    updateLiveDataRegistration(0, viewmodelMemberName);


                    if (viewmodelMemberName != null) {
                        // read viewmodel.memberName.value
                        viewmodelMemberNameValue = viewmodelMemberName.getValue();
                    }
        }
        // Example: after setViewmodel(vm) with memberName holding "abc", dirtyFlags is 0x2 and 0x2
        // & 0x7 is 2, so the field shows "abc"; 0x2 & 0x4 is 0, so the watcher step below is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMineHobby, viewmodelMemberNameValue);
        }
        // Installs the watcher that drives the inverse listener, with the before, on and after
        // text callbacks passed as null.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMineHobby, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editMineHobbyandroidTextAttrChanged);
        }
    }
}
