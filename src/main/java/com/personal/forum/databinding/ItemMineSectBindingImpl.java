/*
 * Concrete binding for item_mine_sect that locates its twelve id-bearing views and its root, keeps
 * a dirty-flag word and holds the String variable. The constructor lets mapBindings fill a
 * thirteen-slot array with the root at slot 0. It hands slots 1 to 12 to the parent in the
 * parent's parameter order, then marks the binding dirty and schedules a rebind. executeBindings
 * clears the flags without writing to any view, so changing the variable updates nothing on
 * screen.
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

public class ItemMineSectBindingImpl extends ItemMineSectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Assigns slots 1 to 12, in this order; slot 0 stays reserved for the root.
    sViewsWithIds.put(R.id.userPic, 1);
    sViewsWithIds.put(R.id.userName, 2);
    sViewsWithIds.put(R.id.type_tv, 3);
    sViewsWithIds.put(R.id.info, 4);
    sViewsWithIds.put(R.id.grid, 5);
    sViewsWithIds.put(R.id.tag, 6);
    sViewsWithIds.put(R.id.sect_date, 7);
    sViewsWithIds.put(R.id.look, 8);
    sViewsWithIds.put(R.id.comment, 9);
    sViewsWithIds.put(R.id.like_img, 10);
    sViewsWithIds.put(R.id.like, 11);
    sViewsWithIds.put(R.id.img_set, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at first, so the binding reports pending work until executeBindings writes 0.
   */
  private long mDirtyFlags = -1l;

  public ItemMineSectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 13 is the root plus the twelve ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemMineSectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects alphabetical order, so slots are permuted: comment is 9, grid 5, imgSet
    // 12, info 4, like 11, likeImg 10, look 8, sectDate 7, tag 6, typeTv 3, userName 2, userPic 1;
    // a mismatched type throws on its cast.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // The root must be a LinearLayout, or this cast throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Kept last, so the rebind is requested only once every field holds its view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Taken on this object's monitor, the same one hasPendingBindings and executeBindings use for
    // mDirtyFlags.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Runs outside the lock; the base class schedules the later executeBindings.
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
      // A null value is stored as is, while any non-String value throws ClassCastException.
      setBean((java.lang.String) variable);
    }
    else {
      // Any id other than BR.bean leaves the binding unchanged and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable java.lang.String Bean) {
    // Only assigns the field; it sets no flag and requests no rebind.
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
    // The local field count is 0, so no observer exists and this returns false for every id.
    switch (localFieldId) {
      default: 
        return false;
    }
  }
}
