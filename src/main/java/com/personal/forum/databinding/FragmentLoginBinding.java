/*
 * Abstract base for the fragment_login binding. It stores the two layout variables, the click
 * handler and the view model, and offers getters for them. The concrete subclass implements the
 * setters, which also set dirty bits and request a rebind. Static inflate and bind overloads build
 * or map the fragment_login tree, and use DataBindingUtil's default component when none is given.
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

/**
 * Base binding for fragment_login: the phone and SMS-code fields are bound two-way to a
 * LoginViewModel, and the buttons call a LoginFragment.ProxyClick.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @Bindable
    protected com.personal.forum.ui.fragment.login.LoginFragment.ProxyClick mClick;

    @Bindable
    protected com.personal.forum.viewmodel.state.LoginViewModel mViewmodel;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The setter is abstract so that each set can record a dirty bit and schedule a rebind in the
     * subclass. The getter below only reads the field.
     */
    public abstract void setClick(@Nullable com.personal.forum.ui.fragment.login.LoginFragment.ProxyClick click);

    @Nullable
    public com.personal.forum.ui.fragment.login.LoginFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * A null view model is accepted. The subclass then writes null text to both input fields.
     */
    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.LoginViewModel viewmodel);

    @Nullable
    public com.personal.forum.viewmodel.state.LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns an unattached root. The caller adds getRoot() to a parent itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_login layout, or the cast fails.
        return (FragmentLoginBinding)bind(component, view, com.personal.forum.R.layout.fragment_login);
    }
}
