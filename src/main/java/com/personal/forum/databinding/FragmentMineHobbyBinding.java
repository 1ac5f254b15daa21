/*
 * Declares the binding for fragment_mine_hobby: one EditText and one MineViewModel variable, plus
 * static inflate and bind factories that all target R.layout.fragment_mine_hobby. The view model
 * setter is abstract, so a subclass decides how the value is stored and when views refresh;
 * getViewmodel reads the protected field that setter writes. The constructor stores the EditText
 * after the base class is set up.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineHobbyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editMineHobby;
    @Bindable
    protected com.personal.forum.viewmodel.state.MineViewModel mViewmodel;

    /**
     * _localFieldCount is passed on for the observable fields a subclass tracks.
     */
    protected FragmentMineHobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText editMineHobby
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editMineHobby = editMineHobby;
    }

    public abstract void setViewmodel(@Nullable com.personal.forum.viewmodel.state.MineViewModel Viewmodel);
    @Nullable
    public com.personal.forum.viewmodel.state.MineViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentMineHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMineHobbyBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine_hobby, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineHobbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached.
        return androidx.databinding.ViewDataBinding.<FragmentMineHobbyBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_mine_hobby, null, false, component);
    }
    @NonNull
    public static FragmentMineHobbyBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_mine_hobby; uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineHobbyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineHobbyBinding)bind(component, view, com.personal.forum.R.layout.fragment_mine_hobby);
    }
}
