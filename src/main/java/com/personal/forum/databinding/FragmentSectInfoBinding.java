/*
 * Holds typed references to the views of the fragment_sect_info layout and to a bindable
 * JianghuViewModel, and offers static factories that inflate the layout or bind a view that
 * already exists. Each factory that takes no component passes DataBindingUtil's default component
 * to its deprecated counterpart. That counterpart asks ViewDataBinding to build the binding for
 * R.layout.fragment_sect_info. The subclass implements setViewmodel, and it alone decides when the
 * viewmodel reaches the views.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.personal.forum.viewmodel.state.JianghuViewModel;

public abstract class FragmentSectInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSectInfo;

  @NonNull
  public final TextView textSectNum;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Protected so that the subclass setter can store the viewmodel directly; it stays null until
   * setViewmodel is called.
   */
  @Bindable
  protected JianghuViewModel mViewmodel;

  /**
   * The subclass passes views that are already resolved, together with its count of observed
   * LiveData slots.
   */
  protected FragmentSectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSectInfo, TextView textSectNum, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSectInfo = editSectInfo;
    this.textSectNum = textSectNum;
    this.view = view;
    this.view2 = view2;
  }

  public abstract void setViewmodel(@Nullable JianghuViewModel viewmodel);

  @Nullable
  public JianghuViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sect_info under root, attaching it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<FragmentSectInfoBinding>inflateInternal(inflater, R.layout.fragment_sect_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentSectInfoBinding>inflateInternal(inflater, R.layout.fragment_sect_info, null, false, component);
  }

  @NonNull
  public static FragmentSectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sect_info.
    return (FragmentSectInfoBinding)bind(component, view, R.layout.fragment_sect_info);
  }
}
