/*
 * Binds fragment_mine_desc, a root layout with an inner container that holds an included list
 * layout, and has no variables of its own. Its only work is keeping the include in step:
 * invalidation, pending checks and the lifecycle owner are passed on, and executeBindings just
 * runs the include's bindings. mDirtyFlags uses 0x2 for a full invalidation and 0x1 for a change
 * reported by the include.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;

public class FragmentMineDescBindingImpl extends FragmentMineDescBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the inner container, and 2 the include_list binding placed
        // inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"include_list"},
            new int[] {2},
            new int[] {com.personal.forum.R.layout.include_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the include binding itself, matched by onFieldChange.
        super(bindingComponent, root, 1
            , (com.personal.forum.databinding.IncludeListBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The include has its own flags, so it is invalidated right after this one.
                mDirtyFlags = 0x2L;
        }
        recyclerMineDesc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerMineDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, and nothing is stored; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle.
        recyclerMineDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerMineDesc((com.personal.forum.databinding.IncludeListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerMineDesc(com.personal.forum.databinding.IncludeListBinding RecyclerMineDesc, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, because no view here depends on them; every pass
        // runs the include's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerMineDesc);
    }
}
