/*
 * Abstract binding type for fragment_mine_bind that exposes three views found by id (two step
 * containers and the SMS button) and two bindable variables, a MineBindFragment.ProxyClick and a
 * MineViewModel. The setters are abstract, so storing the variables and whatever that triggers
 * belongs to the concrete binding; the getters here only return the stored fields. The inflate and
 * bind overloads route to ViewDataBinding with the fragment_mine_bind layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

/**
 * Binding for fragment_mine_bind: step 1 (the included include_mine_check) and step 2 (new phone
 * and SMS code) of changing the bound phone number.
 */
public abstract class FragmentMineBindBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearStep1;

    @NonNull
    public final LinearLayout linearStep2;

    @NonNull
    public final TextView smsBtn;

    /**
     * Click target for the layout's expressions; null until setClick stores a value.
     */
    @Bindable
    protected com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick mClick;

    /**
     * State source for the layout's expressions; null until setViewmodel stores a value.
     */
    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mViewmodel;

    /**
     * The views arrive already located and are kept in final fields, so they cannot be swapped
     * after construction.
     */
    protected FragmentMineBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearStep1
        , LinearLayout linearStep2
        , TextView smsBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearStep1 = linearStep1;
        this.linearStep2 = linearStep2;
        this.smsBtn = smsBtn;
    }

    /**
     * Each concrete binding decides what storing the value triggers; getClick reads whatever this
     * setter put in mClick.
     */
    public abstract void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick click);

    @Nullable
    public com.personal.forum.ui.fragment.mine.MineBindFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel viewmodel);

    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentMineBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false uses root, if any, only for
        // layout parameters.
        return ViewDataBinding.<FragmentMineBindBinding>inflateInternal(inflater, R.layout.fragment_mine_bind, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<FragmentMineBindBinding>inflateInternal(inflater, R.layout.fragment_mine_bind, null, false, component);
    }
    @NonNull
    public static FragmentMineBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBindBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_mine_bind; the cast fails for a binding of
        // another layout.
        return (FragmentMineBindBinding)bind(component, view, R.layout.fragment_mine_bind);
    }
}
