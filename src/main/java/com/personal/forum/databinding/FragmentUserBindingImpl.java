/*
 * Binds a user profile screen to a MineViewModel and a MineUserFragment.ClickHandle. Each setter,
 * or a change in the observed LiveData, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then reads those bits, pulls the member's picture, name, counts and hasFocus
 * from the LiveData value, and writes them to the views. The hasFocus string picks the follow
 * button's visibility, background, text colour and label. The click handler is wrapped in a reused
 * OnClickListenerImpl and attached to the follow button, and dirty bits are always read and
 * cleared under the object's lock.
 */
package com.personal.forum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.personal.forum.BR;
import com.personal.forum.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 20 of the bindings array; slots 0 to 5 are filled by
        // mapBindings from views that carry binding tags in the layout, so the two ranges don't
        // overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_mine_man, 6);
        sViewsWithIds.put(R.id.img_mine_woman, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.linear_mine_attention, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.text_mine_attention, 13);
        sViewsWithIds.put(R.id.linear_mine_fan, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.linear_mine_arts, 16);
        sViewsWithIds.put(R.id.textView5, 17);
        sViewsWithIds.put(R.id.linear_mine_post, 18);
        sViewsWithIds.put(R.id.textView7, 19);
        sViewsWithIds.put(R.id.text_mine_post, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button followBtn;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickHandleListener;

    /**
     * Bits are 0x1 for the observed LiveData, 0x2 for the click handler, 0x4 for the view model
     * and 0x8 for a full invalidation; the masks 0xa and 0xd used in executeBindings both contain
     * 0x8. The starting value -1L is replaced by 0x8 through invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one per index 0 to 20 of the bindings array that mapBindings fills
        // while walking the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the member page LiveData
        // registered in executeBindings. Each cast assumes its slot holds the listed view type, so
        // moving a view to another slot in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // The binding tags are only markers for mapBindings, so they are cleared once the views
        // sit in their slots; setRootTag then attaches this binding to the root view, and
        // invalidateAll schedules the first full bind.
        this.imgMineHeader.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followBtn = (android.widget.Button) bindings[5];
        this.followBtn.setTag(null);
        this.textMineArts.setTag(null);
        this.textMineFan.setTag(null);
        this.textMineHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x8 lies in both 0xa and 0xd, the next executeBindings recomputes every
                // expression and reattaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.clickHandle == variableId) {
            setClickHandle((com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandle(@Nullable com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle ClickHandle) {
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // called in a row are handled by one later pass.
        this.mClickHandle = ClickHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandle);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        // Bit 0x4 is inside mask 0xd, so a new view model, including null, makes executeBindings
        // re-register the LiveData observer and rewrite every profile view.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, …); returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMemberPageResult((androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MemberPageResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMemberPageResult(androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MemberPageResponse> ViewmodelMemberPageResult, int fieldId) {
        // Only BR._all, the LiveData value itself, counts. Any other id is ignored and triggers
        // no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter or LiveData change
            // arriving while views are written sets fresh bits for a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and that is what the views receive when the view
        // model, the LiveData or its value is null; with hasFocus null both equals tests stay
        // false, giving a visible button with the add-follow label.
        java.lang.String viewmodelMemberPageResultHasFocus = null;
        com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
        com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle clickHandle = mClickHandle;
        androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MemberPageResponse> viewmodelMemberPageResult = null;
        int followBtnVisibility = 0;
        java.lang.String viewmodelMemberPageResultFansNums = null;
        boolean viewmodelMemberPageResultHasFocusEquals2 = false;
        com.personal.forum.data.model.bean.MemberPageResponse viewmodelMemberPageResultGetValue = null;
        java.lang.String viewmodelMemberPageResultHeadPic = null;
        int followBtnBackgroundRes = 0;
        boolean viewmodelMemberPageResultHasFocusEquals1 = false;
        java.lang.String followBtnText = null;
        java.lang.String viewmodelMemberPageResultFocusNums = null;
        int followBtnTextColor = 0;
        java.lang.String viewmodelMemberPageResultMemberName = null;
        OnClickListenerImpl clickHandleFocusListener = null;

        // Runs on a handler change (0x2) or a full invalidation (0x8); with a null handler the
        // listener local stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickHandle != null) {
                    // clickHandle::focus
                    if (mClickHandleListener == null) {
                        // The listener object is created once and reused; setValue only swaps the
                        // handler it forwards to.
                        mClickHandleListener = new OnClickListenerImpl();
                    }
                    clickHandleFocusListener = mClickHandleListener.setValue(clickHandle);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mMemberPageResult
                    viewmodelMemberPageResult = viewmodel.getMMemberPageResult();
                }
                // Called even when the view model is null, so the observer at field 0 moves to the
                // current LiveData or is dropped when there is none; an old LiveData then no
                // longer sets bit 0x1.
                updateLiveDataRegistration(0, viewmodelMemberPageResult);

                if (viewmodelMemberPageResult != null) {
                    // read viewmodel.mMemberPageResult.getValue()
                    viewmodelMemberPageResultGetValue = viewmodelMemberPageResult.getValue();
                }

                if (viewmodelMemberPageResultGetValue != null) {
                    // read viewmodel.mMemberPageResult.getValue().headPic
                    viewmodelMemberPageResultHeadPic = viewmodelMemberPageResultGetValue.getHeadPic();
                    // read viewmodel.mMemberPageResult.getValue().memberName
                    viewmodelMemberPageResultMemberName = viewmodelMemberPageResultGetValue.getMemberName();
                    // read viewmodel.mMemberPageResult.getValue().fansNums
                    viewmodelMemberPageResultFansNums = viewmodelMemberPageResultGetValue.getFansNums();
                    // read viewmodel.mMemberPageResult.getValue().focusNums
                    viewmodelMemberPageResultFocusNums = viewmodelMemberPageResultGetValue.getFocusNums();
                    // read viewmodel.mMemberPageResult.getValue().hasFocus
                    viewmodelMemberPageResultHasFocus = viewmodelMemberPageResultGetValue.getHasFocus();
                }

                // hasFocus is compared as a string: "2" hides the follow button, "1" gives the
                // btn_bg_add_normal background, white text and the cancel-follow label, and any
                // other value, such as "0" or null, gives the gray background, black text and the
                // add-follow label with the button visible.
                if (viewmodelMemberPageResultHasFocus != null) {
                    // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("2")
                    viewmodelMemberPageResultHasFocusEquals2 = viewmodelMemberPageResultHasFocus.equals("2");
                    // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("1")
                    viewmodelMemberPageResultHasFocusEquals1 = viewmodelMemberPageResultHasFocus.equals("1");
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelMemberPageResultHasFocusEquals2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelMemberPageResultHasFocusEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("2") ? View.GONE : View.VISIBLE
                followBtnVisibility = ((viewmodelMemberPageResultHasFocusEquals2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("1") ? @drawable/btn_bg_add_normal : @drawable/btn_gary_bg
                followBtnBackgroundRes = ((viewmodelMemberPageResultHasFocusEquals1) ? (R.drawable.btn_bg_add_normal) : (R.drawable.btn_gary_bg));
                // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("1") ? @color/white : @color/black
                followBtnTextColor = ((viewmodelMemberPageResultHasFocusEquals1) ? (getColorFromResource(followBtn, R.color.white)) : (getColorFromResource(followBtn, R.color.black)));
                // read viewmodel.mMemberPageResult.getValue().hasFocus.equals("1") ? @string/cancel_follow : @string/add_follow
                followBtnText = ((viewmodelMemberPageResultHasFocusEquals1) ? (followBtn.getResources().getString(R.string.cancel_follow)) : (followBtn.getResources().getString(R.string.add_follow)));
        }

        // Views are written only when the LiveData, the view model or a full invalidation is
        // dirty, so a handler-only change skips this block; textMineArts receives fansNums and
        // textMineFan receives focusNums.
        if ((dirtyFlags & 0xdL) != 0) {

            com.personal.forum.app.ext.DataBindingAdapter.bindImageFromUrl(this.imgMineHeader, viewmodelMemberPageResultHeadPic);
            this.followBtn.setVisibility(followBtnVisibility);
            // The background resource id is turned into a drawable through AppCompatResources with
            // the button's context on every pass of this block.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followBtn, androidx.appcompat.content.res.AppCompatResources.getDrawable(followBtn.getContext(), followBtnBackgroundRes));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtn, followBtnText);
            this.followBtn.setTextColor(followBtnTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineArts, viewmodelMemberPageResultFansNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineFan, viewmodelMemberPageResultFocusNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineHeader, viewmodelMemberPageResultMemberName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener here removes any earlier one, so a null handler leaves the button
            // with no click listener.
            this.followBtn.setOnClickListener(clickHandleFocusListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle value;
        public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.focus(arg0); 
        }
    }
}
