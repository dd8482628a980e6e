/*
 * ARouter service that redeclares the inherited getFragment so that it returns a non-null
 * Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface FragmentProvider : IProvider, FragmentProvider2 {

    override fun getFragment(): Fragment

}
