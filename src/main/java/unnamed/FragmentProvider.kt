package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface FragmentProvider : IProvider {

    fun getFragment(): Fragment

}
