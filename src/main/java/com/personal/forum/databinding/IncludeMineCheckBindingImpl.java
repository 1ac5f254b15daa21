/*
 * Keeps the check layout's click listeners in step with the click proxy through a dirty-bit
 * scheme. setClick or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock. When the click bit
 * 0x1 or the full-refresh bit 0x4 is present, it points the button at checkPhone and the time text
 * at smsSendCheck. Each of the two listener objects is created once per binding and re-targeted on
 * later passes rather than replaced.
 */
package com.personal.forum.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;
import com.personal.forum.R;

public class IncludeMineCheckBindingImpl extends IncludeMineCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored at these fixed slots of the
        // bindings array; slots 0 to 2 are filled through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textCheckTitle, 3);
        sViewsWithIds.put(R.id.phoneCode, 4);
        sViewsWithIds.put(R.id.text_no_get, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mClickSmsSendCheckAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickCheckPhoneAndroidViewViewOnClickListener;

    // State
    private long mDirtyFlags = -1L;

    public IncludeMineCheckBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0, textTime at 1, butCheck at 2, then the three id-mapped
        // views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeMineCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked here, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.personal.forum.app.weight.PhoneCodeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.butCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass wires the listeners even if no
        // variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone stands for a full refresh and falls inside
                // the 0x5 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including one set after the last pass, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            // Unknown variable ids report false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 is the click bit; requestRebind schedules executeBindings rather than running it
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so that a setter called during this pass marks bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick click = mClick;
        OnClickListenerImpl clickSmsSendCheckAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickCheckPhoneAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {





                // With a null proxy the listener local stays null, and the later
                // setOnClickListener(null) removes the old listener.
                if (click != null) {
                    // read click.checkPhone
                    if (this.mClickCheckPhoneAndroidViewViewOnClickListener == null) {
                        this.mClickCheckPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // Reuses one listener per handler method; setValue re-targets it and returns
                    // it, because click is non-null here.
                    clickCheckPhoneAndroidViewViewOnClickListener = this.mClickCheckPhoneAndroidViewViewOnClickListener.setValue(click);
                }


                if (click != null) {
                    // read click.smsSendCheck
                    if (this.mClickSmsSendCheckAndroidViewViewOnClickListener == null) {
                        this.mClickSmsSendCheckAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickSmsSendCheckAndroidViewViewOnClickListener = this.mClickSmsSendCheckAndroidViewViewOnClickListener.setValue(click);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setClick(p) the bits are 0x1, and 0x1 & 0x5 is nonzero, so a tap on
            // butCheck calls p.checkPhone with the tapped view.
            this.butCheck.setOnClickListener(clickCheckPhoneAndroidViewViewOnClickListener);
            this.textTime.setOnClickListener(clickSmsSendCheckAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick value;
        public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick value) {
            this.value = value;
            // Returning null for a null target makes the binding install no listener rather than
            // one with no handler to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a non-null target, which holds because the binding attaches only listeners
            // that setValue returned.
            this.value.smsSendCheck(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick value;
        public OnClickListenerImpl1 setValue(com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkPhone(arg0); 
        }
    }
}
