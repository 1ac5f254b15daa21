/*
 * Abstract binding type for fragment_message that holds the view references its concrete binding
 * resolves: two ConstraintLayout rows, their two count TextViews, and the child binding of the
 * included include_list layout. The concrete constructor casts these out of its bindings array and
 * passes them in, and this constructor links the include. The static inflate and bind overloads
 * all route to ViewDataBinding with the fragment_message layout id, defaulting the component to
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
 * Base binding for fragment_message: the two entry rows with their unread counts and the reply
 * list (include_list).
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * A child binding, not a view; the list's own views are reached through its fields.
     */
    @NonNull
    public final com.personal.forum.databinding.IncludeListBinding includeList;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout msgLike;

    @NonNull
    public final android.widget.TextView msgLikeNum;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout msgSystem;

    @NonNull
    public final android.widget.TextView msgSystemNum;

    /**
     * Takes views already located by the concrete binding; _localFieldCount is how many observable
     * slots ViewDataBinding reserves, and FragmentMessageBindingImpl passes 1 for includeList.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.personal.forum.databinding.IncludeListBinding includeList,
            androidx.constraintlayout.widget.ConstraintLayout msgLike,
            android.widget.TextView msgLikeNum,
            androidx.constraintlayout.widget.ConstraintLayout msgSystem,
            android.widget.TextView msgSystemNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeList = includeList;
        this.msgLike = msgLike;
        this.msgLikeNum = msgLikeNum;
        this.msgSystem = msgSystem;
        this.msgSystemNum = msgSystemNum;
        // Links the include to this binding, so a rebind the include requests is scheduled through
        // this binding instead of on its own; it must follow the field assignment it reads.
        setContainedBinding(this.includeList);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout joins root; with false, root, if given, only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is neither attached nor sized by a container.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.personal.forum.R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_message layout, or the cast fails.
        return (FragmentMessageBinding)bind(component, view, com.personal.forum.R.layout.fragment_message);
    }
}
