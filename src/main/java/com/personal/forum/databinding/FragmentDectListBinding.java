/*
 * Each inflate and bind overload passes the fragment_dect_list layout id to the data binding
 * runtime, which builds or finds the concrete subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take an explicit component
 * instead.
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
 * Binding for fragment_dect_list with no view fields or variables; it is used by MineSectListFragment's page; the list views come from the include_list_no_swipe it includes.
 */
public abstract class FragmentDectListBinding extends ViewDataBinding {
    protected FragmentDectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentDectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root is used
        // only for layout params.
        return ViewDataBinding.<FragmentDectListBinding>inflateInternal(inflater, R.layout.fragment_dect_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated tree is returned detached and its root gets no
        // parent layout params.
        return ViewDataBinding.<FragmentDectListBinding>inflateInternal(inflater, R.layout.fragment_dect_list, null, false, component);
    }
    @NonNull
    public static FragmentDectListBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_dect_list view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDectListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDectListBinding)bind(component, view, R.layout.fragment_dect_list);
    }
}
