/*
 * Exposes ten views of the fragment_mine_opinion layout as final fields, each set once by the
 * constructor, and offers static factories that inflate the layout or bind an existing view and
 * return this type. No bindable variables are declared, so callers work with the view fields
 * directly and nothing is pushed into them by a rebind.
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

public abstract class FragmentMineOpinionBinding extends ViewDataBinding {
    /**
     * Each field is a non-null view from the inflated hierarchy, and the subclass passes them in
     * the order the constructor lists them.
     */
    @NonNull
    public final android.widget.EditText editMineContact;

    @NonNull
    public final android.widget.EditText editMineOpinion;

    @NonNull
    public final android.widget.ImageView imageMineUpload;

    @NonNull
    public final android.widget.LinearLayout linearMineContact;

    @NonNull
    public final android.widget.LinearLayout linearMineOpinion;

    @NonNull
    public final android.widget.LinearLayout linearMineUpload;

    /**
     * A SwipeRecyclerView from the com.yanzhenjie recyclerview library rather than a plain
     * RecyclerView.
     */
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView mineOpinionRecycler;

    @NonNull
    public final android.widget.LinearLayout mineOpinionType;

    @NonNull
    public final android.widget.TextView textViewMineContact;

    @NonNull
    public final android.widget.TextView textViewMineInfo;

    /**
     * The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
     */
    protected FragmentMineOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editMineContact
        , android.widget.EditText editMineOpinion
        , android.widget.ImageView imageMineUpload
        , android.widget.LinearLayout linearMineContact
        , android.widget.LinearLayout linearMineOpinion
        , android.widget.LinearLayout linearMineUpload
        , com.yanzhenjie.recyclerview.SwipeRecyclerView mineOpinionRecycler
        , android.widget.LinearLayout mineOpinionType
        , android.widget.TextView textViewMineContact
        , android.widget.TextView textViewMineInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editMineContact = editMineContact;
        this.editMineOpinion = editMineOpinion;
        this.imageMineUpload = imageMineUpload;
        this.linearMineContact = linearMineContact;
        this.linearMineOpinion = linearMineOpinion;
        this.linearMineUpload = linearMineUpload;
        this.mineOpinionRecycler = mineOpinionRecycler;
        this.mineOpinionType = mineOpinionType;
        this.textViewMineContact = textViewMineContact;
        this.textViewMineInfo = textViewMineInfo;
    }
    /**
     * Inflates against the default DataBindingComponent; with attachToRoot true the root view is
     * added to root.
     */
    @NonNull
    public static FragmentMineOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to inflateInternal, which builds the view tree and the matching binding.
     */
    @NonNull
    @Deprecated
    public static FragmentMineOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineOpinionBinding>inflateInternal(inflater, R.layout.fragment_mine_opinion, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root's layout params are not resolved against one and the
     * caller must attach the returned view.
     */
    @NonNull
    public static FragmentMineOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineOpinionBinding>inflateInternal(inflater, R.layout.fragment_mine_opinion, null, false, component);
    }
    /**
     * Binds an already-inflated fragment_mine_opinion view using the default component.
     */
    @NonNull
    public static FragmentMineOpinionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineOpinionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineOpinionBinding)bind(component, view, R.layout.fragment_mine_opinion);
    }
}
