/*
 * Gives typed access to the eleven views of the item_mine_post layout, nine of them text or image
 * views plus a RecyclerView, and holds one nullable String variable. Callers get an instance from
 * inflate, which builds R.layout.item_mine_post under an optional parent, or from bind, which
 * wraps a view that already exists. Both paths end in base-class helpers that pick the concrete
 * subclass, and that subclass fills the final fields through the protected constructor. The
 * variable goes in through the abstract setBean and comes out through getBean.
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

public abstract class ItemMinePostBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  /**
   * The only non-widget view here; its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView look;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Storage for the variable; getBean reads it, and the subclass's setBean is its only writer.
   */
  @Bindable
  protected String mBean;

  /**
   * Fields are assigned in the order given here, and the subclass passes its views in this same
   * order.
   */
  protected ItemMinePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, TextView date, RecyclerView grid, TextView info, TextView like,
      ImageView likeImg, TextView look, TextView tag, TextView typeTv, TextView userName,
      ImageView userPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.date = date;
    this.grid = grid;
    this.info = info;
    this.like = like;
    this.likeImg = likeImg;
    this.look = look;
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
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<ItemMinePostBinding>inflateInternal(inflater, R.layout.item_mine_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root stays detached and its layout params are not resolved.
    return ViewDataBinding.<ItemMinePostBinding>inflateInternal(inflater, R.layout.item_mine_post, null, false, component);
  }

  public static ItemMinePostBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMinePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_mine_post.
    return (ItemMinePostBinding)bind(component, view, R.layout.item_mine_post);
  }
}
