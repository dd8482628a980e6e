/*
 * Lets the user pick one of six cover names from a three-column grid, and passes the chosen name
 * to onCoverSelected when save is pressed. adapter is lateinit and is assigned in initView, so
 * initData must run after initView to fill covers and refresh it. selectedCover starts as
 * initialCover and changes on a tap on either the icon or the whole item. Each tap redraws every
 * row, so only the row whose name equals selectedCover shows the selected mark.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.R
import com.xm.bk.books.databinding.BooksCoverDialogBinding
import unnamed.BlockFunction
import unnamed.DrawableIdResolver

class BooksCoverDialog(
    private val fragmentManager: FragmentManager? = null,
    private val initialCover: String = "",
    val onCoverSelected: BlockFunction<String, Unit>? = null,
) : BaseFragmentDialog<BooksCoverDialogBinding>() {
    /**
     * The adapter is built over this list, and the item click listener uses its positions to look
     * up the tapped name.
     */
    private val covers = mutableListOf<String>()
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * If initialCover matches none of the six names, no row shows the mark until the user taps
     * one.
     */
    private var selectedCover = initialCover

    override fun initListener() {

    }

    // recreated by the system without the callback it was opened with
    override fun closesWhenRecreated() = true

    override fun initData() {
        covers.add(StringCipher.decrypt(""))
        covers.add(StringCipher.decrypt(""))
        covers.add(StringCipher.decrypt(""))
        covers.add(StringCipher.decrypt(""))
        covers.add(StringCipher.decrypt(""))
        covers.add(StringCipher.decrypt(""))
        // Redraws the grid so the six names just added are shown.
        adapter.notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().saveText.setOnClickListener {
            // Reports the current selection, which is still initialCover if nothing was tapped,
            // then closes.
            onCoverSelected!!.invoke(selectedCover)
            dismiss()
        }
        getBinding().closeButton.setOnClickListener { dismiss() }

        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.books_cover_item, covers){
            override fun convert(holder: BaseViewHolder, item: String) {
                // The item string is the key that DrawableIdResolver turns into the image resource
                // shown.
                holder.setImageResource(R.id.iv_icon, DrawableIdResolver.getDrawableId(item))
                holder.getView<View>(R.id.iv_icon).setOnClickListener {
                    selectedCover = item
                    adapter.notifyDataSetChanged()
                }
                // Both branches set the mark because rows are reused; without the else branch a
                // recycled row could keep the mark from an earlier item.
                if (item == selectedCover) {
                    holder.setVisible(R.id.iv_selected, true)
                } else {
                    holder.setGone(R.id.iv_selected, true)
                }
            }
        }
        // With three columns, the six covers fill two rows.
        getBinding().coverList.layoutManager = GridLayoutManager(requireContext(), 3)
        getBinding().coverList.adapter = adapter
        adapter.setOnItemClickListener{_, _, position ->
            selectedCover = covers[position]
            adapter.notifyDataSetChanged()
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
    ): BooksCoverDialogBinding {
        return BooksCoverDialogBinding.inflate(inflater, container,false)
    }

    fun showDialog() {
        show(fragmentManager!!, StringCipher.decrypt(""))
    }
}
