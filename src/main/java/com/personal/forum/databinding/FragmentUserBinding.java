/*
 * Declares typed handles for the views of the fragment_user layout and two bindable variables, and
 * leaves the variable setters to a concrete subclass. The subclass passes each view to the
 * protected constructor, which stores it in a final public field so callers reach views without
 * findViewById. The getters only read the protected fields mClickHandle and mViewmodel, so they
 * return null until something writes those fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_user, and the
 * short overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

/**
 * Binding for fragment_user, a member's page: header, name, counts and the follow button.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imgMineHeader;

    @NonNull
    public final ImageView imgMineMan;

    @NonNull
    public final ImageView imgMineWoman;

    @NonNull
    public final LinearLayout linearMineArts;

    @NonNull
    public final LinearLayout linearMineAttention;

    @NonNull
    public final LinearLayout linearMineFan;

    @NonNull
    public final LinearLayout linearMinePost;

    @NonNull
    public final TextView textMineArts;

    @NonNull
    public final TextView textMineAttention;

    @NonNull
    public final TextView textMineFan;

    @NonNull
    public final TextView textMineHeader;

    @NonNull
    public final TextView textMinePost;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    /**
     * Backing field for getClickHandle; it is protected so the subclass's setClickHandle can store
     * into it, and it stays null until then.
     */
    @Bindable
    protected com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle mClickHandle;

    /**
     * Backing field for getViewmodel, written only by the subclass's setViewmodel; it stays null
     * until that setter runs.
     */
    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mViewmodel;

    /**
     * The subclass passes the views in this order, each cast from its slot of the bindings array.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , ImageView imgMineHeader
        , ImageView imgMineMan
        , ImageView imgMineWoman
        , LinearLayout linearMineArts
        , LinearLayout linearMineAttention
        , LinearLayout linearMineFan
        , LinearLayout linearMinePost
        , TextView textMineArts
        , TextView textMineAttention
        , TextView textMineFan
        , TextView textMineHeader
        , TextView textMinePost
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView7
        ) {
        // The root view and the observed local field count go to ViewDataBinding before any view
        // is stored, so its listener slots are sized from that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so the subclass's super call must pass
        // views in this exact order; swapping two views of the same type would still compile but
        // bind the wrong one.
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
        this.textMineFan = textMineFan;
        this.textMineHeader = textMineHeader;
        this.textMinePost = textMinePost;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
    }

    /**
     * getClickHandle returns only what an implementation of this method stores in mClickHandle.
     */
    public abstract void setClickHandle(@Nullable com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle clickHandle);

    @Nullable
    public com.personal.forum.ui.fragment.mine.MineUserFragment.ClickHandle getClickHandle() {
        return mClickHandle;
    }

    /**
     * As with setClickHandle, getViewmodel reflects this call only if the implementation writes
     * mViewmodel.
     */
    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel viewmodel);

    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root; if false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_user through inflateInternal with the given component and
        // types the result as this class.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the view comes back detached and its root layout_
        // attributes get no parent params; the caller must add it to a view group.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }
    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built, so the cast holds only when view is the
        // root of a fragment_user layout.
        return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
    }
}
