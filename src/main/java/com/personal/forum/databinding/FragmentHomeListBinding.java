/*
 * Abstract base for the fragment_home_list binding. It keeps the included list binding and offers
 * static factories that either inflate a new tree or map a view already inflated from this layout.
 * Every overload passes the fragment_home_list layout id to inflateInternal or bind. The overloads
 * without a component use DataBindingUtil's default one. The concrete subclass supplies the rebind
 * logic.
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
 * Base binding for fragment_home_list: one include_list, exposed as includeList.
 */
public abstract class FragmentHomeListBinding extends ViewDataBinding {
    @NonNull
    public final com.personal.forum.databinding.IncludeListBinding includeList;

    protected FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.personal.forum.databinding.IncludeListBinding includeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeList = includeList;
        // Registering the include as a contained binding makes its rebind requests go to this
        // binding, so the two layouts rebind together.
        setContainedBinding(this.includeList);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout params for the inflated view. With
        // attachToRoot true, root also becomes the view's parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_home_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller must add getRoot() to its own
        // container.
        return ViewDataBinding.<FragmentHomeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_home_list, null, false, component);
    }

    public static FragmentHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_home_list layout, or the cast fails.
        return (FragmentHomeListBinding)bind(component, view, com.personal.forum.R.layout.fragment_home_list);
    }
}
