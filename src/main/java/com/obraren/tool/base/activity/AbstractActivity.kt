package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: inflates the binding in onCreate and runs the init hooks in onPostCreate,
 * i.e. after the subclasses' onCreate (BKBaseActivity injects the ARouter extras there).
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        protected set

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initStatusBar()
        initView()
        afterViewCreated()
        initObserver()
        initEvent()
        initListener()
        initData()
        afterInit()
    }

    open fun initStatusBar() {}

    open fun initView() {}

    open fun afterViewCreated() {}

    open fun initObserver() {}

    open fun initEvent() {}

    open fun initListener() {}

    open fun initData() {}

    open fun afterInit() {}

    /** Reloads the screen's data; screens that show live data override it. */
    open fun refreshData() {}

    /** Called when the user asks to retry after a failed load. */
    open fun onRetry() {}
}
