/*
 * Resolves the four id-mapped views of fragment_sect_publish into the base class fields and binds
 * no data. With no variables and no observed fields, executeBindings only clears the dirty flag.
 * The constructor still calls invalidateAll, which sets 0x1 and requests a rebind, so
 * hasPendingBindings reports true until that pass has run.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentSectPublishBindingImpl extends FragmentSectPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to slot 1 to 4 of the 5 slots.
    sViewsWithIds.put(R.id.edit_sect_info, 1);
    sViewsWithIds.put(R.id.text_num, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.issueBtn, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentSectPublishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSectPublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed; the slots are cast in the order the
    // base constructor expects, for example slot 4 becomes issueBtn.
    super(bindingComponent, root, 0
      , (EditText) bindings[1]
      , (Button) bindings[4]
      , (SwipeRecyclerView) bindings[3]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id while storing nothing, since this layout has no variables
    // to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no views to update, so a rebind only clears the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
