/*
 * Gives typed access to the banner_home_list layout and its bannerView, a BannerViewPager whose
 * pages are ItemResponse items shown through BannerViewHolder. The inflate and bind overloads all
 * route to the data binding runtime, which returns the concrete subclass. The view reference is
 * final, so it is fixed in the constructor.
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
 * Base binding for banner_home_list, the header view of the home list: exposes the banner.
 */
public abstract class BannerHomeListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the concrete class takes it from the id-mapped slot of its view
     * array.
     */
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager<com.personal.forum.data.model.bean.ItemResponse, com.personal.forum.app.weight.banner.BannerViewHolder> bannerView;

    protected BannerHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.zhpan.bannerview.BannerViewPager<com.personal.forum.data.model.bean.ItemResponse, com.personal.forum.app.weight.banner.BannerViewHolder> bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    @NonNull
    public static BannerHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only lends
        // layout params.
        return ViewDataBinding.<BannerHomeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.banner_home_list, root, attachToRoot, component);
    }

    @NonNull
    public static BannerHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Works the same as passing the default component to the deprecated two-argument overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: no parent is given, so nothing is attached.
        return ViewDataBinding.<BannerHomeListBinding>inflateInternal(inflater, com.personal.forum.R.layout.banner_home_list, null, false, component);
    }

    public static BannerHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a banner_home_list layout, or the cast fails.
        return (BannerHomeListBinding)bind(component, view, com.personal.forum.R.layout.banner_home_list);
    }
}
