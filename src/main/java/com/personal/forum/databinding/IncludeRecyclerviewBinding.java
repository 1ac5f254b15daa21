/*
 * Gives typed access to the SwipeRecyclerView in the include_recyclerview layout and offers the
 * static ways to get a binding for it. A subclass passes the list view to the protected
 * constructor. The inflate overloads build a new view tree, while bind wraps a tree that is
 * already inflated. Overloads without a component fall back to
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

/**
 * Base binding for include_recyclerview: a refresh layout around the list, exposed as
 * recyclerView.
 */
public abstract class IncludeRecyclerviewBinding extends ViewDataBinding {
    /**
     * Only the list is exposed here; this class keeps no reference to the layout's root.
     */
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

    protected IncludeRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once and final, so it is non-null for the life of the binding, provided the subclass
        // passes a mapped view.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is added to root; if false, root is used only to
        // build layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit-component overload is deprecated; callers should use the overloads that
        // take no component.
        return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_recyclerview, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returned detached with no parent params, so the caller must add it to a view group.
        return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_recyclerview, null, false, component);
    }

    public static IncludeRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a include_recyclerview layout, or the cast fails.
        return (IncludeRecyclerviewBinding)bind(component, view, com.personal.forum.R.layout.include_recyclerview);
    }
}
