/*
 * Exposes category picking to other modules through a routed provider. One path shows a selection
 * dialog and the other builds a routed category fragment. Both hand the chosen CategoryEntity,
 * which may be null, to the caller's BlockFunction. init does nothing.
 */
package com.xm.bk.category.serviceimpl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.category.ui.dialog.CategoryDialog
import com.xm.bk.category.ui.fragment.CategoryFragment
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.BlockFunction
import unnamed.CategoryProvider

@Route(path = "/category/provider")
class CategoryServiceImpl : CategoryProvider{

    override fun showCategoryDialog(
        fragmentManager: FragmentManager,
        selectedId: Long,
        dismissListener: BlockFunction<CategoryEntity?, Unit>
    ) {
        // The dialog's result goes straight to the caller's listener, and nothing is kept here.
        CategoryDialog(fragmentManager, selectedId) {
            dismissListener.invoke(it)
        }.showDialog()
    }

    override fun getCategoryFragment(
        categoryType: Int,
        parentId: Long,
        categorySelectedListener: BlockFunction<CategoryEntity?,Unit>
    ): Fragment {
        // The routed result is cast to CategoryFragment, so a route yielding another type or
        // nothing makes the cast throw. The click listener can only be attached after this
        // instance exists.
        val fragment = ARouter.getInstance().build(StringCipher.decode(""))
            .withInt(StringCipher.decode(""), categoryType)
            .withLong(StringCipher.decode(""), parentId)
            .navigation() as CategoryFragment
        fragment.setItemClickListener {
            categorySelectedListener.invoke(it)
        }
        return fragment
    }

    override fun init(context: Context?) {
    }
}
