/*
 * Abstract base for the fragment_like binding; it adds only static factories to ViewDataBinding.
 * The inflate overloads create a tree from R.layout.fragment_like, either under a parent or
 * detached. The bind overloads map a tree that is already inflated. Any overload without a
 * component argument uses DataBindingUtil's default component.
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
 * Binding for fragment_like with no view fields or variables; it is used by LikeFragment, MemberListFragment and RestorePostListFragment, which find the toolbar and the included list by id.
 */
public abstract class FragmentLikeBinding extends ViewDataBinding {
    protected FragmentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Passes on the number of observed local fields that the subclass needs.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, so the result is the concrete binding
        // for this layout, typed by the generic argument.
        return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, null, false, component);
    }
    @NonNull
    public static FragmentLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_like for this cast to hold.
        return (FragmentLikeBinding)bind(component, view, R.layout.fragment_like);
    }
}
