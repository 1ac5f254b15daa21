/*
 * Exposes typed references to the views of the section header layout, plus two bindable variables:
 * a click handler and the mine view model. The views are two constraint layouts, a recycler view,
 * the name, count, id, topic, add and user-name text views, and a picture. Instances come from the
 * static inflate and bind methods, which pass this layout's resource id to the data-binding
 * library. That library returns the concrete subclass that implements the setters. The getters
 * return the protected fields as last stored, so they return null until the matching setter is
 * called.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.forum.R;
import com.personal.forum.ui.fragment.mine.MineSectFragment;
import com.personal.forum.viewmodel.state.MineViewModel;

public abstract class IncludeMineSectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final RecyclerView guidTop;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final TextView sectAdd;

  @NonNull
  public final TextView sectCount;

  @NonNull
  public final TextView sectId;

  @NonNull
  public final TextView sectName;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Handler whose methods the concrete binding attaches to the header views; stored by the
   * subclass's setClick.
   */
  @Bindable
  protected MineSectFragment.ClickHandle mClick;

  /**
   * View model whose guild detail LiveData the concrete binding reads and observes to fill the
   * header.
   */
  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * Stores the views found in the inflated layout; each field is final and set only here.
   */
  protected IncludeMineSectHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintHead, RecyclerView guidTop,
      ConstraintLayout headerConstraintLayout, TextView sectAdd, TextView sectCount,
      TextView sectId, TextView sectName, TextView topic, TextView userName, ImageView userPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintHead = constraintHead;
    this.guidTop = guidTop;
    this.headerConstraintLayout = headerConstraintLayout;
    this.sectAdd = sectAdd;
    this.sectCount = sectCount;
    this.sectId = sectId;
    this.sectName = sectName;
    this.topic = topic;
    this.userName = userName;
    this.userPic = userPic;
  }

  public abstract void setClick(@Nullable MineSectFragment.ClickHandle click);

  @Nullable
  public MineSectFragment.ClickHandle getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncludeMineSectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component registered with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeMineSectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMineSectHeaderBinding>inflateInternal(inflater, R.layout.include_mine_sect_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMineSectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeMineSectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMineSectHeaderBinding>inflateInternal(inflater, R.layout.include_mine_sect_header, null, false, component);
  }

  public static IncludeMineSectHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an include_mine_sect_header layout, because the library looks
    // up the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static IncludeMineSectHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding class registered for this layout.
    return (IncludeMineSectHeaderBinding)bind(component, view, R.layout.include_mine_sect_header);
  }
}
