/*
 * Declares the binding API for the fragment_mine layout: one final field per bound view, four
 * bindable variables, and static factories that inflate the layout or bind a view already
 * inflated. The constructor receives the views already found and only stores them. Variables live
 * in protected fields that the getters read, while the setters are abstract, so storing a value
 * and scheduling a rebind happen in a subclass. Every inflate and bind path uses
 * R.layout.fragment_mine and casts the binding the library creates for it to this type.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding, which supplies rebind scheduling, lifecycle-aware observation and
 * contained bindings.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * The nine ConstraintLayout rows and the views below are assigned once in the constructor and
     * are public, so callers use them directly instead of through variables.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineAbout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineAccount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineCache;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineCollection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineCreate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineMine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineOpinion;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMineStar;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final android.widget.FrameLayout imgMineHeader;
    @NonNull
    public final android.widget.ImageView imgMineMan;
    @NonNull
    public final android.widget.ImageView imgMineWoman;
    @NonNull
    public final android.widget.LinearLayout linearMineArts;
    @NonNull
    public final android.widget.LinearLayout linearMineAttention;
    @NonNull
    public final android.widget.LinearLayout linearMineFan;
    @NonNull
    public final android.widget.LinearLayout linearMinePost;
    @NonNull
    public final android.widget.TextView textMineArts;
    @NonNull
    public final android.widget.TextView textMineAttention;
    @NonNull
    public final android.widget.TextView textMineCache;
    @NonNull
    public final android.widget.TextView textMineFan;
    @NonNull
    public final android.widget.TextView textMineHeader;
    @NonNull
    public final android.widget.TextView textMineInfo;
    @NonNull
    public final android.widget.TextView textMinePhone;
    @NonNull
    public final android.widget.TextView textMinePost;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView7;
    @Bindable
    protected String mCacheData;
    @Bindable
    protected String mVersionName;
    /**
     * Despite its name, mMineResult holds the MineViewModel itself.
     */
    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mMineResult;
    /**
     * Click handler for this layout; may be null.
     */
    @Bindable
    protected com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle mClickHandle;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass tracks; the
     * views are matched by position only, so callers must pass them in this parameter order.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineAbout,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineAccount,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineCache,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineCollection,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineCreate,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineInfo,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineMine,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineOpinion,
        androidx.constraintlayout.widget.ConstraintLayout constraintMineStar,
        androidx.constraintlayout.widget.Guideline guideline1,
        androidx.constraintlayout.widget.Guideline guideline2,
        androidx.constraintlayout.widget.Guideline guideline3,
        android.widget.FrameLayout imgMineHeader,
        android.widget.ImageView imgMineMan,
        android.widget.ImageView imgMineWoman,
        android.widget.LinearLayout linearMineArts,
        android.widget.LinearLayout linearMineAttention,
        android.widget.LinearLayout linearMineFan,
        android.widget.LinearLayout linearMinePost,
        android.widget.TextView textMineArts,
        android.widget.TextView textMineAttention,
        android.widget.TextView textMineCache,
        android.widget.TextView textMineFan,
        android.widget.TextView textMineHeader,
        android.widget.TextView textMineInfo,
        android.widget.TextView textMinePhone,
        android.widget.TextView textMinePost,
        android.widget.TextView textView3,
        android.widget.TextView textView4,
        android.widget.TextView textView5,
        android.widget.TextView textView7
    ) {
        // The base constructor has to run before any field is assigned; each field then keeps the
        // reference it was given.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintMineAbout = constraintMineAbout;
        this.constraintMineAccount = constraintMineAccount;
        this.constraintMineCache = constraintMineCache;
        this.constraintMineCollection = constraintMineCollection;
        this.constraintMineCreate = constraintMineCreate;
        this.constraintMineInfo = constraintMineInfo;
        this.constraintMineMine = constraintMineMine;
        this.constraintMineOpinion = constraintMineOpinion;
        this.constraintMineStar = constraintMineStar;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imgMineHeader = imgMineHeader;
        this.imgMineMan = imgMineMan;
        this.imgMineWoman = imgMineWoman;
        this.linearMineArts = linearMineArts;
        this.linearMineAttention = linearMineAttention;
        this.linearMineFan = linearMineFan;
        this.linearMinePost = linearMinePost;
        this.textMineArts = textMineArts;
        this.textMineAttention = textMineAttention;
        this.textMineCache = textMineCache;
        this.textMineFan = textMineFan;
        this.textMineHeader = textMineHeader;
        this.textMineInfo = textMineInfo;
        this.textMinePhone = textMinePhone;
        this.textMinePost = textMinePost;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
    }

    /**
     * Abstract, so the store and any rebind happen in a subclass; getCacheData returns mCacheData
     * as last written, null until then.
     */
    public abstract void setCacheData(@Nullable String CacheData);
    @Nullable
    public String getCacheData() {
        return mCacheData;
    }

    /**
     * Same pattern for the version name: getVersionName returns mVersionName, null until set.
     */
    public abstract void setVersionName(@Nullable String VersionName);
    @Nullable
    public String getVersionName() {
        return mVersionName;
    }

    /**
     * Getter and setter pair for the view model held in mMineResult.
     */
    public abstract void setMineResult(@Nullable com.personal.forum.viewmodel.state.MineViewModel MineResult);
    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getMineResult() {
        return mMineResult;
    }

    public abstract void setClickHandle(@Nullable com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle ClickHandle);
    @Nullable
    public com.personal.forum.ui.fragment.mine.MineFragment.ClickHandle getClickHandle() {
        return mClickHandle;
    }

    /**
     * Uses the default component; attachToRoot works as in LayoutInflater, so with true the
     * inflated tree is added to root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.fragment_mine with the given component and returns its
     * binding typed as FragmentMineBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine, root, attachToRoot, component);
    }
    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is not attached and its XML layout params
        // are not applied by a container.
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine, null, false, component);
    }
    /**
     * For a view already inflated from fragment_mine; binds it using the default component.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding for fragment_mine before the cast.
        return (FragmentMineBinding)bind(component, view, com.personal.forum.R.layout.fragment_mine);
    }
}
