package com.personal.forum.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.state.ResultState
import com.personal.forum.app.event.AppViewModel
import com.personal.forum.app.event.EventViewModel
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: inflates the data-bound layout of [layoutId], creates the screen's
 * ViewModel from the first type argument, and calls initView, then createObserver once the view
 * exists, and lazyLoadData on the first resume of each view.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var mViewModel: VM

    /**
     * Set in onCreateView, before onViewCreated uses it.
     */
    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    /**
     * App state shared by every screen. It lives in the activity's ViewModelStore, so all
     * fragments get the one instance.
     */
    @get:JvmName("shareViewModelValue")
    val shareViewModel: AppViewModel by lazy {
        // On first use it needs an attached fragment, or requireActivity throws; the factory
        // supplies the Application AndroidViewModel needs.
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(AppViewModel::class.java)
    }

    /** Events passed between screens; one instance for all fragments, like shareViewModel. */
    val eventViewModel: EventViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
            .get(EventViewModel::class.java)
    }

    /** True until lazyLoadData has run for the current view. */
    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** Loads the screen's data; runs on the first resume after the view is created. */
    abstract fun lazyLoadData()

    /** Registers the observers; runs after initView. */
    open fun createObserver() {}

    /**
     * Java-style getter; the property's own getter is renamed shareViewModelValue so the two JVM
     * signatures do not clash.
     */
    fun getShareViewModel(): AppViewModel = shareViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, else this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast is erased: a screen whose type argument does not match its layout's binding
        // still starts, as long as it does not use mDatabind.
        @Suppress("UNCHECKED_CAST")
        mDatabind = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false) as DB
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound LiveData is observed only while the view lives, not the whole fragment.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        // Before initView, so initView and createObserver can use mViewModel; later views get the
        // same instance back.
        mViewModel = createViewModel()
        // Reset for each view, so a rebuilt view loads its data again on its next resume.
        isFirst = true
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after onViewCreated loads; coming back from another screen or app
        // does not.
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    /**
     * Observes a request answer for this view. A request ViewModel kept by the fragment outlives
     * the view, so a new view would get the last answer again (appending its rows twice, logging
     * out or going to login again); the answer held at observe time was handled by the earlier
     * view and is skipped.
     */
    protected fun <T> observeAnswer(answer: LiveData<ResultState<T>>, onAnswer: (ResultState<T>) -> Unit) {
        // Taken before observe, since LiveData replays its current value at once; only that same
        // instance is dropped.
        val handled = answer.value
        answer.observe(viewLifecycleOwner) { if (it !== handled) onAnswer(it) }
    }

    /** The screen's ViewModel, of the class given as the first type argument, scoped to this fragment. */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Reads the direct superclass; a subclass of a subclass, whose superclass has no type
        // arguments, throws ClassCastException here.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment, so the model outlives its views but not the fragment.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(vmClass)
    }
}
