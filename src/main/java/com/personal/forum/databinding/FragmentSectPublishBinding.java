/*
 * Holds typed references to the views of the fragment_sect_publish layout and declares no bindable
 * variables. Static factories inflate the layout or bind a view that already exists. Each factory
 * that takes no component passes DataBindingUtil's default component to its deprecated
 * counterpart, which asks ViewDataBinding to build the binding for R.layout.fragment_sect_publish.
 * With no variables, any behaviour for these views must be set through the public view fields.
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentSectPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSectInfo;

  @NonNull
  public final Button issueBtn;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView textNum;

  /**
   * The subclass passes views that are already resolved; the fields are final and set only here.
   */
  protected FragmentSectPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSectInfo, Button issueBtn, SwipeRecyclerView recyclerView, TextView textNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSectInfo = editSectInfo;
    this.issueBtn = issueBtn;
    this.recyclerView = recyclerView;
    this.textNum = textNum;
  }

  @NonNull
  public static FragmentSectPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent use this overload, which forwards with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sect_publish under root, attaching it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<FragmentSectPublishBinding>inflateInternal(inflater, R.layout.fragment_sect_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentSectPublishBinding>inflateInternal(inflater, R.layout.fragment_sect_publish, null, false, component);
  }

  @NonNull
  public static FragmentSectPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sect_publish.
    return (FragmentSectPublishBinding)bind(component, view, R.layout.fragment_sect_publish);
  }
}
