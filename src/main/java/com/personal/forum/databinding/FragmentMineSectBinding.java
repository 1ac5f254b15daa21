/*
 * Declares the binding for the fragment_mine_sect layout: seven view fields and two bindable
 * variables, a click handler and a MineViewModel. One of the view fields is an included header
 * layout exposed as its own binding. Static factories inflate the layout or bind an existing view
 * and return this type, and the concrete subclass implements setClick and setViewmodel.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

public abstract class FragmentMineSectBinding extends ViewDataBinding {
    /**
     * Handler object from MineSectFragment; it stays null until setClick is called, and getClick
     * returns it.
     */
    @Bindable
    protected com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle mClick;

    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mViewmodel;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * Binding of the included header layout rather than a plain View, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final com.personal.forum.databinding.IncludeMineSectHeaderBinding includeSectHeader;

    @NonNull
    public final android.widget.ImageButton issueBtn;

    @NonNull
    public final android.widget.LinearLayout linearLayoutLabel;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Takes the header binding already created for the include, alongside the plain views.
     */
    protected FragmentMineSectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.personal.forum.databinding.IncludeMineSectHeaderBinding includeSectHeader
        , android.widget.ImageButton issueBtn
        , android.widget.LinearLayout linearLayoutLabel
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includeSectHeader = includeSectHeader;
        // Makes this binding the container of the header binding, so rebind requests from the
        // header are routed through this one.
        setContainedBinding(this.includeSectHeader);
        this.issueBtn = issueBtn;
        this.linearLayoutLabel = linearLayoutLabel;
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }
    @Nullable
    public com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle getClick() {
        return mClick;
    }
    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Inflates with the default DataBindingComponent; attachToRoot decides whether the inflated
     * tree is added to root.
     */
    @NonNull
    public static FragmentMineSectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineSectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineSectBinding>inflateInternal(inflater, R.layout.fragment_mine_sect, root, attachToRoot, component);
    }
    /**
     * No parent and no attach, so the caller places the returned root view.
     */
    @NonNull
    public static FragmentMineSectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineSectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineSectBinding>inflateInternal(inflater, R.layout.fragment_mine_sect, null, false, component);
    }
    /**
     * Binds an existing fragment_mine_sect root view with the default component.
     */
    @NonNull
    public static FragmentMineSectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineSectBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineSectBinding)bind(component, view, R.layout.fragment_mine_sect);
    }
    /**
     * Abstract, so the concrete binding decides how the handler and view model are stored and
     * applied.
     */
    public abstract void setClick(@Nullable com.personal.forum.ui.fragment.mine.MineSectFragment.ClickHandle click);
    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel viewmodel);
}
