/*
 * A fragment shell for the "mine" screen that inflates its view binding and leaves every lifecycle
 * hook empty. It is created through the companion factory.
 */
package com.quavafen.template.module.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // Inflates without the container, so the root view's layout attributes have no parent to
        // be applied against.
        return FragmentMineBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    fun refresh() {

    }
}
