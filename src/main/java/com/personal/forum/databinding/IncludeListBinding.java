/*
 * Declares the views of the include_list layout that code can reach: a floating action button and
 * the binding of an included include_recyclerview layout. It also provides static helpers that
 * inflate the layout or bind an existing view tree to it.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class IncludeListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton floatbtn;
    /**
     * The included layout is reached through its own binding object rather than a plain view, so
     * its views and variables are accessed through that binding.
     */
    @NonNull
    public final IncludeRecyclerviewBinding includeRecyclerview;

    protected IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton floatbtn, IncludeRecyclerviewBinding includeRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatbtn = floatbtn;
        this.includeRecyclerview = includeRecyclerview;
        // Linking the included binding to this one routes its rebind requests through the outer
        // binding, so both run in the same pass.
        setContainedBinding(this.includeRecyclerview);
    }

    @NonNull
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding is created, and the result is returned
        // as this type.
        return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_list, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_list, null, false, component);
    }

    public static IncludeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from include_list, because the result is cast to this type.
        return (IncludeListBinding)bind(component, view, com.personal.forum.R.layout.include_list);
    }
}
