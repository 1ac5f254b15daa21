/*
 * Exposes typed view references and two bindable variables for the include_mine_check layout: a
 * check button, a phone code input and three text views, each passed to the constructor once and
 * kept final. Callers get an instance through the static inflate or bind methods, which pass this
 * layout's resource id to the data-binding library. The library returns the concrete subclass that
 * implements the setters for the click proxy and the view model. The getters return whatever was
 * last stored in the protected fields, so they return null until a setter runs.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.personal.forum.app.weight.PhoneCodeView;
import com.personal.forum.ui.fragment.mine.MineBindFragment;
import com.personal.forum.viewmodel.state.MineViewModel;

public abstract class IncludeMineCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button butCheck;

  @NonNull
  public final PhoneCodeView phoneCode;

  @NonNull
  public final TextView textCheckTitle;

  @NonNull
  public final TextView textNoGet;

  @NonNull
  public final TextView textTime;

  /**
   * Click handler that the concrete binding attaches to the views; stored by the subclass's
   * setClick and read back through getClick.
   */
  @Bindable
  protected MineBindFragment.ProxyClick mClick;

  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * Receives views already located in the inflated layout; the local field count tells the base
   * class how many observable fields the subclass tracks.
   */
  protected IncludeMineCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button butCheck, PhoneCodeView phoneCode, TextView textCheckTitle, TextView textNoGet,
      TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butCheck = butCheck;
    this.phoneCode = phoneCode;
    this.textCheckTitle = textCheckTitle;
    this.textNoGet = textNoGet;
    this.textTime = textTime;
  }

  public abstract void setClick(@Nullable MineBindFragment.ProxyClick click);

  @Nullable
  public MineBindFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncludeMineCheckBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IncludeMineCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMineCheckBinding>inflateInternal(inflater, R.layout.include_mine_check, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMineCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is neither attached nor given parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeMineCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMineCheckBinding>inflateInternal(inflater, R.layout.include_mine_check, null, false, component);
  }

  public static IncludeMineCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static IncludeMineCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_mine_check layout, because the library looks up the
    // binding class by that layout id; the result is cast to this type.
    return (IncludeMineCheckBinding)bind(component, view, R.layout.include_mine_check);
  }
}
