/*
 * Maps the fragment_gangrules views into a ten-slot array, hands five of them to the base class
 * and keeps four more privately, then clears every binding tag. setDetailResponse stores the guild
 * and sets bit 0x1. The scheduled executeBindings snapshots and clears the flags, derives each
 * text from the guild and writes the views in one step.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.personal.forum.BR;
import com.personal.forum.app.ext.DataBindingAdapter;
import com.personal.forum.data.model.bean.GuildDetailResponse;

/**
 * Shows a GuildDetailResponse. Dirty bits: 0x1 detailResponse, 0x2 full rebind. Every view is
 * found by its binding_N tag; none of them is observed, so a change only shows after
 * setDetailResponse is called again.
 */
public class FragmentGangrulesBindingImpl extends FragmentGangrulesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView gangName;
    @NonNull
    private final android.widget.TextView gangTopicNums;
    @NonNull
    private final android.widget.TextView gangMemberNums;
    @NonNull
    private final android.widget.TextView gangIntro;

    /**
     * Starts with all bits set, so work is pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentGangrulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root and the nine tagged views binding_1 to binding_9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGangrulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not view order: hasLeader is slot 5, likeBtn 8, textNotice 7 and
        // toolbarTitle 9, and the private views take slots 2, 3, 4 and 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Each tag is cleared once the view is mapped, so the binding_N strings no longer sit on
        // the views.
        this.gangHeader.setTag(null);
        this.hasLeader.setTag(null);
        this.likeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gangName = (android.widget.TextView) bindings[2];
        this.gangName.setTag(null);
        this.gangTopicNums = (android.widget.TextView) bindings[3];
        this.gangTopicNums.setTag(null);
        this.gangMemberNums = (android.widget.TextView) bindings[4];
        this.gangMemberNums.setTag(null);
        this.gangIntro = (android.widget.TextView) bindings[6];
        this.gangIntro.setTag(null);
        this.textNotice.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.detailResponse is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.detailResponse == variableId) {
            // A null value passes the cast and clears the guild; an object of another type makes
            // the cast throw.
            setDetailResponse((GuildDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailResponse(@Nullable GuildDetailResponse DetailResponse) {
        // The value is stored before the flag is raised, so the pass that follows reads the new
        // value.
        this.mDetailResponse = DetailResponse;
        synchronized(this) {
            // The bit is ORed in, so several sets before a pass merge into one rebind that shows
            // the last value.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the detailResponse property changed.
        notifyPropertyChanged(BR.detailResponse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a set that lands during this pass raises
        // a fresh bit and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass is filled from the same object.
        GuildDetailResponse detailResponse = mDetailResponse;
        java.lang.String detailResponseGuildHeadPic = null;
        java.lang.String detailResponseGuildName = null;
        java.lang.String topicNumsText = null;
        java.lang.String memberNumsText = null;
        java.lang.String leaderText = null;
        java.lang.String detailResponseIntro = null;
        java.lang.String detailResponseNotice = null;
        java.lang.String likeBtnText = null;

        // 0x3 is detailResponse or a full rebind. A null detailResponse leaves every text empty
        // and the header on its placeholder.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detailResponse != null) {
                    detailResponseGuildHeadPic = detailResponse.getGuildHeadPic();
                    detailResponseGuildName = detailResponse.getGuildName();
                    // For example, a topic count of 12 gives "话题 12" and a member count of 30
                    // gives "30人".
                    topicNumsText = ("话题 ") + (detailResponse.getTopicNums());
                    memberNumsText = (detailResponse.getMemberNums()) + ("人");
                    // An empty leader name means the guild has no leader yet, and tapping the
                    // row applies for the post.
                    leaderText = android.text.TextUtils.isEmpty(detailResponse.getLeaderName()) ? ("暂无掌门，点击申请") : (detailResponse.getLeaderName());
                    detailResponseIntro = detailResponse.getIntro();
                    detailResponseNotice = detailResponse.getNotice();
                    // hasJoin "1" shows the leave text; any other value the join text.
                    likeBtnText = ("1".equals(detailResponse.getHasJoin())) ? ("退出门派") : ("加入门派");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detailResponse the image adapter is not called, so the header keeps
            // whatever it already shows.
            if (detailResponse != null) {
                DataBindingAdapter.imageGangUrl(this.gangHeader, detailResponseGuildHeadPic);
            }
            // setText compares the new value with the current text and skips the call when nothing
            // has changed.
            TextViewBindingAdapter.setText(this.hasLeader, leaderText);
            TextViewBindingAdapter.setText(this.likeBtn, likeBtnText);
            TextViewBindingAdapter.setText(this.gangName, detailResponseGuildName);
            TextViewBindingAdapter.setText(this.gangTopicNums, topicNumsText);
            TextViewBindingAdapter.setText(this.gangMemberNums, memberNumsText);
            TextViewBindingAdapter.setText(this.gangIntro, detailResponseIntro);
            TextViewBindingAdapter.setText(this.textNotice, detailResponseNotice);
            // The title reuses the guild name, so gangName and toolbarTitle match after every
            // pass.
            TextViewBindingAdapter.setText(this.toolbarTitle, detailResponseGuildName);
        }
    }
}
