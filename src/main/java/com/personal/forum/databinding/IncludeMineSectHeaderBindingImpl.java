/*
 * Fills the section header from the view model's guild detail LiveData and wires three header
 * click targets to the click handler. Setters and LiveData changes set bits in mDirtyFlags and
 * request a rebind: 0x1 for a changed detail value, 0x2 for click, 0x4 for the view model and 0x8
 * for a full refresh. executeBindings takes and clears the bits under the lock. It rebuilds the
 * listeners when 0x2 or 0x8 is set, and it recomputes every text, background, visibility and
 * picture when 0x1, 0x4 or 0x8 is set. The LiveData is registered as observed field 0, so a new
 * value comes back through onFieldChange, sets 0x1 and triggers another pass.
 */
package com.personal.forum.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.personal.forum.BR;
import com.personal.forum.R;
import com.personal.forum.app.ext.DataBindingAdapter;
import com.personal.forum.data.model.bean.GuildDetailResponse;

public class IncludeMineSectHeaderBindingImpl extends IncludeMineSectHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no expressions and sit in fixed slots 9 and 10; the other views
        // are found through binding tags in slots 0 to 8.
        sViewsWithIds.put(R.id.header_constraintLayout, 9);
        sViewsWithIds.put(R.id.guid_top, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mClickJumpToSectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickJoinAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickJumpToMemberAndroidViewViewOnClickListener;

    // State
    private long mDirtyFlags = -1L;

    public IncludeMineSectHeaderBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, the eight tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeMineSectHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the guild detail LiveData, which executeBindings registers under id
        // 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.constraintHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectAdd.setTag(null);
        this.sectCount.setTag(null);
        this.sectId.setTag(null);
        this.sectName.setTag(null);
        this.topic.setTag(null);
        this.userName.setTag(null);
        this.userPic.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first pass applies listeners and view model values even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the listener mask 0xa and the value mask 0xd, so a full
                // refresh redoes both blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change since the last executeBindings pass has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else {
            // Ids other than click and viewmodel report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 falls only in the 0xa mask, so a new handler rewires the listeners without
            // recomputing any text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls in the 0xd mask, so a new view model makes the LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the guild detail LiveData registered in executeBindings; other ids
                // are not tracked and return false.
                return onChangeViewmodelMGuildDetailResult((MutableLiveData<GuildDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMGuildDetailResult(MutableLiveData<GuildDetailResponse> ViewmodelMGuildDetailResult, int fieldId) {
        // A LiveData change is reported as BR._all; only that case sets 0x1, and returning true
        // asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set by setters during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle click = mClick;
        MutableLiveData<GuildDetailResponse> viewmodelMGuildDetailResult = null;
        com.personal.forum.viewmodel.state.MineViewModel viewmodel = mViewmodel;
        java.lang.String sectCountWithNums = null;
        java.lang.String topicText = null;
        OnClickListenerImpl clickJumpToSectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickJumpToMemberAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickJoinAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelMGuildDetailResultHasJoin = null;
        GuildDetailResponse viewmodelMGuildDetailResultGetValue = null;
        java.lang.String sectAddText = null;
        Drawable sectAddBackground = null;
        java.lang.String viewmodelMGuildDetailResultGuildHeadPic = null;
        java.lang.String sectCountText = null;
        java.lang.String viewmodelMGuildDetailResultLeaderName = null;
        java.lang.String viewmodelMGuildDetailResultCurrIsLeader = null;
        java.lang.String viewmodelMGuildDetailResultGuildName = null;
        boolean hasJoined = false;
        boolean isLeader = false;
        int sectIdVisibility = 0;

        // 0xa is the click bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // When click is null, all three listener locals stay null, so the views lose their
                // old listeners further down.
                if (click != null) {
                    // read click::jumpToSect
                    if (this.mClickJumpToSectAndroidViewViewOnClickListener == null) {
                        this.mClickJumpToSectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Each handler method gets one listener instance, created on first use and
                    // re-targeted on later passes.
                    clickJumpToSectAndroidViewViewOnClickListener = this.mClickJumpToSectAndroidViewViewOnClickListener.setValue(click);
                    // read click::join
                    if (this.mClickJoinAndroidViewViewOnClickListener == null) {
                        this.mClickJoinAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    clickJoinAndroidViewViewOnClickListener = this.mClickJoinAndroidViewViewOnClickListener.setValue(click);
                    // read click::jumpToMember
                    if (this.mClickJumpToMemberAndroidViewViewOnClickListener == null) {
                        this.mClickJumpToMemberAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    clickJumpToMemberAndroidViewViewOnClickListener = this.mClickJumpToMemberAndroidViewViewOnClickListener.setValue(click);
                }
        }
        // 0xd combines the LiveData bit 0x1, the view model bit 0x4 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read viewmodel.mGuildDetailResult
                    viewmodelMGuildDetailResult = (viewmodel != null) ? viewmodel.getMGuildDetailResult() : null;
                    // Moves the observer to the current LiveData, dropping the previous one when
                    // the view model changed; a null view model leaves nothing observed.
                    updateLiveDataRegistration(0, viewmodelMGuildDetailResult);


                    // read viewmodel.mGuildDetailResult.getValue()
                    viewmodelMGuildDetailResultGetValue = (viewmodelMGuildDetailResult != null) ? viewmodelMGuildDetailResult.getValue() : null;


                    // read (@string/sect_count) + (viewmodel.mGuildDetailResult.Value.MemberNums)
                    sectCountWithNums = (sectCount.getContext().getString(R.string.sect_count)) + (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getMemberNums() : "");
                    // read (@string/topic + " ") + (viewmodel.mGuildDetailResult.Value.TopicNums)
                    topicText = (topic.getContext().getString(R.string.topic) + " ") + (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getTopicNums() : "");


                    // read viewmodel.mGuildDetailResult.Value.LeaderName
                    viewmodelMGuildDetailResultLeaderName = (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getLeaderName() : null);
                    // read viewmodel.mGuildDetailResult.Value.GuildHeadPic
                    viewmodelMGuildDetailResultGuildHeadPic = (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getGuildHeadPic() : null);
                    // read viewmodel.mGuildDetailResult.Value.HasJoin
                    viewmodelMGuildDetailResultHasJoin = (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getHasJoin() : null);
                    // read viewmodel.mGuildDetailResult.Value.CurrIsLeader
                    viewmodelMGuildDetailResultCurrIsLeader = (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getCurrIsLeader() : null);
                    // read viewmodel.mGuildDetailResult.Value.GuildName
                    viewmodelMGuildDetailResultGuildName = (((viewmodelMGuildDetailResultGetValue) != null) ? viewmodelMGuildDetailResultGetValue.getGuildName() : null);


                    // read (@string/sect_count) + (viewmodel.mGuildDetailResult.Value.MemberNums) + (@string/member)
                    sectCountText = sectCountWithNums + (sectCount.getContext().getString(R.string.member));
                // With no detail value loaded, the numbers become empty strings, so the count text
                // is just the sect_count and member strings joined and the topic text ends in a
                // space; with TopicNums 7 it is the topic string, a space, then 7.
                if((dirtyFlags & 0xdL) != 0) {
                    // Only the exact string "1" counts as joined; null, "0" or any other value
                    // leaves hasJoined false.
                    if(viewmodelMGuildDetailResultHasJoin != null) {
                        // read viewmodel.mGuildDetailResult.Value.HasJoin.equals("1")
                        hasJoined = (viewmodelMGuildDetailResultHasJoin).equals("1");
                    }
                    else {
                        hasJoined = false;
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(hasJoined) {
                                // These branch bits go only into the local copy, after mDirtyFlags
                                // was cleared, so they do not carry over to later passes.
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Leader status follows the same rule: only a CurrIsLeader equal to "1" makes
                    // isLeader true.
                    if(viewmodelMGuildDetailResultCurrIsLeader != null) {
                        // read viewmodel.mGuildDetailResult.Value.CurrIsLeader.equals("1")
                        isLeader = (viewmodelMGuildDetailResultCurrIsLeader).equals("1");
                    }
                    else {
                        isLeader = false;
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(isLeader) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read AppCompatResources.getDrawable(SectAdd.context, hasJoined ? R.drawable.btn_bg_add_normal : R.drawable.btn_gary_bg)
                    sectAddBackground = AppCompatResources.getDrawable(sectAdd.getContext(), hasJoined ? R.drawable.btn_bg_add_normal : R.drawable.btn_gary_bg);


                    // read hasJoined ? @string/hasjoin : @string/add_sect
                    sectAddText = hasJoined ? sectAdd.getContext().getString(R.string.hasjoin) : sectAdd.getContext().getString(R.string.add_sect);
                    // The sectId view is shown only for a leader.
                    sectIdVisibility = isLeader ? View.VISIBLE : View.GONE;
                }
        }
        // Example: after setClick(h) only 0x2 is set, so this block runs and the value block below
        // is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            // Tapping the header calls jumpToSect, the add text calls join and the member count
            // calls jumpToMember, each with the tapped view.
            this.constraintHead.setOnClickListener(clickJumpToSectAndroidViewViewOnClickListener);
            this.sectAdd.setOnClickListener(clickJoinAndroidViewViewOnClickListener);
            this.sectCount.setOnClickListener(clickJumpToMemberAndroidViewViewOnClickListener);
        }
        // Example: HasJoin "1" and CurrIsLeader "0" give the btn_bg_add_normal background, the
        // hasjoin text and a sectId set to GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.sectAdd, sectAddBackground);
            TextViewBindingAdapter.setText(this.sectAdd, sectAddText);
            TextViewBindingAdapter.setText(this.sectCount, sectCountText);
            this.sectId.setVisibility(sectIdVisibility);
            TextViewBindingAdapter.setText(this.sectName, viewmodelMGuildDetailResultLeaderName);
            TextViewBindingAdapter.setText(this.topic, topicText);
            TextViewBindingAdapter.setText(this.userName, viewmodelMGuildDetailResultGuildName);
            // The picture URL goes to the app's image adapter and is null while no detail value is
            // loaded.
            DataBindingAdapter.imageGangUrl(this.userPic, viewmodelMGuildDetailResultGuildHeadPic);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value;
        public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value) {
            this.value = value;
            // A null target yields no listener, so the view is left without one rather than with
            // one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a non-null target, which holds because the binding attaches only listeners
            // that setValue returned.
            this.value.jumpToSect(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value;
        public OnClickListenerImpl1 setValue(com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same rule as the jumpToSect listener: it is attached only with a non-null handler,
            // and it forwards the tap to join.
            this.value.join(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value;
        public OnClickListenerImpl2 setValue(com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the member count only when the handler is non-null; it forwards the tap
            // to jumpToMember.
            this.value.jumpToMember(arg0); 
        }
    }
}
