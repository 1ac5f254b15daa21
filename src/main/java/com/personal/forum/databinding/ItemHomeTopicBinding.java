/*
 * Supplies the static inflate and bind entry points for item_home_topic, each returning a binding
 * typed to this class. The inflate overloads build a new view tree, while bind wraps an
 * item_home_topic view that is already inflated. Any overload without a component uses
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
 * Base binding for item_home_topic. HomeAdapter inflates it without binding and reaches its views
 * through BaseViewHolder, so there are no fields.
 */
public abstract class ItemHomeTopicBinding extends ViewDataBinding {
    protected ItemHomeTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no variables or observed fields, so only the root and the field count reach
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is added to root; if false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTopicBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_home_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returned detached with no parent params, so the caller must add it to a view group.
        return ViewDataBinding.<ItemHomeTopicBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_home_topic, null, false, component);
    }

    public static ItemHomeTopicBinding bind(@NonNull View view) {
        // view must be the root of an inflated item_home_topic layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_home_topic layout, or the cast fails.
        return (ItemHomeTopicBinding)bind(component, view, com.personal.forum.R.layout.item_home_topic);
    }
}
