package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bookkeeping.model.db.entity.CategoryEntity

/**
 * The category module's public calls ("/category/provider", CategoryServiceImpl). The bill area
 * reaches it as CategorySelectProvider / CategoryFragmentProvider (createCategoryFragment): one
 * interface, those callers point at this one and its getCategoryFragment.
 */
interface CategoryProvider : IProvider {

    fun showCategoryDialog(
        fragmentManager: FragmentManager,
        selectedId: Long,
        dismissListener: BlockFunction<CategoryEntity?, Unit>
    )

    fun getCategoryFragment(
        categoryType: Int,
        parentId: Long,
        categorySelectedListener: BlockFunction<CategoryEntity?, Unit>
    ): Fragment
}
