/*
 * Exposes the one named view of the fragment_web layout, a LinearLayout, along with the static
 * ways to get a binding for it. inflate builds the views from the layout and binds them, while
 * bind wraps a view tree that already exists.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout webcontent;

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout webcontent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webcontent = webcontent;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_web, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_web, null, false, component);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a fragment_web layout, since the layout id decides which binding
        // is built and the result is cast to this type.
        return (FragmentWebBinding)bind(component, view, com.personal.forum.R.layout.fragment_web);
    }
}
