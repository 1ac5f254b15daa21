/*
 * Binds the fragment_mine_opinion layout without any data: it only locates the views and hands
 * them to the base class. The static table maps ten view ids to slots 1 to 10 of the array
 * mapBindings fills, with slot 0 for the root, and the private constructor casts each slot to its
 * field. No variables or observed fields exist, so a rebind just clears the dirty flag.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

public class FragmentMineOpinionBindingImpl extends FragmentMineOpinionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the bindings[] index read in the constructor; for example,
        // edit_mine_contact goes to 10, which becomes editMineContact.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_opinion_type, 1);
        sViewsWithIds.put(R.id.mine_opinion_recycler, 2);
        sViewsWithIds.put(R.id.linear_mine_opinion, 3);
        sViewsWithIds.put(R.id.edit_mine_opinion, 4);
        sViewsWithIds.put(R.id.linear_mine_upload, 5);
        sViewsWithIds.put(R.id.image_mine_upload, 6);
        sViewsWithIds.put(R.id.linear_mine_contact, 7);
        sViewsWithIds.put(R.id.textView_mine_contact, 8);
        sViewsWithIds.put(R.id.textView_mine_info, 9);
        sViewsWithIds.put(R.id.edit_mine_contact, 10);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineOpinionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineOpinionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[10]
        // comes first as editMineContact and bindings[1] becomes mineOpinionType.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Nothing is bound, so a pass only clears the flag that invalidateAll set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist for this layout; the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
