/*
 * Base binding for the activity_main layout. It declares no view fields or variables, so it only
 * inflates or attaches the layout and hands back the matching binding. Every inflate and the
 * one-argument bind pass DataBindingUtil's default component to the overload that takes a
 * component. That overload calls ViewDataBinding's own inflateInternal or bind with the
 * activity_main layout id.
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
 * Base binding for the activity_main layout: a frame holding the NavHostFragment. No fields, no
 * variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.personal.forum.R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view keeps no layout parameters from a container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.personal.forum.R.layout.activity_main, null, false, component);
    }

    /**
     * The view must already exist. This binds it and does not inflate anything.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_main layout, or the cast fails.
        return (ActivityMainBinding)bind(component, view, com.personal.forum.R.layout.activity_main);
    }
}
