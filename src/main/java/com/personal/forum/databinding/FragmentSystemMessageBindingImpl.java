/*
 * Binds fragment_system_message, whose only bound content is an included include_list layout.
 * mapBindings fills slot 0 with the root LinearLayout and slot 1 with an IncludeListBinding, and
 * the constructor registers that child through setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on to the child,
 * so the include is rebound whenever this binding runs.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;
import com.personal.forum.R;

/**
 * Has no variables; its only work is keeping the included include_list bound. Bit 0x2 means full
 * refresh; bit 0x1 means the include reported a change.
 */
public class FragmentSystemMessageBindingImpl extends FragmentSystemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots. The root (slot 0) hosts include_list as a direct child, whose binding
        // goes in slot 1. Listing it keeps mapBindings from walking into the include's own tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {1},
            new int[] {R.layout.include_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.personal.forum.databinding.IncludeListBinding mboundView01;

    private long mDirtyFlags = -1L;

    public FragmentSystemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 2 matches the IncludedLayouts size; the include's binding lands in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSystemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0 is the included binding, as the case 0 in onFieldChange shows.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.personal.forum.databinding.IncludeListBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests goes through
        // this binding's requestRebind instead of being scheduled on its own.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next executeBindingsOn redo every binding inside
        // the included list.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts as well, so a change that only touched the include
        // still reports work to do.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData bound inside the include is observed with the same lifecycle owner
        // as this layout.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView01((com.personal.forum.databinding.IncludeListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView01(com.personal.forum.databinding.IncludeListBinding MboundView01, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Returning true after setting a bit schedules this binding's rebind,
                        // which in turn runs the child's bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's bindings only when the child has pending work, so an
        // idle include is skipped.
        executeBindingsOn(mboundView01);
    }
}
