/*
 * Declares the binding for the fragment_mine_nickname layout: one EditText and a bindable
 * MineViewModel, with static factories that inflate the layout or bind an existing view and return
 * this type, while the concrete subclass supplies setViewmodel.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

public abstract class FragmentMineNicknameBinding extends ViewDataBinding {
    /**
     * Holds the view model last passed to setViewmodel; getViewmodel returns it, and it is null
     * until one is set.
     */
    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mViewmodel;

    @NonNull
    public final android.widget.EditText editMineHobby;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentMineNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editMineHobby
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editMineHobby = editMineHobby;
    }
    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is
     * added to root.
     */
    @NonNull
    public static FragmentMineNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id to inflateInternal, which builds the view tree and the matching
        // binding.
        return ViewDataBinding.<FragmentMineNicknameBinding>inflateInternal(inflater, R.layout.fragment_mine_nickname, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view.
     */
    @NonNull
    public static FragmentMineNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineNicknameBinding>inflateInternal(inflater, R.layout.fragment_mine_nickname, null, false, component);
    }
    /**
     * Binds an already-inflated fragment_mine_nickname view using the default component.
     */
    @NonNull
    public static FragmentMineNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineNicknameBinding)bind(component, view, R.layout.fragment_mine_nickname);
    }
    /**
     * The subclass stores the view model, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel viewmodel);
}
