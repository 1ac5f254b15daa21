/*
 * Supplies the static inflate and bind entry points for item_banner, each returning a binding
 * typed to this class. The inflate overloads create a new view tree, while bind wraps an
 * item_banner view that is already inflated. Any overload that takes no component uses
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
 * Base binding for item_banner, one banner page. The banner holder finds banner_img by id, so
 * there are no fields.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {
    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no variables or observed fields, so only the root and the field count are
        // passed up.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is added to root; if false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Comes back detached with no parent params, so the caller adds it to a view group.
        return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, com.personal.forum.R.layout.item_banner, null, false, component);
    }

    public static ItemBannerBinding bind(@NonNull View view) {
        // view must be the root of an inflated item_banner layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_banner layout, or the cast fails.
        return (ItemBannerBinding)bind(component, view, com.personal.forum.R.layout.item_banner);
    }
}
