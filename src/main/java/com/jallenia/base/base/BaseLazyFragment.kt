/*
 * Base for tab fragments. The ViewModel and the optional EventBus registration come in onCreate,
 * the binding and view setup come with each view, and lazyLoadData runs only on the first resume.
 * MainActivity holds hidden tabs at STARTED, so a tab's data loads the first time the tab is
 * shown.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

/**
 * A tab's fragment on its data-binding layout and ViewModel. initVar, initView and initDataObserver run
 * before the fragment starts; lazyLoadData runs when it is first resumed, that is first shown.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB
    /**
     * The flag lives only in this instance: a recreated fragment loads again, but a view rebuilt
     * within the same instance does not.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView()

    abstract fun initDataObserver()

    abstract fun lazyLoadData()

    /** True registers the fragment on the app bus from create to destroy. */
    open fun regEvent(): Boolean = false

    /** Runs the block in this fragment's scope, cancelled when it is destroyed. */
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(context, block = block)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClass<VM>()]
        // regEvent is asked again in onDestroy, so it must return the same value both times.
        // EventBus refuses to register a class that has no @Subscribe method.
        if (regEvent()) EventBus.getDefault().register(this)
        initVar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the container gives the root its layout parameters; false leaves the attaching
        // to the fragment manager.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again for every rebuilt view, while lazyLoadData does not run again.
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
