/*
 * Declares the binding for the fragment_mine_post layout; it holds no view fields and no
 * variables, and only provides static factories that inflate the layout or bind an existing view
 * and return this type.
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

public abstract class FragmentMinePostBinding extends ViewDataBinding {
    /**
     * Passes the observed-field count straight to ViewDataBinding, since there are no view
     * arguments.
     */
    protected FragmentMinePostBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Inflates with the default DataBindingComponent into root, attaching only when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentMinePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in the two-argument variant below, and both call
     * inflateInternal with fragment_mine_post.
     */
    @NonNull
    @Deprecated
    public static FragmentMinePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMinePostBinding>inflateInternal(inflater, R.layout.fragment_mine_post, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentMinePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMinePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMinePostBinding>inflateInternal(inflater, R.layout.fragment_mine_post, null, false, component);
    }
    /**
     * Binds an existing fragment_mine_post root view with the default component.
     */
    @NonNull
    public static FragmentMinePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMinePostBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMinePostBinding)bind(component, view, R.layout.fragment_mine_post);
    }
}
