/*
 * Concrete binding for fragment_mine_sect that resolves eight binding slots (the root, the app
 * bar, the include_mine_sect_header binding and five views by id) and passes them to the base
 * constructor. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * includeSectHeader. executeBindings clears its own flags and then runs the header's pending
 * bindings. setVariable routes BR.click and BR.viewmodel to the two setters and reports false for
 * any other id.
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
 * Binds no expression of its own: click and viewmodel are only stored (MineSectFragment hands
 * them to includeSectHeader itself), and the work is keeping the included header bound. Bit 0x2
 * means full refresh; bit 0x1 means the include reported a change.
 */
public class FragmentMineSectBindingImpl extends FragmentMineSectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The AppBarLayout in slot 1 hosts include_mine_sect_header, whose binding
        // goes in slot 2; slots 3 to 7 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_mine_sect_header"},
            new int[] {2},
            new int[] {R.layout.include_mine_sect_header});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the bindings index the private constructor casts from, for example
        // magic_indicator to 5, read as a MagicIndicator; changing an index here needs the
        // matching cast changed.
        sViewsWithIds.put(R.id.issueBtn, 3);
        sViewsWithIds.put(R.id.linear_layout_label, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMineSectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an eight-slot array, creating the header binding for
        // slot 2 from its include entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineSectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for observing includeSectHeader; onFieldChange
        // relies on that index.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.personal.forum.databinding.IncludeMineSectHeaderBinding) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the marker tags that mapBindings used to place these views in their slots.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and invalidates the header before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any pending 0x1; the header's own invalidateAll below
                // covers that change.
                mDirtyFlags = 0x2L;
        }
        includeSectHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header can hold pending work while this binding's flags are clear.
        if (includeSectHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.click expects a MineSectFragment.ClickHandle; a value of another non-null type throws
        // ClassCastException here.
        if (BR.click == variableId) {
            setClick((com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            // Unknown ids report false, so a caller setting variables by id can tell the layout
            // does not use that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle Click) {
        // No dirty bit is set and no rebind is requested, so a new value is not pushed to any view
        // by this binding.
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes viewmodel.mGuildDetailResult, so it needs the same owner.
        includeSectHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the header binding, the only local field.
            case 0 :
                return onChangeIncludeSectHeader((com.personal.forum.databinding.IncludeMineSectHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSectHeader(com.personal.forum.databinding.IncludeMineSectHeaderBinding IncludeSectHeader, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the header marks this binding; other field ids return false and
            // leave the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        // OR keeps a pending 0x2 full refresh in place.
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
            // Flags are cleared before the header runs, so a bit set while it runs is not wiped by
            // a later reset.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this rebind.
        executeBindingsOn(includeSectHeader);
    }
}
