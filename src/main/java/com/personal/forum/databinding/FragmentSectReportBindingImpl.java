/*
 * The setters store a variable, set its dirty bit and request a rebind. viewmodel.reportTitle is
 * watched as local field 0, and its changes come back through onFieldChange. executeBindings takes
 * and clears the dirty bits under the lock, then rebuilds only the groups whose masks match: the
 * click listener, the button text, or both. One OnClickListenerImpl is created lazily and reused
 * across rebinds, with only its target handler swapped.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.personal.core.callback.livedata.StringLiveData;
import com.personal.forum.BR;
import com.personal.forum.viewmodel.state.JianghuViewModel;

/**
 * Binds the report button: its text follows viewmodel.reportTitle (observed) and its click goes to
 * clickHandle.action. Dirty bits: 0x1 reportTitle value, 0x2 clickHandle, 0x4 viewmodel, 0x8 full
 * rebind.
 */
public class FragmentSectReportBindingImpl extends FragmentSectReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickHandleActionAndroidViewViewOnClickListener;

    /**
     * Starts at all ones, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSectReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the root LinearLayout and 1 is the report button, which goes to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSectReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: viewmodel.reportTitle, registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xa and 0xd, so a full rebind rewrites both the listener
                // and the text.
                mDirtyFlags = 0x8L;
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
        if (BR.clickHandle == variableId) {
            setClickHandle((com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((JianghuViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandle(@Nullable com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle ClickHandle) {
        this.mClickHandle = ClickHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandle);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable JianghuViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with viewmodel.getReportTitle(), which is
                // a StringLiveData.
                return onChangeViewmodelReportTitle((StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelReportTitle(StringLiveData ViewmodelReportTitle, int fieldId) {
        // BR._all is the LiveData value itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change dirtied this binding, so it schedules
            // a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-rebind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle clickHandle = mClickHandle;
        JianghuViewModel viewmodel = mViewmodel;
        StringLiveData viewmodelReportTitle = null;
        java.lang.String viewmodelReportTitleGetValue = null;
        OnClickListenerImpl clickHandleActionAndroidViewViewOnClickListener = null;

        // 0xa is clickHandle or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickHandle != null) {
                    // Created once and reused; each rebind only swaps the handler it forwards to.
                    if (mClickHandleActionAndroidViewViewOnClickListener == null) {
                        mClickHandleActionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a null clickHandle the local stays null, so the button's click listener
                    // is cleared.
                    clickHandleActionAndroidViewViewOnClickListener = mClickHandleActionAndroidViewViewOnClickListener.setValue(clickHandle);
                }
        }
        // 0xd is the reportTitle value, viewmodel or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    viewmodelReportTitle = viewmodel.getReportTitle();
                }
                // Runs with null too, so the observer moves off a replaced viewmodel's LiveData.
                updateLiveDataRegistration(0, viewmodelReportTitle);
                if (viewmodelReportTitle != null) {
                    // Example: dirtyFlags 0x1 (only reportTitle changed) hits 0xd but not 0xa, so
                    // only the text is rewritten and the listener is left alone; a null value
                    // shows empty text.
                    viewmodelReportTitleGetValue = viewmodelReportTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.reportBtn.setOnClickListener(clickHandleActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.reportBtn, viewmodelReportTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler from the most recent setValue call, and onClick forwards to it.
         */
        private com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle value;
        public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle value) {
            this.value = value;
            // Returns null for a null handler, so the caller removes the listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.action(arg0); 
        }
    }
}
