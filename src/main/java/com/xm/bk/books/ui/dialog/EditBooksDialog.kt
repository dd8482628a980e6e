/*
 * Bottom-anchored dialog that either creates a new book or edits an existing one. The caller picks
 * the mode through showForNew or showForBook, which store the book before showing so initView can
 * prefill the name, description and cover. Cover changes come back from BooksCoverDialog into the
 * cover field. Save checks the name, then builds a new Book or updates the held one, and passes it
 * to the activity-scoped BookViewModel. The dialog watches saveResult and closes only when the
 * save succeeds.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.books.databinding.BooksEditDialogBinding
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Book
import unnamed.DrawableIdResolver

/**
 * fragmentManager defaults to null, but showForBook and onCoverClick dereference it with !!, so
 * callers must supply one before using either.
 */
class EditBooksDialog(private val fragmentManager: FragmentManager? = null)
    : BaseFragmentDialog<BooksEditDialogBinding>() {

    /**
     * Null means a new book is being created; showForBook assigns it before show so initView sees
     * it.
     */
    private var book: Book? = null
    /**
     * Current cover key, used for the preview image and written into the book on save; replaced by
     * the edited book's cover and by each picker selection.
     */
    private var cover = StringCipher.decrypt("")

    /**
     * Scoped to the activity, so the dialog shares the same BookViewModel instance as the rest of
     * that activity.
     */
    private fun obtainViewModel(): BookViewModel = ViewModelProvider(requireActivity())[BookViewModel::class.java]

    // recreated by the system without the book it was opened with
    override fun closesWhenRecreated() = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener { onCancelClick(it) }
        binding.saveText.setOnClickListener { onSaveClick(it) }
        binding.coverImage.setOnClickListener { onCoverClick(it) }

        // Runs only in edit mode; a new book keeps the layout's defaults.
        book?.let { b ->
            cover = b.cover ?: StringCipher.decrypt("")
            binding.titleText.text = StringCipher.decrypt("")
            binding.nameEdit.setText(b.name ?: "")
            // Puts the cursor after the prefilled name.
            binding.nameEdit.setSelection(binding.nameEdit.text.length)
            binding.descEdit.setText(b.description ?: "")
            binding.coverImage.setImageResource(
                DrawableIdResolver.getDrawableId(b.cover ?: StringCipher.decrypt(""))
            )
        }
    }

    override fun initData() {
        // The save outcome comes through this observer rather than from addOrUpdateBooks itself.
        obtainViewModel().saveResult.observe(this) { success ->
            handleSaveResult(success)
        }
    }

    private fun handleSaveResult(success: Boolean) {
        // Failure keeps the dialog open with the user's input intact.
        if (success) {
            showToast(StringCipher.decrypt(""))
            dismiss()
        } else {
            showToast(StringCipher.decrypt(""))
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        val name = binding.nameEdit.text.toString().trim()
        val desc = binding.descEdit.text.toString().trim()

        // Input is trimmed first, so a name of only spaces is rejected and nothing is saved.
        if (name.isEmpty()) {
            showToast(StringCipher.decrypt(""))
            return
        }

        // A new Book is kept in the field, so a retry after a failed save resubmits the same
        // object instead of building another.
        if (book == null) {
            // 新增账本
            book = Book(
                userId = DefaultDataSeeder.getUserId(),
                name = name,
                description = desc,
                cover = cover,
                createTime = System.currentTimeMillis()
            )
        } else {
            // 更新账本
            book?.name = name
            // Edit mode changes the passed-in Book object in place.
            book?.description = desc
            book?.cover = cover
        }

        // Both branches leave book non-null here.
        obtainViewModel().addOrUpdateBooks(book!!)
    }

    private fun onCoverClick(view: View) {
        // The callback updates cover and the preview right away, but nothing is stored until save.
        BooksCoverDialog(fragmentManager!!, cover) {
            cover = it
            binding.coverImage.setImageResource(
                DrawableIdResolver.getDrawableId(cover)
            )
        }.showDialog()
    }

    fun showForNew() {
        showForBook(null)
    }

    fun showForBook(b: Book?) {
        book = b
        // The book is assigned before show, so it is in place when initView runs.
        show(fragmentManager!!, StringCipher.decrypt(""))
    }

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Tapping outside the dialog dismisses it.
     */
    override fun isCancelableOnTouchOutside() = true

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = BooksEditDialogBinding.inflate(inflater, parent, false)

    override fun initListener() {

    }
}
