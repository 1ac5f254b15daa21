/*
 * Holds typed references to the views of the fragment_search_info layout and to a bindable
 * SearchInfoFragment.ClickHandle, and offers static factories that inflate that layout or bind a
 * view that already exists. Each factory that takes no component passes DataBindingUtil's default
 * component to its deprecated counterpart. That counterpart asks ViewDataBinding to build the
 * binding for R.layout.fragment_search_info. The subclass supplies setClickHandle, and the view
 * fields are set once in the constructor and never change.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.personal.forum.ui.fragment.search.SearchInfoFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract so that a concrete subclass can implement setClickHandle and decide when a new handler
 * reaches the views.
 */
public abstract class FragmentSearchInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearSearchHot;

  @NonNull
  public final SwipeRecyclerView searchHistory;

  @NonNull
  public final SwipeRecyclerView searchHot;

  @NonNull
  public final LinearLayout searchInfoHistory;

  @NonNull
  public final LinearLayout searchInfoHot;

  @NonNull
  public final LinearLayout searchInfoPopularity;

  @NonNull
  public final TextView searchTextNewest;

  @NonNull
  public final TextView searchTextPopularity;

  @NonNull
  public final TextView textSearchDel;

  /**
   * Protected so that the subclass setter can store the handler directly; it stays null until
   * setClickHandle is called.
   */
  @Bindable
  protected SearchInfoFragment.ClickHandle mClickHandle;

  /**
   * The subclass resolves the views from its bindings array before calling this constructor, and
   * _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected FragmentSearchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearSearchHot, SwipeRecyclerView searchHistory,
      SwipeRecyclerView searchHot, LinearLayout searchInfoHistory, LinearLayout searchInfoHot,
      LinearLayout searchInfoPopularity, TextView searchTextNewest, TextView searchTextPopularity,
      TextView textSearchDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearSearchHot = linearSearchHot;
    this.searchHistory = searchHistory;
    this.searchHot = searchHot;
    this.searchInfoHistory = searchInfoHistory;
    this.searchInfoHot = searchInfoHot;
    this.searchInfoPopularity = searchInfoPopularity;
    this.searchTextNewest = searchTextNewest;
    this.searchTextPopularity = searchTextPopularity;
    this.textSearchDel = textSearchDel;
  }

  public abstract void setClickHandle(@Nullable SearchInfoFragment.ClickHandle clickHandle);

  @Nullable
  public SearchInfoFragment.ClickHandle getClickHandle() {
    return mClickHandle;
  }

  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent use this overload, which forwards with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_info under root, attaching it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<FragmentSearchInfoBinding>inflateInternal(inflater, R.layout.fragment_search_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentSearchInfoBinding>inflateInternal(inflater, R.layout.fragment_search_info, null, false, component);
  }

  @NonNull
  public static FragmentSearchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search_info, because the lookup goes
    // by that layout id.
    return (FragmentSearchInfoBinding)bind(component, view, R.layout.fragment_search_info);
  }
}
