/*
 * Abstract binding type for fragment_postrecovery that carries only factory methods, since it
 * declares no view fields or variables. Each inflate and bind overload ends in ViewDataBinding
 * with the fragment_postrecovery layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

/**
 * Binding for fragment_postrecovery with no view fields or variables; it is used by a toolbar over an included list.
 */
public abstract class FragmentPostrecoveryBinding extends ViewDataBinding {
    /**
     * _localFieldCount comes from the concrete binding, which passes 1 for the included list
     * binding it observes.
     */
    protected FragmentPostrecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentPostrecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostrecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false uses root, if any, only for
        // layout parameters.
        return ViewDataBinding.<FragmentPostrecoveryBinding>inflateInternal(inflater, R.layout.fragment_postrecovery, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPostrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostrecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentPostrecoveryBinding>inflateInternal(inflater, R.layout.fragment_postrecovery, null, false, component);
    }
    @NonNull
    public static FragmentPostrecoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostrecoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if view was inflated from another layout.
        return (FragmentPostrecoveryBinding)bind(component, view, R.layout.fragment_postrecovery);
    }
}
