/*
 * Declares the three reachable views of the include_list_no_swipe layout: a floating action
 * button, a NestedScrollView and a SwipeRecyclerView. It also provides the static helpers that
 * create a binding, either by inflating the layout or by wrapping a view tree built from it.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class IncludeListNoSwipeBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton floatbtn;
    @NonNull
    public final NestedScrollView myScrollview;
    @NonNull
    public final SwipeRecyclerView recyclerView;

    protected IncludeListNoSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton floatbtn, NestedScrollView myScrollview,
            SwipeRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatbtn = floatbtn;
        this.myScrollview = myScrollview;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static IncludeListNoSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the parent on, so the inflater can take layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListNoSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeListNoSwipeBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_list_no_swipe, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListNoSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListNoSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeListNoSwipeBinding>inflateInternal(inflater, com.personal.forum.R.layout.include_list_no_swipe, null, false, component);
    }

    public static IncludeListNoSwipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeListNoSwipeBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on views from include_list_no_swipe, since the result is cast to this binding
        // type.
        return (IncludeListNoSwipeBinding)bind(component, view, com.personal.forum.R.layout.include_list_no_swipe);
    }
}
