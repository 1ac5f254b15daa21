/*
 * Binds the profile screen's scroll view and its child views to four variables: a click handler, a
 * view model holding member data as live data, a version string and a cache-size string. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits and refreshes only the view groups whose bits are set. Click
 * listeners are small cached objects that wrap the current click handler and forward each click to
 * one of its methods. Changes inside the member live data arrive through onFieldChange and set
 * their own dirty bit, which brings the member fields back through the same path.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.BR;
import com.personal.forum.R;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 26 through 33 of the bindings array, so mapBindings can find
     * views that carry no binding tag; the static block fills it once per class load.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_mine_header, 26);
        sViewsWithIds.put(R.id.guideline1, 27);
        sViewsWithIds.put(R.id.guideline2, 28);
        sViewsWithIds.put(R.id.guideline3, 29);
        sViewsWithIds.put(R.id.textView3, 30);
        sViewsWithIds.put(R.id.textView4, 31);
        sViewsWithIds.put(R.id.textView5, 32);
        sViewsWithIds.put(R.id.textView7, 33);
    }
    // views
    @NonNull
    private final StickyNestedScrollView boundScrollView;
    @NonNull
    private final android.widget.ImageView imgMineHead;
    @NonNull
    private final android.widget.TextView textMineLoginOut;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl13 loginOutClickListener;
    @Nullable
    private OnClickListenerImpl12 collectionClickListener;
    @Nullable
    private OnClickListenerImpl11 cacheClickListener;
    @Nullable
    private OnClickListenerImpl10 opinionClickListener;
    @Nullable
    private OnClickListenerImpl8 mineClickListener;
    @Nullable
    private OnClickListenerImpl9 attentionClickListener;
    @Nullable
    private OnClickListenerImpl4 checkUpgradeClickListener;
    @Nullable
    private OnClickListenerImpl5 creatClickListener;
    @Nullable
    private OnClickListenerImpl3 accountClickListener;
    @Nullable
    private OnClickListenerImpl6 postClickListener;
    @Nullable
    private OnClickListenerImpl2 starClickListener;
    @Nullable
    private OnClickListenerImpl fanClickListener;
    @Nullable
    private OnClickListenerImpl7 artsClickListener;
    @Nullable
    private OnClickListenerImpl1 aboutClickListener;
    /**
     * Bit meanings: 0x1 member live data value changed, 0x2 clickHandle, 0x4 mineResult, 0x8
     * versionName, 0x10 cacheData, 0x20 full refresh. Starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x20 before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 is the size of the bindings array, one slot for each index from 0 to 33; the
        // indices below and in sViewsWithIds must stay inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot 0 that
        // executeBindings registers for the member live data. The order of these casts must match
        // the parameter order of the parent constructor, since each slot index picks a specific
        // view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other uses once binding is set up.
        this.constraintMineAbout.setTag(null);
        this.constraintMineAccount.setTag(null);
        this.constraintMineCache.setTag(null);
        this.constraintMineCollection.setTag(null);
        this.constraintMineCreate.setTag(null);
        this.constraintMineInfo.setTag(null);
        this.constraintMineMine.setTag(null);
        this.constraintMineOpinion.setTag(null);
        this.constraintMineStar.setTag(null);
        this.imgMineMan.setTag(null);
        this.imgMineWoman.setTag(null);
        this.linearMineArts.setTag(null);
        this.linearMineAttention.setTag(null);
        this.linearMineFan.setTag(null);
        this.linearMinePost.setTag(null);
        // These three views are kept in this class rather than in the parent, because only
        // executeBindings here sets listeners or images on them.
        this.boundScrollView = (StickyNestedScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        this.imgMineHead = (android.widget.ImageView) bindings[1];
        this.imgMineHead.setTag(null);
        this.textMineLoginOut = (android.widget.TextView) bindings[25];
        this.textMineLoginOut.setTag(null);
        this.textMineArts.setTag(null);
        this.textMineAttention.setTag(null);
        this.textMineCache.setTag(null);
        this.textMineFan.setTag(null);
        this.textMineHeader.setTag(null);
        this.textMineInfo.setTag(null);
        this.textMinePhone.setTag(null);
        this.textMinePost.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every mask tested in
                // executeBindings (0x22, 0x25, 0x28, 0x30) includes it.
                mDirtyFlags = 0x20L;
        }
        // Only schedules the work; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by the constructor, means views are not yet up
            // to date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id changes nothing and returns false, so callers can tell the layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.clickHandle == variableId) {
            setClickHandle((com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle) variable);
        }
        else if (BR.mineResult == variableId) {
            setMineResult((com.personal.forum.viewmodel.state.MineViewModel) variable);
        }
        else if (BR.versionName == variableId) {
            setVersionName((java.lang.String) variable);
        }
        else if (BR.cacheData == variableId) {
            setCacheData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters follows the same order: store the field, OR in its bit under the
     * lock, announce the property, then request a rebind. The bit must be set before
     * requestRebind, or the scheduled pass could find no bit for this variable and skip it. Here
     * the bit is 0x2, which drives the listener block.
     */
    @Override
    public void setClickHandle(@Nullable com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle ClickHandle) {
        this.mClickHandle = ClickHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandle);
        super.requestRebind();
    }
    /**
     * Uses bit 0x4, which falls under mask 0x25, so a new view model refreshes all member fields
     * and re-registers the live data observer.
     */
    @Override
    public void setMineResult(@Nullable com.personal.forum.viewmodel.state.MineViewModel MineResult) {
        this.mMineResult = MineResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mineResult);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8; only the textMineInfo text checks it, through mask 0x28.
     */
    @Override
    public void setVersionName(@Nullable java.lang.String VersionName) {
        this.mVersionName = VersionName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.versionName);
        super.requestRebind();
    }
    /**
     * Uses bit 0x10, read only through mask 0x30. For example, setCacheData alone leaves 0x10, so
     * only textMineCache is updated.
     */
    @Override
    public void setCacheData(@Nullable java.lang.String CacheData) {
        this.mCacheData = CacheData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cacheData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the member live data registered in executeBindings; any other slot returns
        // false, which means nothing needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMineResultMyMemberResult((androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MyMemberResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; bit 0x1 is part of mask 0x25, so
     * only the member-driven views refresh.
     */
    private boolean onChangeMineResultMyMemberResult(androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MyMemberResponse> MineResultMyMemberResult, int fieldId) {
        // BR._all means the whole live data value changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It snapshots the bits and the four variables, computes
     * listeners and member-derived values only for the groups whose mask matches, then writes to
     * views. For example, with only 0x8 set, 0x8 & 0x22, 0x8 & 0x25 and 0x8 & 0x30 are all zero,
     * so only the version text is set. With 0x20 set, every group runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the same lock the setters use, so a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle clickHandle = mClickHandle;
        com.personal.forum.viewmodel.state.MineViewModel mineResult = mMineResult;
        java.lang.String versionName = mVersionName;
        java.lang.String cacheData = mCacheData;
        OnClickListenerImpl clickHandleFanListener = null;
        OnClickListenerImpl1 clickHandleAboutListener = null;
        OnClickListenerImpl2 clickHandleStarListener = null;
        OnClickListenerImpl3 clickHandleAccountListener = null;
        OnClickListenerImpl4 clickHandleCheckUpgradeListener = null;
        OnClickListenerImpl5 clickHandleCreatListener = null;
        OnClickListenerImpl6 clickHandlePostListener = null;
        OnClickListenerImpl7 clickHandleArtsListener = null;
        OnClickListenerImpl8 clickHandleMineListener = null;
        OnClickListenerImpl9 clickHandleAttentionListener = null;
        OnClickListenerImpl10 clickHandleOpinionListener = null;
        OnClickListenerImpl11 clickHandleCacheListener = null;
        OnClickListenerImpl12 clickHandleCollectionListener = null;
        OnClickListenerImpl13 clickHandleLoginOutListener = null;
        androidx.lifecycle.MutableLiveData<com.personal.forum.data.model.bean.MyMemberResponse> mineResultMyMemberResult = null;
        com.personal.forum.data.model.bean.MyMemberResponse mineResultMyMemberResultGetValue = null;
        java.lang.String mineResultMyMemberResultGetMemberCode = null;
        java.lang.String mineResultMyMemberResultGetHeadPic = null;
        java.lang.String mineResultMyMemberResultGetFansNums = null;
        java.lang.String mineResultMyMemberResultGetFocusNums = null;
        java.lang.String mineResultMyMemberResultGetSex = null;
        java.lang.String mineResultMyMemberResultGetTopicNums = null;
        java.lang.String mineResultMyMemberResultGetGuildNums = null;
        java.lang.String mineResultMyMemberResultGetRegPhone = null;
        boolean mineResultMyMemberResultGetSexEquals1 = false;
        boolean mineResultMyMemberResultGetSexEquals0 = false;
        int mineResultMyMemberResultGetSexEquals1ViewVisibleViewGone = 0;
        int mineResultMyMemberResultGetSexEquals0ViewVisibleViewGone = 0;

        // Runs when clickHandle changed (0x2) or on a full refresh (0x20).
        if ((dirtyFlags & 0x22L) != 0) {

                // With a null handler, every listener local stays null and the later
                // setOnClickListener calls clear the old listeners. Otherwise each cached wrapper
                // is created on first use and then rebound to the current handler, so no new
                // objects are made on later passes.
                if (clickHandle != null) {
                    // read clickHandle::fan
                    clickHandleFanListener = (((fanClickListener == null) ? (fanClickListener = new OnClickListenerImpl()) : fanClickListener).setValue(clickHandle));
                    // read clickHandle::about
                    clickHandleAboutListener = (((aboutClickListener == null) ? (aboutClickListener = new OnClickListenerImpl1()) : aboutClickListener).setValue(clickHandle));
                    // read clickHandle::star
                    clickHandleStarListener = (((starClickListener == null) ? (starClickListener = new OnClickListenerImpl2()) : starClickListener).setValue(clickHandle));
                    // read clickHandle::account
                    clickHandleAccountListener = (((accountClickListener == null) ? (accountClickListener = new OnClickListenerImpl3()) : accountClickListener).setValue(clickHandle));
                    // read clickHandle::checkUpgrade
                    clickHandleCheckUpgradeListener = (((checkUpgradeClickListener == null) ? (checkUpgradeClickListener = new OnClickListenerImpl4()) : checkUpgradeClickListener).setValue(clickHandle));
                    // read clickHandle::creat
                    clickHandleCreatListener = (((creatClickListener == null) ? (creatClickListener = new OnClickListenerImpl5()) : creatClickListener).setValue(clickHandle));
                    // read clickHandle::post
                    clickHandlePostListener = (((postClickListener == null) ? (postClickListener = new OnClickListenerImpl6()) : postClickListener).setValue(clickHandle));
                    // read clickHandle::arts
                    clickHandleArtsListener = (((artsClickListener == null) ? (artsClickListener = new OnClickListenerImpl7()) : artsClickListener).setValue(clickHandle));
                    // read clickHandle::mine
                    clickHandleMineListener = (((mineClickListener == null) ? (mineClickListener = new OnClickListenerImpl8()) : mineClickListener).setValue(clickHandle));
                    // read clickHandle::attention
                    clickHandleAttentionListener = (((attentionClickListener == null) ? (attentionClickListener = new OnClickListenerImpl9()) : attentionClickListener).setValue(clickHandle));
                    // read clickHandle::opinion
                    clickHandleOpinionListener = (((opinionClickListener == null) ? (opinionClickListener = new OnClickListenerImpl10()) : opinionClickListener).setValue(clickHandle));
                    // read clickHandle::cache
                    clickHandleCacheListener = (((cacheClickListener == null) ? (cacheClickListener = new OnClickListenerImpl11()) : cacheClickListener).setValue(clickHandle));
                    // read clickHandle::collection
                    clickHandleCollectionListener = (((collectionClickListener == null) ? (collectionClickListener = new OnClickListenerImpl12()) : collectionClickListener).setValue(clickHandle));
                    // read clickHandle::loginOut
                    clickHandleLoginOutListener = (((loginOutClickListener == null) ? (loginOutClickListener = new OnClickListenerImpl13()) : loginOutClickListener).setValue(clickHandle));
                }
        }
        // Runs when the view model changed (0x4), its live data value changed (0x1), or on a full
        // refresh (0x20). Any null link in view model, live data or value leaves the derived
        // strings null.
        if ((dirtyFlags & 0x25L) != 0) {

                if (mineResult != null) {
                    // read mineResult.myMemberResult
                    mineResultMyMemberResult = mineResult.getMyMemberResult();
                }
                // Registers the live data, even when it is null, in slot 0 so its later value
                // changes reach onFieldChange with local id 0. Passing the current object each
                // pass keeps the observer on whichever live data the present view model holds.
                updateLiveDataRegistration(0, mineResultMyMemberResult);


                if (mineResultMyMemberResult != null) {
                    // read mineResult.myMemberResult.value
                    mineResultMyMemberResultGetValue = mineResultMyMemberResult.getValue();
                }


                // When there is no member value yet, all eight fields stay null and the text views
                // below receive null.
                if (mineResultMyMemberResultGetValue != null) {
                    // read mineResult.myMemberResult.value.memberCode
                    mineResultMyMemberResultGetMemberCode = mineResultMyMemberResultGetValue.getMemberCode();
                    // read mineResult.myMemberResult.value.headPic
                    mineResultMyMemberResultGetHeadPic = mineResultMyMemberResultGetValue.getHeadPic();
                    // read mineResult.myMemberResult.value.fansNums
                    mineResultMyMemberResultGetFansNums = mineResultMyMemberResultGetValue.getFansNums();
                    // read mineResult.myMemberResult.value.focusNums
                    mineResultMyMemberResultGetFocusNums = mineResultMyMemberResultGetValue.getFocusNums();
                    // read mineResult.myMemberResult.value.sex
                    mineResultMyMemberResultGetSex = mineResultMyMemberResultGetValue.getSex();
                    // read mineResult.myMemberResult.value.topicNums
                    mineResultMyMemberResultGetTopicNums = mineResultMyMemberResultGetValue.getTopicNums();
                    // read mineResult.myMemberResult.value.guildNums
                    mineResultMyMemberResultGetGuildNums = mineResultMyMemberResultGetValue.getGuildNums();
                    // read mineResult.myMemberResult.value.regPhone
                    mineResultMyMemberResultGetRegPhone = mineResultMyMemberResultGetValue.getRegPhone();
                }


                // read "藏友号：" + mineResult.myMemberResult.value.memberCode
                mineResultMyMemberResultGetMemberCode = ("藏友号："
                        + mineResultMyMemberResultGetMemberCode);
                // A null sex leaves both flags false, so both gender icons end up hidden.
                if (mineResultMyMemberResultGetSex != null) {
                    // read mineResult.myMemberResult.value.sex.equals("1")
                    mineResultMyMemberResultGetSexEquals1 = mineResultMyMemberResultGetSex.equals("1");
                    // read mineResult.myMemberResult.value.sex.equals("0")
                    mineResultMyMemberResultGetSexEquals0 = mineResultMyMemberResultGetSex.equals("0");
                }
            // These bits mark, in the local copy only, which branch each sex test took;
            // mDirtyFlags itself is not changed here.
            if ((dirtyFlags & 0x25L) != 0) {
                if (mineResultMyMemberResultGetSexEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (mineResultMyMemberResultGetSexEquals0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read mineResult.myMemberResult.value.sex.equals("0") ? View.VISIBLE : View.GONE
                mineResultMyMemberResultGetSexEquals0ViewVisibleViewGone = ((mineResultMyMemberResultGetSexEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mineResult.myMemberResult.value.sex.equals("1") ? View.VISIBLE : View.GONE
                mineResultMyMemberResultGetSexEquals1ViewVisibleViewGone = ((mineResultMyMemberResultGetSexEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null listener here removes any earlier one, which is how clearing the handler detaches
        // clicks.
        if ((dirtyFlags & 0x22L) != 0) {

            this.constraintMineAbout.setOnClickListener(clickHandleAboutListener);
            this.constraintMineAccount.setOnClickListener(clickHandleAccountListener);
            this.constraintMineCache.setOnClickListener(clickHandleCacheListener);
            this.constraintMineCollection.setOnClickListener(clickHandleCollectionListener);
            this.constraintMineCreate.setOnClickListener(clickHandleCreatListener);
            // The info row gets the checkUpgrade listener, not one named after the row.
            this.constraintMineInfo.setOnClickListener(clickHandleCheckUpgradeListener);
            this.constraintMineMine.setOnClickListener(clickHandleMineListener);
            this.constraintMineOpinion.setOnClickListener(clickHandleOpinionListener);
            this.constraintMineStar.setOnClickListener(clickHandleStarListener);
            this.linearMineArts.setOnClickListener(clickHandleArtsListener);
            this.linearMineAttention.setOnClickListener(clickHandleAttentionListener);
            this.linearMineFan.setOnClickListener(clickHandleFanListener);
            this.linearMinePost.setOnClickListener(clickHandlePostListener);
            // The head image shares the same mine listener as constraintMineMine, so both views
            // open the same action.
            this.imgMineHead.setOnClickListener(clickHandleMineListener);
            this.textMineLoginOut.setOnClickListener(clickHandleLoginOutListener);
        }
        // Visibility example: sex "1" makes imgMineMan VISIBLE and imgMineWoman GONE, "0" does the
        // reverse, and any other value or null hides both.
        if ((dirtyFlags & 0x25L) != 0) {

            this.imgMineMan.setVisibility(mineResultMyMemberResultGetSexEquals1ViewVisibleViewGone);
            this.imgMineWoman.setVisibility(mineResultMyMemberResultGetSexEquals0ViewVisibleViewGone);
            // Loads the head picture through an app-level adapter using the URL string, which may
            // be null when no member value is present.
            com.personal.forum.app.ext.DataBindingAdapter.imageUrlRect(this.imgMineHead, mineResultMyMemberResultGetHeadPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineArts, mineResultMyMemberResultGetGuildNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineAttention, mineResultMyMemberResultGetFocusNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineFan, mineResultMyMemberResultGetFansNums);
            // Shows a fixed label prefix joined to the member code, computed earlier in the member
            // block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineHeader, mineResultMyMemberResultGetMemberCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMinePhone, mineResultMyMemberResultGetRegPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMinePost, mineResultMyMemberResultGetTopicNums);
        }
        // Runs when cacheData changed (0x10) or on a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineCache, cacheData);
        }
        // Runs when versionName changed (0x8) or on a full refresh (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMineInfo, versionName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        /**
         * Holds the handler that clicks are forwarded to; it is replaced on each rebind through
         * setValue.
         */
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             // Forwards to collection; reached only when setValue was given a non-null handler,
             // since otherwise no listener is attached.
             value.collection(arg0);
        }

        /**
         * Returns this only for a non-null handler. For null it returns null, so the caller
         * attaches no listener instead of one that would call through a null reference.
         */
        public OnClickListenerImpl12 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to loginOut and is attached only to textMineLoginOut.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        /**
         * Set through setValue on each rebind that finds the handler changed or needs a full
         * refresh.
         */
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             // Passes the clicked view through unchanged to the handler.
             value.loginOut(arg0);
        }

        public OnClickListenerImpl13 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to arts and is attached to linearMineArts; setValue returns null for a null
     * handler, as in the other wrappers.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.arts(arg0);
        }

        public OnClickListenerImpl7 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to checkUpgrade and is attached to constraintMineInfo.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.checkUpgrade(arg0);
        }

        public OnClickListenerImpl4 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to opinion and is attached to constraintMineOpinion.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.opinion(arg0);
        }

        public OnClickListenerImpl10 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to account and is attached to constraintMineAccount.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.account(arg0);
        }

        public OnClickListenerImpl3 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to attention and is attached to linearMineAttention.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.attention(arg0);
        }

        public OnClickListenerImpl9 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to about and is attached to constraintMineAbout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.about(arg0);
        }

        public OnClickListenerImpl1 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to cache and is attached to constraintMineCache.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.cache(arg0);
        }

        public OnClickListenerImpl11 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to fan and is attached to linearMineFan.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.fan(arg0);
        }

        public OnClickListenerImpl setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to mine; one instance serves two views, constraintMineMine and imgMineHead,
     * so rebinding it changes both at once.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.mine(arg0);
        }

        public OnClickListenerImpl8 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to star and is attached to constraintMineStar.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.star(arg0);
        }

        public OnClickListenerImpl2 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to creat and is attached to constraintMineCreate.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.creat(arg0);
        }

        public OnClickListenerImpl5 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to post and is attached to linearMinePost.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value;
        @Override
        public void onClick(android.view.View arg0) {
             value.post(arg0);
        }

        public OnClickListenerImpl6 setValue(com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
