/*
 * Lists account books, copying each emission of the view model's book list into a local list that
 * backs the adapter. initData registers observers for books and delete results before calling
 * queryBooks. Tapping a row makes that book current, rebinds every row so the current-book tag
 * moves, and posts a bus event. Adding a book needs a non-empty open id; otherwise a toast and a
 * separate dialog appear. The more button opens edit or delete actions, and default books cannot
 * be deleted.
 */
package com.xm.bk.books.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.books.R
import com.xm.bk.books.databinding.ActivityBooksBinding
import com.xm.bk.books.ui.dialog.BookDeleteConfirmDialog
import com.xm.bk.books.ui.dialog.BooksMoreDialog
import com.xm.bk.books.ui.dialog.DialogConstants
import com.xm.bk.books.ui.dialog.EditBooksDialog
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Book
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.DialogLauncher
import unnamed.DrawableIdResolver

/**
 * Description: 账本列表页
 */
@Route(path = "/books/booksActivity")
class BooksActivity : BKBaseActivity<ActivityBooksBinding>() {

    private val viewModel: BookViewModel by viewModels()
    private lateinit var bookAdapter: BaseQuickAdapter<Book, BaseViewHolder>
    /**
     * The adapter is built on this exact list, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private val books = mutableListOf<Book>()

    override fun initView() {

        binding.titleBinding.tvTitle.text = StringCipher.decrypt("")

        binding.titleBinding.ivBack.setOnClickListener {
            finish()
        }

        initRecyclerView()

        binding.addBooksLayout.setOnClickListener {
            // Without an open id the add flow stops before EditBooksDialog is shown.
            if (DefaultDataSeeder.getOpenId().isEmpty()) {
                showToast(StringCipher.decrypt(""))
                DialogLauncher.showDialog(supportFragmentManager)
                return@setOnClickListener
            }

            EditBooksDialog(supportFragmentManager).showForNew()
        }
    }

    private fun initRecyclerView() {
        bookAdapter = object : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.books_item, books) {
            override fun convert(holder: BaseViewHolder, book: Book) {
                holder.setText(R.id.tv_name, book.name)

                // An empty description hides the view entirely, so it takes no space.
                if (book.description.isEmpty()) {
                    holder.setGone(R.id.tv_desc, true)
                } else {
                    holder.setText(R.id.tv_desc, book.description).setVisible(R.id.tv_desc, true)
                }
                // The tag and its icon show only when groupId equals the current book id; a null
                // groupId always hides them.
                if (book.groupId == null || book.groupId != DefaultDataSeeder.getCurrentBookId()) {
                    holder.setGone(R.id.tv_current_tag, true)
                    holder.setGone(R.id.iv_tag, true)
                } else {
                    holder.setVisible(R.id.tv_current_tag, true)
                    holder.setVisible(R.id.iv_tag, true)
                }

                holder.setImageResource(R.id.iv_icon, DrawableIdResolver.getDrawableId(book.cover))

                // The listener is set again on each bind and captures that bind's book, so a
                // recycled row acts on the item it now shows.
                holder.getView<View>(R.id.iv_more).setOnClickListener {
                    onMoreClick(book)
                }
            }
        }

        binding.booksList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.booksList.setAdapter(bookAdapter)

        // 点击列表项将账本设为已选中状态
        bookAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setCurrentBook(books[position])
            // A full refresh is used because the previously current row and the tapped row both
            // change their tag.
            bookAdapter.notifyDataSetChanged()
            // Posts the value 1 under a decrypted key so other observers of the bus can react to
            // the change.
            LiveDataBus.post(StringCipher.decrypt(""), 1)
        }
    }

    override fun initData() {
        viewModel.books.observe(this) { booksList ->
            books.clear()
            books.addAll(booksList)
            // Each emission fully replaces the list, so rows not in the new data disappear.
            bookAdapter.notifyDataSetChanged()
        }

        viewModel.deleteResult.observe(this) {
            showToast(StringCipher.decrypt(""))
        }

        // Called after both observers are registered.
        viewModel.queryBooks()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityBooksBinding {
        return ActivityBooksBinding.inflate(inflater)
    }

    override fun initListener() {}

    private fun onMoreClick(book: Book) {
        // 显示小弹窗（编辑/删除）
        BooksMoreDialog(supportFragmentManager) { action ->
            when (action) {
                DialogConstants.ACTION_EDIT -> {
                    // 编辑：弹出 EditBooksDialog
                    EditBooksDialog(supportFragmentManager).showForBook(book)
                }
                DialogConstants.ACTION_DELETE -> {
                    // 删除前二次确认，默认账本不可删除
                    if (book.isDefault) {
                        showToast(StringCipher.decrypt(""))
                        // Returns only from the action callback, so no confirmation dialog opens
                        // for a default book.
                        return@BooksMoreDialog
                    }
                    // deleteBooks runs only when confirmed; its outcome reaches the deleteResult
                    // observer, which shows the toast.
                    BookDeleteConfirmDialog(supportFragmentManager) {
                        viewModel.deleteBooks(book)
                    }.showWithMessage(book.name)
                }
            }
        }.showDefault()
    }
}
