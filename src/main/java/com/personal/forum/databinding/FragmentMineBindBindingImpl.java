/*
 * Binds the phone-binding screen to a MineViewModel. Two text fields stay in two-way sync with the
 * view model's phoneName and smsCode LiveData, and two clickable views forward to a ProxyClick
 * handler. Setters and LiveData observers only record bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and updates only the views they affect. A nested
 * include binding gets the click handler and is invalidated, bound and given the lifecycle owner
 * along with this one. Edits in the fields flow back into the LiveData through the two
 * InverseBindingListener fields.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;

/**
 * Implements the callback listener so both click listeners built in the constructor come back into
 * _internalCallbackOnClick, told apart by source id.
 */
public class FragmentMineBindBindingImpl extends FragmentMineBindBinding implements com.personal.forum.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, one per entry of the bindings array the constructor reads; slot 6
        // is the container that holds the include, and its binding is placed in slot 7 by the
        // setIncludes call below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, 
            new String[] {"include_mine_check"},
            new int[] {7},
            new int[] {com.personal.forum.R.layout.include_mine_check});
        // No view is found by id alone; every view kept here is found through its tag by
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.personal.forum.app.weight.editText.EditTextClear editBindPhone;
    @NonNull
    private final com.personal.forum.app.weight.editText.EditTextClear editBindCode;
    @NonNull
    private final android.widget.TextView textBindPhone;
    @NonNull
    private final com.personal.forum.databinding.IncludeMineCheckBinding includeCheck;
    /**
     * mCallback2 is attached to textBindPhone and mCallback1 to smsBtn, both only on a full
     * invalidation in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener phoneNameChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when editBindPhone's text changes: it reads the current text and writes it into
        // viewmodel.phoneName; if the view model or its LiveData is null the edit is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneName.getValue()
            //         is viewmodel.phoneName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editBindPhone);
            // localize variables for thread safety
            // viewmodel.phoneName
            com.personal.core.callback.livedata.StringLiveData viewmodelPhoneName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
            // viewmodel.phoneName != null
            boolean viewmodelPhoneNameJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.phoneName
                viewmodelPhoneName = viewmodel.getPhoneName();
                // viewmodel.phoneName != null
                viewmodelPhoneNameJavaLangObjectNull = (viewmodelPhoneName) != (null);
                if (viewmodelPhoneNameJavaLangObjectNull) {
                    // viewmodel.phoneName.setValue((java.lang.String) callbackArg_0)
                    viewmodelPhoneName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as phoneNameChanged, but for editBindCode and viewmodel.smsCode.
     */
    private androidx.databinding.InverseBindingListener smsCodeChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.getValue()
            //         is viewmodel.smsCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editBindCode);
            // localize variables for thread safety
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            // viewmodel
            com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
            // viewmodel.smsCode
            com.personal.core.callback.livedata.StringLiveData viewmodelSmsCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.smsCode
                viewmodelSmsCode = viewmodel.getSmsCode();
                // viewmodel.smsCode != null
                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCode) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {
                    // viewmodel.smsCode.setValue((java.lang.String) callbackArg_0)
                    viewmodelSmsCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 smsCode LiveData changed, 0x2 phoneName LiveData changed, 0x4 click
     * set, 0x8 viewmodel set, 0x10 full invalidation; read and written under synchronized(this).
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array with the tagged views and,
        // using sIncludes, the include binding in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is smsCode and id 1 is phoneName,
        // matching onFieldChange and the updateLiveDataRegistration calls. Slots 6, 1 and 3 go to
        // the base class as linearStep1, linearStep2 and smsBtn.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the views; the root instead gets the binding
        // tag via setRootTag so the binding can be found from the root view.
        this.linearStep1.setTag(null);
        this.linearStep2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editBindPhone = (com.personal.forum.app.weight.editText.EditTextClear) bindings[2];
        this.editBindPhone.setTag(null);
        this.editBindCode = (com.personal.forum.app.weight.editText.EditTextClear) bindings[4];
        this.editBindCode.setTag(null);
        this.textBindPhone = (android.widget.TextView) bindings[5];
        this.textBindPhone.setTag(null);
        this.includeCheck = (com.personal.forum.databinding.IncludeMineCheckBinding) bindings[7];
        // Registers the include as a contained binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.includeCheck);
        this.smsBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.personal.forum.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.personal.forum.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 so the first executeBindings attaches the text watchers and click
        // listeners and fills every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10 is in every mask executeBindings tests, so any
                // bit it overwrites would be handled anyway.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated on its own.
        includeCheck.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (includeCheck.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (BR.click == variableId) {
            // The cast throws ClassCastException if the id matches but the object is of another
            // type.
            setClick((com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is only tested with mask 0x14, so a new handler is just pushed into
            // includeCheck; the two click listeners read mClick when clicked and need no update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x1a, so a new view model re-reads both LiveData, moves the
            // observers onto them and refreshes both texts; 0x8 & 0x14 = 0, so the click handler
            // is not sent again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes its LiveData with the same lifecycle as this binding.
        includeCheck.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelPhoneName((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(com.personal.core.callback.livedata.StringLiveData ViewmodelSmsCode, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the 0x1 bit; any other field id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneName(com.personal.core.callback.livedata.StringLiveData ViewmodelPhoneName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views update sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick click = mClick;
        java.lang.String viewmodelPhoneNameGetValue = null;
        com.personal.core.callback.livedata.StringLiveData viewmodelPhoneName = null;
        com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSmsCodeGetValue = null;
        com.personal.core.callback.livedata.StringLiveData viewmodelSmsCode = null;

        // 0x1b covers every bit that needs a LiveData read (0x1, 0x2, 0x8, 0x10); a click-only
        // change (0x4) skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 means smsCode changed, view model set or full invalidation; with a null view
            // model or LiveData, registration 0 is cleared and the code field gets null text.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewmodel.smsCode
                    if (viewmodel != null) {
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Called even with null, so the observer leaves a previous view model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.getValue()
                        viewmodelSmsCodeGetValue = viewmodelSmsCode.getValue();
                    }
            }
            // 0x1a means phoneName changed, view model set or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phoneName
                    viewmodelPhoneName = viewmodel.getPhoneName();
                }
                updateLiveDataRegistration(1, viewmodelPhoneName);


                if (viewmodelPhoneName != null) {
                    // read viewmodel.phoneName.getValue()
                    viewmodelPhoneNameGetValue = viewmodelPhoneName.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the text is only set in passes where the value
        // was actually read.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBindPhone, viewmodelPhoneNameGetValue);
        }
        // Only on a full invalidation: watchers and click listeners are attached once, since they
        // read mViewmodel and mClick when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editBindPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editBindCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeChanged);
            this.textBindPhone.setOnClickListener(mCallback2);
            this.smsBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBindCode, viewmodelSmsCodeGetValue);
        }
        // 0x14 means click set or full invalidation; after only setClick the flags are 0x4, and
        // 0x4 & 0x14 = 0x4, so this is the only block that runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeCheck.setClick(click);
        }
        // Runs the include's pending bindings after its click handler was updated above.
        executeBindingsOn(includeCheck);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time, so a later setClick takes effect without reattaching
        // listeners, and a null handler ignores the click. Case 2 is textBindPhone; case 1 is
        // smsBtn, which also passes the clicked view.
        switch(sourceId) {
            // textBindPhone: calls updateMembPhone with no arguments.
            case 2: {
                // localize variables for thread safety
                // click
                com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.updateMembPhone();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick click = mClick;


                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.smsSend(callbackArg_0);
                }
                break;
            }
        }
    }
}
