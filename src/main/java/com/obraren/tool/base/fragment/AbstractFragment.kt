package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of every tab and page fragment: inflates the binding in onCreateView, runs initView and
 * initData once the view exists, and releaseResources when the view goes.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        protected set

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    open fun initView() {}

    open fun initData() {}

    /** Frees what the view held; called from onDestroyView. */
    open fun releaseResources() {}

    /** Brings the page back to its first state (the host calls it, e.g. on a user change). */
    open fun reset() {}

    /** @return true if the fragment handled Back itself. */
    open fun onBackPressed(): Boolean = false
}
