/*
 * Gives typed entry to the fragment_gangmanage layout. Every inflate and bind overload passes that
 * layout id to the data binding runtime, which returns the concrete subclass. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(); the deprecated ones take a
 * component explicitly.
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
 * Binding for fragment_gangmanage with no view fields or variables; it is used by GangManageFragment, which finds its views by id.
 */
public abstract class FragmentGangmanageBinding extends ViewDataBinding {
    protected FragmentGangmanageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Keeps no view or variable fields; only the observed-field count reaches ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentGangmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view stays detached.
        return ViewDataBinding.<FragmentGangmanageBinding>inflateInternal(inflater, R.layout.fragment_gangmanage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGangmanageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangmanageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned tree is detached.
        return ViewDataBinding.<FragmentGangmanageBinding>inflateInternal(inflater, R.layout.fragment_gangmanage, null, false, component);
    }
    @NonNull
    public static FragmentGangmanageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGangmanageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be the root of a fragment_gangmanage tree, because the runtime's
        // result is cast to this type.
        return (FragmentGangmanageBinding)bind(component, view, R.layout.fragment_gangmanage);
    }
}
