/*
 * Connects the fragment_search_info views to a SearchInfoFragment.ClickHandle. Setting the handler
 * marks bit 0x1 of mDirtyFlags and requests a rebind, and executeBindings then installs three
 * click listeners that forward taps to the handler's deleteHistory, newest and popularity methods.
 * mapBindings fills an 11-slot array from the layout, and an include_list layout becomes a nested
 * binding. That nested IncludeListBinding is invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this binding. mDirtyFlags is read and written only while
 * holding this object's lock.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.personal.forum.BR;
import com.personal.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentSearchInfoBindingImpl extends FragmentSearchInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 2, later cast to searchInfoPopularity, contains an include_list layout
    // whose binding is placed in slot 5; slot 0 is the root and slots 1 to 4 are tagged views.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(2, 
            new String[] {"include_list"},
            new int[] {5},
            new int[] {R.layout.include_list});
    sViewsWithIds = new SparseIntArray();
    // These map view ids to slots 6 to 10.
    sViewsWithIds.put(R.id.search_info_hot, 6);
    sViewsWithIds.put(R.id.search_hot, 7);
    sViewsWithIds.put(R.id.search_info_history, 8);
    sViewsWithIds.put(R.id.search_history, 9);
    sViewsWithIds.put(R.id.linear_search_hot, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final IncludeListBinding mboundView2;
  // variables
  @Nullable
  private OnClickListenerImpl mClickHandleDeleteHistoryAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mClickHandleNewestAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mClickHandlePopularityAndroidViewViewOnClickListener;

  /**
   * -1 sets every bit; the constructor's invalidateAll replaces it with 0x2, and executeBindings
   * clears it back to 0.
   */
  private long mDirtyFlags = -1;

  public FragmentSearchInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSearchInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are watched. Slots are cast in
    // parameter order, so for example slot 10 becomes linearSearchHot and slot 1 becomes
    // textSearchDel.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[10]
      , (SwipeRecyclerView) bindings[9]
      , (SwipeRecyclerView) bindings[7]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[6]
      , (LinearLayout) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings found these views by their tags; clearing the tags leaves the views as plain
    // untagged views.
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.personal.forum.databinding.IncludeListBinding) bindings[5];
    // Registers the include_list binding as a child of this binding so that it follows this one's
    // rebinds.
    setContainedBinding(this.mboundView2);
    this.searchInfoPopularity.setTag(null);
    this.searchTextNewest.setTag(null);
    this.searchTextPopularity.setTag(null);
    this.textSearchDel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag tied to no variable, yet it passes the 0x3 mask in executeBindings, so
        // the listeners are reapplied even when no handler has been set.
        mDirtyFlags = 0x2L;
    }
    // The nested binding keeps its own flags, so it must be invalidated separately.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts as pending for this binding.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false without changing state.
    if (BR.clickHandle == variableId) {
      setClickHandle((com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandle(@Nullable com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle ClickHandle) {
    this.mClickHandle = ClickHandle;
    synchronized(this) {
      // OR-ing keeps a 0x2 already set by invalidateAll, so one rebind covers both causes.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the clickHandle property before the views are rebound.
    notifyPropertyChanged(BR.clickHandle);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, there is no field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a handler set during the rebind marks
      // them again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle clickHandle = mClickHandle;
    OnClickListenerImpl1 clickHandleNewestAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 clickHandlePopularityAndroidViewViewOnClickListener = null;
    OnClickListenerImpl clickHandleDeleteHistoryAndroidViewViewOnClickListener = null;

    // Either 0x1 or 0x2 triggers the rebuild; with a null handler all three listeners stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is created once and then reused, with setValue pointing it
                // at the current handler.
                if (clickHandle != null) {
                    // read clickHandle::deleteHistory
                    clickHandleDeleteHistoryAndroidViewViewOnClickListener = (((mClickHandleDeleteHistoryAndroidViewViewOnClickListener == null) ? (mClickHandleDeleteHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandleDeleteHistoryAndroidViewViewOnClickListener).setValue(clickHandle));
                    // read clickHandle::newest
                    clickHandleNewestAndroidViewViewOnClickListener = (((mClickHandleNewestAndroidViewViewOnClickListener == null) ? (mClickHandleNewestAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickHandleNewestAndroidViewViewOnClickListener).setValue(clickHandle));
                    // read clickHandle::popularity
                    clickHandlePopularityAndroidViewViewOnClickListener = (((mClickHandlePopularityAndroidViewViewOnClickListener == null) ? (mClickHandlePopularityAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickHandlePopularityAndroidViewViewOnClickListener).setValue(clickHandle));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener here removes the one set by an earlier pass, so the views stop
        // forwarding clicks.
        this.searchTextNewest.setOnClickListener(clickHandleNewestAndroidViewViewOnClickListener);
        this.searchTextPopularity.setOnClickListener(clickHandlePopularityAndroidViewViewOnClickListener);
        this.textSearchDel.setOnClickListener(clickHandleDeleteHistoryAndroidViewViewOnClickListener);
    }
    // Runs the included layout's pending bindings after this binding's own views are set.
    executeBindingsOn(mboundView2);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value;
    /**
     * Returns null for a null handler, so the caller installs no listener rather than one with
     * nothing to call.
     */
    public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here because executeBindings calls setValue only with a non-null
      // handler.
      this.value.deleteHistory(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value;
    /**
     * Works like OnClickListenerImpl.setValue, but for the listener that forwards to newest.
     */
    public OnClickListenerImpl1 setValue(com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.newest(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value;
    /**
     * Works like OnClickListenerImpl.setValue, but for the listener that forwards to popularity.
     */
    public OnClickListenerImpl2 setValue(com.personal.forum.ui.fragment.search.SearchInfoFragment.ClickHandle value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.popularity(arg0); 
    }
  }
  /* flag mapping
  flag 0 (0x1L): clickHandle
  flag 1 (0x2L): null
  flag mapping end*/
}
