/*
 * Abstract base for the fragment_jianghu binding; it adds only static factories to
 * ViewDataBinding. The inflate overloads build a new view tree from the layout. The bind overloads
 * map a view that was already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_jianghu (search box, indicator, pager). JiangHuFragment finds its
 * views by id, so there are no fields.
 */
public abstract class FragmentJianghuBinding extends ViewDataBinding {
    protected FragmentJianghuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount sizes the table of observed fields. The subclass passes zero because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentJianghuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJianghuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentJianghuBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_jianghu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentJianghuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentJianghuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attachment, so the root comes back unattached and has no
        // parent layout params.
        return ViewDataBinding.<FragmentJianghuBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_jianghu, null, false, component);
    }

    public static FragmentJianghuBinding bind(@NonNull View view) {
        // Unlike inflate, bind creates no views. It maps the given tree onto a binding for this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJianghuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_jianghu layout, or the cast fails.
        return (FragmentJianghuBinding)bind(component, view, com.personal.forum.R.layout.fragment_jianghu);
    }
}
