/*
 * Shows a full-screen sheet at the bottom of the screen with edit and delete actions. The chosen
 * action goes to onActionSelected as an Int code, and then the sheet dismisses. showWithBook
 * stores the given book in selectedBook and shows the dialog with the constructor's fragment
 * manager; showDefault does the same with no book.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.databinding.BooksMoreDialogBinding
import com.xm.bookkeeping.model.db.entity.Book
import unnamed.BlockFunction

class BooksMoreDialog(
    private val fragmentManager: FragmentManager,
    val onActionSelected: BlockFunction<Int, Unit>,
) : BaseFragmentDialog<BooksMoreDialogBinding>() {
    private var title: String = StringCipher.decrypt("")
    private var selectedBook: Book? = null

    override fun initListener() {
    }

    override fun initData() {
    }

    // Action codes passed to onActionSelected: 1 for edit, 2 for delete
    override fun initView(savedInstanceState: Bundle?) {
        getBinding().edit.setOnClickListener {
            // The caller tells edit from delete only by this constant.
            onActionSelected.invoke(DialogConstants.ACTION_EDIT)
            dismiss()
        }
        getBinding().delete.setOnClickListener {
            // Each button reports its code first and then dismisses, so one press produces one
            // callback.
            onActionSelected.invoke(DialogConstants.ACTION_DELETE)
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BooksMoreDialogBinding {
        return BooksMoreDialogBinding.inflate(inflater, container,false)
    }

    fun showDefault() {
        showWithBook(null)
    }

    /**
     * book may be null, which is what showDefault passes.
     */
    fun showWithBook(book: Book?) {
        selectedBook = book
        show(fragmentManager, StringCipher.decrypt(""))
    }
}
