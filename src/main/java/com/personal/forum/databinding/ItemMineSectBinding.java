/*
 * Gives typed access to the twelve views of the item_mine_sect layout, mostly text and image views
 * plus a RecyclerView, along with a nullable String variable. Callers obtain an instance either by
 * inflating R.layout.item_mine_sect, alone or under a parent, or by binding a view that already
 * exists. Both routes end in base-class helpers that return the concrete subclass, and that
 * subclass fills the final fields through the protected constructor. The variable is written only
 * by the abstract setBean and read by getBean.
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
import androidx.recyclerview.widget.RecyclerView;

import com.personal.forum.R;

public abstract class ItemMineSectBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  /**
   * The only non-widget view here; nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView look;

  @NonNull
  public final TextView sectDate;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Holds the variable; the subclass's setBean writes it, and getBean returns it.
   */
  @Bindable
  protected String mBean;

  /**
   * Parameters come in alphabetical field order, and the subclass maps its bindings array onto
   * exactly this order.
   */
  protected ItemMineSectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, RecyclerView grid, ImageView imgSet, TextView info, TextView like,
      ImageView likeImg, TextView look, TextView sectDate, TextView tag, TextView typeTv,
      TextView userName, ImageView userPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.grid = grid;
    this.imgSet = imgSet;
    this.info = info;
    this.like = like;
    this.likeImg = likeImg;
    this.look = look;
    this.sectDate = sectDate;
    this.tag = tag;
    this.typeTv = typeTv;
    this.userName = userName;
    this.userPic = userPic;
  }

  public abstract void setBean(@Nullable String Bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMineSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is also added to root; either way the binding is
    // returned.
    return ViewDataBinding.<ItemMineSectBinding>inflateInternal(inflater, R.layout.item_mine_sect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineSectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root stays detached and keeps its layout params unresolved.
    return ViewDataBinding.<ItemMineSectBinding>inflateInternal(inflater, R.layout.item_mine_sect, null, false, component);
  }

  public static ItemMineSectBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineSectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_mine_sect.
    return (ItemMineSectBinding)bind(component, view, R.layout.item_mine_sect);
  }
}
