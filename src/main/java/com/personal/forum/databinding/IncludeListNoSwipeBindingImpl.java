/*
 * Binding for include_list_no_swipe that only places views into slots: the root NestedScrollView
 * in slot 0, and the recycler view and button found by id in slots 1 and 2. It has no variables or
 * observed fields, so executeBindings merely clears the dirty flag.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.R;

public class IncludeListNoSwipeBindingImpl extends IncludeListNoSwipeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // id of the recycler view
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.floatbtn, 2);
    }

    private long mDirtyFlags = -1L;

    public IncludeListNoSwipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeListNoSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 0 is the root view itself and becomes myScrollview.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.myScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
}
