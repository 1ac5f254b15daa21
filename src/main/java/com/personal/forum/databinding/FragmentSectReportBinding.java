/*
 * Abstract binding for fragment_sect_report: it holds the report Button and two bindable
 * variables, a SectReportFragment.ClickHandle and a JianghuViewModel. Subclasses implement the two
 * setters, which must store into mClickHandle and mViewmodel for the getters here to return them.
 * The static inflate and bind overloads find the concrete class through
 * R.layout.fragment_sect_report, and the ones without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package com.personal.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.personal.forum.R;
import com.personal.forum.viewmodel.state.JianghuViewModel;

/**
 * Binding for fragment_sect_report: the submit button shows viewmodel.reportTitle and sends its
 * click to clickHandle.action.
 */
public abstract class FragmentSectReportBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views; FragmentSectReportBindingImpl passes
     * binding slot 1.
     */
    @NonNull
    public final Button reportBtn;

    @Bindable
    protected com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle mClickHandle;

    @Bindable
    protected JianghuViewModel mViewmodel;

    protected FragmentSectReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button reportBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportBtn = reportBtn;
    }

    /**
     * Calling a setter only marks the binding dirty and requests a rebind; the button changes when
     * the pending bindings run.
     */
    public abstract void setClickHandle(@Nullable com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle clickHandle);

    @Nullable
    public com.personal.forum.ui.fragment.jianghu.SectReportFragment.ClickHandle getClickHandle() {
        // Returns whatever the last setter stored, which is null before any call.
        return mClickHandle;
    }

    public abstract void setViewmodel(@Nullable JianghuViewModel viewmodel);

    @Nullable
    public JianghuViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentSectReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSectReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSectReportBinding>inflateInternal(inflater, R.layout.fragment_sect_report, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSectReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSectReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and left unattached, so the caller must add the
        // root view itself.
        return ViewDataBinding.<FragmentSectReportBinding>inflateInternal(inflater, R.layout.fragment_sect_report, null, false, component);
    }
    @NonNull
    public static FragmentSectReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSectReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a ClassCastException if the view was not inflated from fragment_sect_report.
        return (FragmentSectReportBinding)bind(component, view, R.layout.fragment_sect_report);
    }
}
