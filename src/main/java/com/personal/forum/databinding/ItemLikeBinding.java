/*
 * Holds typed references to the views of the item_like layout and one nullable String variable,
 * and offers static factories that create or attach that layout. Each inflate overload ends in
 * inflateInternal with R.layout.item_like, and each bind overload ends in ViewDataBinding.bind
 * with the same id. The subclass returned there fills the final view fields through the protected
 * constructor. The String is written only through the abstract setBean and read back with getBean.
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

import com.personal.forum.R;

public abstract class ItemLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Backing value for the layout variable; getBean reads it here, while writes go through the
   * subclass's setBean.
   */
  @Bindable
  protected String mBean;

  /**
   * Views arrive already found in the inflated tree, and the local field count is handed to the
   * base class unchanged.
   */
  protected ItemLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView info, ConstraintLayout likeLayout, TextView userName,
      ImageView userPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.info = info;
    this.likeLayout = likeLayout;
    this.userName = userName;
    this.userPic = userPic;
  }

  public abstract void setBean(@Nullable String Bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and inflateInternal accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeBinding>inflateInternal(inflater, R.layout.item_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so layout params on the root
    // element are not applied against any container.
    return ViewDataBinding.<ItemLikeBinding>inflateInternal(inflater, R.layout.item_like, null, false, component);
  }

  public static ItemLikeBinding bind(@NonNull View view) {
    // Delegates with the default component, the same way the parameterless inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_like.
    return (ItemLikeBinding)bind(component, view, R.layout.item_like);
  }
}
