/*
 * Concrete binding for item_message that finds the layout's views, keeps a dirty-flag word and
 * stores the String variable. The constructor fills a five-slot array with mapBindings, where slot
 * 0 is the root and slots 1 to 4 are the id-bearing views. It then marks the binding dirty and
 * requests a rebind. executeBindings only resets the flags and touches no view, so a new variable
 * value does not change what is shown.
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

public class ItemMessageBindingImpl extends ItemMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers begin at 1 because mapBindings puts the root at slot 0.
    sViewsWithIds.put(R.id.pic, 1);
    sViewsWithIds.put(R.id.text_name, 2);
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(R.id.text_content, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at first, so hasPendingBindings is true until executeBindings runs; 0 means
   * nothing is pending.
   */
  private long mDirtyFlags = -1l;

  public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is the root plus the four ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order: pic is slot 1, textContent 4, textName 2,
    // textTitle 3; a view of the wrong type in a slot makes its cast throw.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root must be a LinearLayout, or this cast throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the requested rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.bean == variableId) {
      // Null is accepted; any non-String value throws ClassCastException here.
      setBean((java.lang.String) variable);
    }
    else {
      // Any id other than BR.bean is rejected without changing state.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable java.lang.String Bean) {
    // Stores only; no flag is set and no rebind is requested.
    super.mBean = Bean;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since the local field count is 0, so this always returns false.
    switch (localFieldId) {
      default: 
        return false;
    }
  }
}
