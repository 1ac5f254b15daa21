/*
 * Concrete binding for fragment_message whose only bound content is the included include_list. It
 * maps six view slots, hands them to the base constructor, then mirrors invalidation, pending
 * checks and the lifecycle owner onto includeList. Each rebind clears its own flags and runs
 * executeBindingsOn(includeList), so the include is brought up to date along with this layout.
 * Dirty bit 0x2 marks a full refresh and 0x1 a change reported by the include.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;
import com.personal.forum.R;

/**
 * No variables of its own; rebinds and the lifecycle owner are passed on to the included
 * include_list binding.
 */
public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 is the bindings array size. Slot 0 is the root, which holds the include directly.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_list"},
            new int[] {1},
            new int[] {com.personal.forum.R.layout.include_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The four rows and counts are found by id in slots 2 to 5; slot 1 is kept for the include
        // binding.
        sViewsWithIds.put(R.id.msg_like, 2);
        sViewsWithIds.put(R.id.msg_like_num, 3);
        sViewsWithIds.put(R.id.msg_system, 4);
        sViewsWithIds.put(R.id.msg_system_num, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: root view, include binding, then the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is the number of included bindings, observed as local fields.
        super(bindingComponent, root, 1
            , (com.personal.forum.databinding.IncludeListBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout, the only view held here rather than in a base-class
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, dropping any pending 0x1; that case is covered
                // because the include is invalidated next.
                mDirtyFlags = 0x2L;
        }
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
        // The include can have pending work of its own even when this binding's flags are clear.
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
        // Gives the include the same owner, so both bindings observe LiveData under one lifecycle.
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is includeList, the only observed field.
            case 0 :
                return onChangeIncludeList((com.personal.forum.databinding.IncludeListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeList(com.personal.forum.databinding.IncludeListBinding IncludeList, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; any other field id from
        // the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing sets 0x1 without clearing 0x2, so a pending full refresh stays
                    // pending.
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
        // Runs after the flags are cleared; executeBindingsOn carries out the include's pending
        // bindings, if any.
        executeBindingsOn(includeList);
    }
}
