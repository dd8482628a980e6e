/*
 * Fragment registered with ARouter under "/books/booksFragment" that only inflates its layout;
 * initView, initData and refreshData have empty bodies.
 */
package com.xm.bk.books.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.books.databinding.FragmentBooksBinding
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/books/booksFragment")
class BooksFragment : AbstractFragment<FragmentBooksBinding>() {
    override fun initView() {

    }

    override fun initData() {

    }

    fun refreshData() {

    }

    /**
     * Inflates without a parent container, so root layout params are not applied from one.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBooksBinding {
        return FragmentBooksBinding.inflate(inflater)
    }
}
