/*
 * Keeps the fragment_sect_info views in step with two StringLiveData values of a JianghuViewModel:
 * sectInfo is bound both ways to the edit box, and sectNum one way to a text view. Setting the
 * viewmodel, or a change in either LiveData, marks bits in mDirtyFlags and requests a rebind.
 * executeBindings then re-reads the values, renews the LiveData registrations in local slots 0 and
 * 1, and updates only the views whose masks match. Text typed into the box flows back through an
 * inverse listener into sectInfo.
 */
package com.personal.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.personal.core.callback.livedata.StringLiveData;
import com.personal.forum.BR;
import com.personal.forum.R;
import com.personal.forum.viewmodel.state.JianghuViewModel;

public class FragmentSectInfoBindingImpl extends FragmentSectInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; only view and view2 are looked up by id, into slots 3 and 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.view2, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener editSectInfoandroidTextAttrChanged = new InverseBindingListener() {
    // Writes the box's current text into sectInfo; when the viewmodel or its LiveData is missing,
    // the edit is dropped without error.
    @Override
    public void onChange() {
      // Inverse of viewmodel.sectInfo.getValue()
      //         is viewmodel.sectInfo.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSectInfo);
      // localize variables for thread safety
      JianghuViewModel viewmodel = mViewmodel;
      if (viewmodel != null) {
        StringLiveData viewmodelSectInfo = viewmodel.getSectInfo();
        if (viewmodelSectInfo != null) {
          viewmodelSectInfo.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * -1 sets every bit; the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1;

  public FragmentSectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSectInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives slot 0 to sectInfo and slot 1 to sectNum, which matches the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (EditText) bindings[1]
      , (TextView) bindings[2]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      );
    this.editSectInfo.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textSectNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is tied to no variable, yet it passes the 0xd and 0xe masks, so both values are
        // re-read; it is also the only flag that installs the text watcher.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((com.personal.forum.viewmodel.state.JianghuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable JianghuViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x4 passes both the 0xd and 0xe masks, so both LiveData values are read again from the new
      // viewmodel.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other slot id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelSectInfo((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
      case 1 :
        return onChangeViewmodelSectNum((com.personal.core.callback.livedata.StringLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelSectInfo(StringLiveData ViewmodelSectInfo, int fieldId) {
    // BR._all means the whole value changed, and only that case marks the view dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelSectNum(StringLiveData ViewmodelSectNum, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Mask 0xd is 0x1|0x4|0x8 and mask 0xe is 0x2|0x4|0x8. For example, a sectNum change sets only
   * 0x2, which passes only 0xe, so only textSectNum is updated.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelSectNumGetValue = null;
    com.personal.core.callback.livedata.StringLiveData viewmodelSectNum = null;
    java.lang.String viewmodelSectInfoGetValue = null;
    com.personal.core.callback.livedata.StringLiveData viewmodelSectInfo = null;
    com.personal.forum.viewmodel.state.JianghuViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.sectInfo
                    viewmodelSectInfo = viewmodel.getSectInfo();
                }
                // Runs even when viewmodelSectInfo is null, so slot 0 always follows the current
                // LiveData and stops observing the old one.
                updateLiveDataRegistration(0, viewmodelSectInfo);
                if (viewmodelSectInfo != null) {
                    // read viewmodel.sectInfo.getValue()
                    viewmodelSectInfoGetValue = viewmodelSectInfo.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.sectNum
                    viewmodelSectNum = viewmodel.getSectNum();
                }
                // Like slot 0, slot 1 follows the current sectNum LiveData, or none when it is
                // missing.
                updateLiveDataRegistration(1, viewmodelSectNum);
                if (viewmodelSectNum != null) {
                    // read viewmodel.sectNum.getValue()
                    viewmodelSectNumGetValue = viewmodelSectNum.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null value is passed on when the viewmodel or LiveData is missing; setText skips the
        // write when the text is already equal, which keeps edits made through the inverse
        // listener from looping back.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSectInfo, viewmodelSectInfoGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The watcher is attached only when 0x8 is set, which happens only in invalidateAll, so it
        // is not added again on ordinary value changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSectInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSectInfoandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSectNum, viewmodelSectNumGetValue);
    }
  }
  /* flag mapping
  flag 0 (0x1L): viewmodel.sectInfo
  flag 1 (0x2L): viewmodel.sectNum
  flag 2 (0x4L): viewmodel
  flag 3 (0x8L): null
  flag mapping end*/
}
