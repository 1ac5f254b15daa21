/*
 * Declares the binding for fragment_mine_desc, whose only member is the binding of an included
 * list layout, plus static inflate and bind factories that all use R.layout.fragment_mine_desc.
 * The constructor stores the include and registers it as a contained binding, so the include's
 * rebind requests go through this parent.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineDescBinding extends ViewDataBinding {

    /**
     * The list is exposed as a nested binding, not a plain view, so its own views and variables
     * are reached through it.
     */
    @NonNull
    public final com.personal.forum.databinding.IncludeListBinding recyclerMineDesc;

    protected FragmentMineDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.personal.forum.databinding.IncludeListBinding recyclerMineDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerMineDesc = recyclerMineDesc;
        // Must run after the field is set; without it the include would schedule its rebinds on
        // its own instead of with this parent.
        setContainedBinding(this.recyclerMineDesc);
    }

    @NonNull
    public static FragmentMineDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_mine_desc and returns its binding typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentMineDescBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine_desc, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root is not attached and gets no container layout params.
        return androidx.databinding.ViewDataBinding.<FragmentMineDescBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine_desc, null, false, component);
    }
    /**
     * For a view already inflated from fragment_mine_desc.
     */
    @NonNull
    public static FragmentMineDescBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineDescBinding)bind(component, view, com.personal.forum.R.layout.fragment_mine_desc);
    }
}
