package unnamed

import android.content.Context
import com.xm.bk.common.services.IBillService

/** The bill module's provider (route /bill/provider, key IBillService); it holds no state. */
class BillProvider : IBillService {
    override fun init(context: Context?) {
    }
}
