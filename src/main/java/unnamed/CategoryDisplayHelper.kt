/*
 * Picks which category fields of a bill or template row to show, choosing between a category and
 * its parent according to FlagChecker. With the flag off the parent value wins and the category
 * value is the fallback; with it on, the category value wins and the parent is the fallback. Bill
 * and template variants repeat the same rules for their two bean types, and the bind methods feed
 * the chosen icon and background into a CategoryView. When neither field yields a value, a
 * StringCipher-decrypted fallback is returned instead of null.
 */
package unnamed

import android.text.TextUtils
import com.quavafen.template.StringCipher
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean

object CategoryDisplayHelper {
    /**
     * 分类icon：FlagChecker关闭时优先取一级分类，开启时优先取当前分类
     */
    fun getBillIcon(billDetailBean: BillDetailBean): String {
        // With the flag off only null is skipped, so an empty parent icon string is still returned
        // ahead of a set category icon.
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentIcon ?: billDetailBean.categoryIcon ?: StringCipher.decrypt("");
        }
        // With the flag on, isEmpty skips both null and empty strings; the trailing elvis is there
        // because the property is read again as nullable.
        return if (!TextUtils.isEmpty(billDetailBean.categoryIcon)) billDetailBean.categoryIcon ?: StringCipher.decrypt("")
        else if (!TextUtils.isEmpty(billDetailBean.categoryParentIcon)) billDetailBean.categoryParentIcon ?: StringCipher.decrypt("")
        else StringCipher.decrypt("");
    }

    /**
     * 分类icon：FlagChecker关闭时优先取一级分类，开启时优先取当前分类
     */
    fun getTemplateIcon(billDetailBean: TemplateDetailBean): String{
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentIcon ?: billDetailBean.categoryIcon ?: StringCipher.decrypt("");
        }
        return if (!TextUtils.isEmpty(billDetailBean.categoryIcon)) billDetailBean.categoryIcon ?: StringCipher.decrypt("")
        else if (!TextUtils.isEmpty(billDetailBean.categoryParentIcon)) billDetailBean.categoryParentIcon ?: StringCipher.decrypt("")
        else StringCipher.decrypt("");
    }

    /**
     * 分类icon背景色：FlagChecker关闭时优先取一级分类，开启时优先取当前分类
     */
    fun getBillIconBg(billDetailBean: BillDetailBean): String{
        // Same order as getBillIcon, so icon and background come from the same level whenever that
        // level has both fields set.
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentIconBg ?: billDetailBean.categoryIconBg ?: StringCipher.decrypt("");
        }
        return if (!TextUtils.isEmpty(billDetailBean.categoryIconBg)) billDetailBean.categoryIconBg ?: StringCipher.decrypt("")
        else if (!TextUtils.isEmpty(billDetailBean.categoryParentIconBg)) billDetailBean.categoryParentIconBg ?: StringCipher.decrypt("")
        else StringCipher.decrypt("");
    }

    /**
     * Template counterpart of getBillIconBg, with the same flag-dependent order.
     */
    fun getTemplateIconBg(billDetailBean: TemplateDetailBean): String{
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentIconBg ?: billDetailBean.categoryIconBg ?: StringCipher.decrypt("");
        }
        return if (!TextUtils.isEmpty(billDetailBean.categoryIconBg)) billDetailBean.categoryIconBg ?: StringCipher.decrypt("")
        else if (!TextUtils.isEmpty(billDetailBean.categoryParentIconBg)) billDetailBean.categoryParentIconBg ?: StringCipher.decrypt("")
        else StringCipher.decrypt("");
    }

    /**
     * Ignores FlagChecker and reads only the parent field, falling back when it is null.
     */
    fun getBillParentIcon(billDetailBean: BillDetailBean): String{
        return  billDetailBean.categoryParentIcon ?: return StringCipher.decrypt("");
    }

    fun getBillParentIconBg(billDetailBean: BillDetailBean): String{
        return  billDetailBean.categoryParentIconBg ?: return StringCipher.decrypt("");
    }

    /**
     * 二级分类存在时，返回“一级分类名-分类名”
     */
    fun getBillCategoryName(billDetailBean: BillDetailBean): String{
        // With the flag off the parent name stands alone, e.g. parent "Food" and category "Lunch"
        // yield "Food".
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentName ?: billDetailBean.categoryName ?: StringCipher.decrypt("");
        }
        // With the flag on, "Lunch" under "Food" yields "Food-Lunch", and with no parent it yields
        // "Lunch". An empty category name returns the parent name even when that is empty too,
        // since only null reaches the fallback.
        return if (TextUtils.isEmpty(billDetailBean.categoryName)) {
            return  billDetailBean.categoryParentName ?: return StringCipher.decrypt("");
        } else {
            if (TextUtils.isEmpty(billDetailBean.categoryParentName)) {
                return  billDetailBean.categoryName ?: return StringCipher.decrypt("");
            } else {
                return  billDetailBean.categoryParentName + "-" + billDetailBean.categoryName;
            }
        }
    }

    /**
     * 二级分类存在时，返回“一级分类名-分类名”
     */
    fun getTemplateCategoryName(billDetailBean: TemplateDetailBean): String{
        // Template version of getBillCategoryName, with identical branches.
        if (!FlagChecker.isEnabled()) {
            return billDetailBean.categoryParentName ?: billDetailBean.categoryName ?: StringCipher.decrypt("");
        }
        return if (TextUtils.isEmpty(billDetailBean.categoryName)) {
            return billDetailBean.categoryParentName ?: return StringCipher.decrypt("");
        } else {
            if (TextUtils.isEmpty(billDetailBean.categoryParentName)) {
                return  billDetailBean.categoryName ?: return StringCipher.decrypt("");
            } else {
                return  billDetailBean.categoryParentName + "-" + billDetailBean.categoryName;
            }
        }
    }

    fun getBillParentName(billDetailBean: BillDetailBean): String{
        return  billDetailBean.categoryParentName ?: return StringCipher.decrypt("");
    }

    /**
     * Icon and background are resolved separately, each through the same flag check.
     */
    fun bindBillCategory(billDetailBean: BillDetailBean, categoryView: CategoryView){
        categoryView.setCategory(getBillIcon(billDetailBean), getBillIconBg(billDetailBean));
    }

    fun bindTemplateCategory(billDetailBean: TemplateDetailBean, categoryView: CategoryView){
        categoryView.setCategory(getTemplateIcon(billDetailBean), getTemplateIconBg(billDetailBean));
    }
}
