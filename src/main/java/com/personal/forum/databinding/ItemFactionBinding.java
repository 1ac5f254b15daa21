/*
 * Supplies the static inflate and bind entry points for item_faction, each returning a binding
 * typed to this class. The inflate overloads build a new view tree, while bind wraps an
 * item_faction view that is already inflated. Overloads without a component fall back to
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
 * Base binding for item_faction. The adapters inflate it without binding and reach its views
 * through BaseViewHolder, so there are no fields.
 */
public abstract class ItemFactionBinding extends ViewDataBinding {
    protected ItemFactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // With no variables or observed fields, only the root and the field count reach
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemFactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is added to root; if false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit-component overload is deprecated; prefer the overloads that take no
        // component.
        return ViewDataBinding.<ItemFactionBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_faction, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returned detached with no parent params, so the caller must add it to a view group.
        return ViewDataBinding.<ItemFactionBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_faction, null, false, component);
    }

    public static ItemFactionBinding bind(@NonNull View view) {
        // view must be the root of an inflated item_faction layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_faction layout, or the cast fails.
        return (ItemFactionBinding)bind(component, view, com.personal.forum.R.layout.item_faction);
    }
}
