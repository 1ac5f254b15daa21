/*
 * Binds fragment_home_list, whose root FrameLayout holds include_list, and keeps that include in
 * step with this binding. Dirty bit 0x2 marks a full refresh. Bit 0x1 marks a whole-object change
 * that the include reports through onFieldChange. executeBindings clears both bits and then runs
 * the include's own bindings, so a single pass here refreshes both layouts.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;

/**
 * No variables of its own; rebinds and the lifecycle owner are passed on to the included
 * include_list binding.
 */
public class FragmentHomeListBindingImpl extends FragmentHomeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // 2 is the bindings array size. Slot 0 is the root, which holds the include directly.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {1},
            new int[] {com.personal.forum.R.layout.include_list});
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Holds all bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: slot 0 is the root FrameLayout, and slot 1 is the IncludeListBinding
        // built from the include_list child.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is the number of included bindings, observed as local fields.
        super(bindingComponent, root, 1
            , (com.personal.forum.databinding.IncludeListBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full refresh reaches its views and not only this
        // binding's flag.
        includeList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work left in the include also counts as pending here. Callers that check only
        // this binding therefore still see it.
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include itself, so the object can be cast to
                // IncludeListBinding.
                return onChangeIncludeList((com.personal.forum.databinding.IncludeListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeList(com.personal.forum.databinding.IncludeListBinding IncludeList, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which asks for a
        // rebind. Any other field id is ignored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings right after clearing this binding's flag, so one
        // executePendingBindings call covers both layouts.
        executeBindingsOn(includeList);
    }
}
