/*
 * Exposes the views of the item_system_msg layout, two text views and a constraint layout,
 * together with a nullable String variable. Static factories inflate R.layout.item_system_msg or
 * bind an existing view, passing either the default component or one the caller supplies. The
 * subclass created by those base-class helpers fills the final fields through the protected
 * constructor. The variable is set through the abstract setBean and read back with getBean.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;

public abstract class ItemSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout likeLayout;

  /**
   * Holds the variable for getBean; only setBean in a subclass writes it.
   */
  @Bindable
  protected String mBean;

  /**
   * Views come already resolved from the inflated tree; the local field count is passed on to the
   * base class unchanged.
   */
  protected ItemSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView dateTime, ConstraintLayout likeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dateTime = dateTime;
    this.likeLayout = likeLayout;
  }

  public abstract void setBean(@Nullable String Bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ItemSystemMsgBinding>inflateInternal(inflater, R.layout.item_system_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, and its layout params are not applied.
    return ViewDataBinding.<ItemSystemMsgBinding>inflateInternal(inflater, R.layout.item_system_msg, null, false, component);
  }

  public static ItemSystemMsgBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_system_msg.
    return (ItemSystemMsgBinding)bind(component, view, R.layout.item_system_msg);
  }
}
