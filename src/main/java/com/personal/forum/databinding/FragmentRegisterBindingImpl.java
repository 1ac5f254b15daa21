package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;

/**
 * Binds the phone field (binding_1) and the SMS-code field (binding_2) two-way to
 * LoginViewModel.username / smsCode and routes the clicks of smsBtn and the confirm button to
 * RegisterFragment.ProxyClick. Dirty bits: 0x1 smsCode value, 0x2 username value, 0x4 click, 0x8
 * viewmodel, 0x10 full rebind.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements com.personal.forum.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found by its binding_N tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText phoneEdit;
    @NonNull
    private final android.widget.EditText smsCodeEdit;
    @NonNull
    private final android.widget.TextView smsBtn;
    @NonNull
    private final android.widget.TextView confirmText;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener usernameChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phone field's text back into viewmodel.username. The setValue raises bit 0x2
        // through onChangeViewmodelUsername, so a rebind follows.
        @Override
        public void onChange() {
            // Inverse of viewmodel.username.getValue()
            //         is viewmodel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            com.personal.forum.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                // viewmodel.username
                com.personal.core.callback.livedata.StringLiveData viewmodelUsername = viewmodel.getUsername();
                if (viewmodelUsername != null) {
                    viewmodelUsername.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as for the phone field, into viewmodel.smsCode; the change raises bit 0x1.
     */
    private androidx.databinding.InverseBindingListener smsCodeChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.getValue()
            //         is viewmodel.smsCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeEdit);
            // localize variables for thread safety
            com.personal.forum.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                // viewmodel.smsCode
                com.personal.core.callback.livedata.StringLiveData viewmodelSmsCode = viewmodel.getSmsCode();
                if (viewmodelSmsCode != null) {
                    viewmodelSmsCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows this to 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four tagged views, in the same order as the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is viewmodel.smsCode and 1 is viewmodel.username.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.smsCodeEdit = (android.widget.EditText) bindings[2];
        this.smsCodeEdit.setTag(null);
        this.smsBtn = (android.widget.TextView) bindings[3];
        this.smsBtn.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[4];
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.personal.forum.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.personal.forum.generated.callback.OnClickListener(this, 1);
        // The first pass is a full one (0x10), which attaches the watchers and listeners. Those
        // are attached on no other bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending bits are replaced, which loses
                // nothing, because 0x10 is covered by every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; it contains no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves both variables unchanged.
        if (BR.click == variableId) {
            setClick((com.personal.forum.ui.fragment.login.RegisterFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.personal.forum.ui.fragment.login.RegisterFragment.ProxyClick Click) {
        // The click listeners read mClick at click time, so no view is rewritten for 0x4.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.LoginViewModel Viewmodel) {
        // Bit 0x8 lies in both 0x19 and 0x1a: both LiveData observers and both fields are redone.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. Any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelUsername((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(com.personal.core.callback.livedata.StringLiveData ViewmodelSmsCode, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive as BR._all.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(com.personal.core.callback.livedata.StringLiveData ViewmodelUsername, int fieldId) {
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
        // The flags are read and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUsernameGetValue = null;
        com.personal.core.callback.livedata.StringLiveData viewmodelUsername = null;
        com.personal.forum.viewmodel.state.LoginViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSmsCodeGetValue = null;
        com.personal.core.callback.livedata.StringLiveData viewmodelSmsCode = null;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10, so every bit except click. A click change alone reads no
        // LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is the smsCode value, the viewmodel or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewmodel.smsCode
                    if (viewmodel != null) {
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // This also runs with null, so the observer is moved off the LiveData of a
                    // replaced viewmodel.
                    updateLiveDataRegistration(0, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.getValue()
                        viewmodelSmsCodeGetValue = viewmodelSmsCode.getValue();
                    }
            }
            // 0x1a is the username value, the viewmodel or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.username
                    viewmodelUsername = viewmodel.getUsername();
                }
                updateLiveDataRegistration(1, viewmodelUsername);


                if (viewmodelUsername != null) {
                    // read viewmodel.username.getValue()
                    viewmodelUsernameGetValue = viewmodelUsername.getValue();
                }
            }
        }
        // setText leaves the field alone when its contents already match, so a value just written
        // back by usernameChanged does not reset the text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewmodelUsernameGetValue);
        }
        // The watchers and click listeners depend on no variable, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeChanged);
            this.smsBtn.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
        // The same rule as the phone field, for the smsCode value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeEdit, viewmodelSmsCodeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time; a null handler ignores the click.
        switch(sourceId) {
            // Source 1 is mCallback1, attached to smsBtn. The clicked view is passed on.
            case 1: {
                // localize variables for thread safety
                // click
                com.personal.forum.ui.fragment.login.RegisterFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.smsSend(callbackArg_0);
                }
                break;
            }
            // Source 2 is mCallback2, attached to confirmText. login receives no view.
            case 2: {
                // localize variables for thread safety
                // click
                com.personal.forum.ui.fragment.login.RegisterFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.login();
                }
                break;
            }
        }
    }
}
