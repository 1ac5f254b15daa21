/*
 * Maps the views of item_system_msg into the typed fields of ItemSystemMsgBinding and accepts one
 * String variable, bean, through setVariable or setBean. Construction asks mapBindings for four
 * slots and hands the three mapped views to the parent constructor in slot order 2, 3, 1. It then
 * keeps the root, tags it with this binding and marks everything dirty. executeBindings only
 * clears the dirty flags, so a pass changes no view.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;
import com.personal.forum.R;

public class ItemSystemMsgBindingImpl extends ItemSystemMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 must match the casts in the private constructor; slot 0 is the root
    // LinearLayout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.like_layout, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.dateTime, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1l;

  public ItemSystemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 4 slots: the root at 0 plus the three ids mapped to 1, 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSystemMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; bean is stored but bound to no view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root, so this cast requires item_system_msg to have a LinearLayout root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flags.
      return mDirtyFlags != 0;
    }
  }

  /**
   * Only BR.bean is accepted; any other id returns false and leaves the binding unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A non-String value fails the cast below with ClassCastException, while null passes and
    // clears mBean.
    if (BR.bean == variableId) {
      setBean((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable java.lang.String Bean) {
    // Writes only the parent's field; it sets no dirty bit and calls no requestRebind, so setting
    // bean schedules no pass.
    super.mBean = Bean;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags and evaluates nothing, so the views keep their inflated state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        // No local field is observed, so every id falls through to here and reports no change.
        return false;
    }
  }
}
