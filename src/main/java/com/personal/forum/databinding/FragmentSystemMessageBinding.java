/*
 * Abstract binding type for the fragment_system_message layout; its constructor only forwards the
 * component, root and local field count to ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_system_message, and each bind overload in
 * ViewDataBinding.bind with it. The overloads without a component delegate using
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
 * Binding for fragment_system_message with no view fields or variables; it is used by SystemMessageFragment, which finds the toolbar and the included list by id.
 */
public abstract class FragmentSystemMessageBinding extends ViewDataBinding {
    protected FragmentSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // FragmentSystemMessageBindingImpl passes a count of 1, because it watches the included
        // list binding as local field 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentSystemMessageBinding>inflateInternal(inflater, R.layout.fragment_system_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentSystemMessageBinding>inflateInternal(inflater, R.layout.fragment_system_message, null, false, component);
    }
    @NonNull
    public static FragmentSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails for a view whose layout is not fragment_system_message.
        return (FragmentSystemMessageBinding)bind(component, view, R.layout.fragment_system_message);
    }
}
