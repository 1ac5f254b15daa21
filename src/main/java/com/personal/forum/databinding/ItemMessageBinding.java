/*
 * Exposes the four views of the item_message layout, one image and three text views, together with
 * a nullable String variable. Static factories inflate R.layout.item_message or bind an existing
 * view, and each overload passes either the default component or one the caller supplies. The
 * subclass created there assigns the final view fields through the protected constructor. The
 * variable is set through the abstract setBean and read through getBean.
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

import com.personal.forum.R;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the variable's value for getBean; only the subclass's setBean writes it.
   */
  @Bindable
  protected String mBean;

  /**
   * Receives views already located in the inflated tree; the local field count goes straight to
   * the base class.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pic, TextView textContent, TextView textName, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic = pic;
    this.textContent = textContent;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  public abstract void setBean(@Nullable String Bean);

  @Nullable
  public String getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_message.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
