/*
 * Gives typed access to the fragment_gangrules layout. Five views are public final fields, set
 * once in the constructor, and the detailResponse variable supplies what they show. Callers get an
 * instance from the static inflate or bind overloads, which route to the data binding runtime with
 * the fragment_gangrules layout id, then call setDetailResponse; getDetailResponse reads back the
 * last value. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.personal.forum.data.model.bean.GuildDetailResponse;

/**
 * Binding for fragment_gangrules. Its one variable, detailResponse, fills the guild's header,
 * counts, leader, introduction, notice and the join button text.
 */
public abstract class FragmentGangrulesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gangHeader;

    @NonNull
    public final TextView hasLeader;

    @NonNull
    public final TextView likeBtn;

    @NonNull
    public final TextView textNotice;

    @NonNull
    public final TextView toolbarTitle;

    @Bindable
    protected GuildDetailResponse mDetailResponse;

    /**
     * The five views arrive already found and cast by the subclass, in this parameter order.
     */
    protected FragmentGangrulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView gangHeader
        , TextView hasLeader
        , TextView likeBtn
        , TextView textNotice
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gangHeader = gangHeader;
        this.hasLeader = hasLeader;
        this.likeBtn = likeBtn;
        this.textNotice = textNotice;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setDetailResponse(@Nullable GuildDetailResponse detailResponse);

    /**
     * Returns the stored value directly, including null before any value has been set.
     */
    @Nullable
    public GuildDetailResponse getDetailResponse() {
        return mDetailResponse;
    }
    @NonNull
    public static FragmentGangrulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangrulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<FragmentGangrulesBinding>inflateInternal(inflater, R.layout.fragment_gangrules, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGangrulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangrulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return ViewDataBinding.<FragmentGangrulesBinding>inflateInternal(inflater, R.layout.fragment_gangrules, null, false, component);
    }
    @NonNull
    public static FragmentGangrulesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangrulesBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime's binding for this view is cast to this type, so the view must come from
        // fragment_gangrules.
        return (FragmentGangrulesBinding)bind(component, view, R.layout.fragment_gangrules);
    }
}
