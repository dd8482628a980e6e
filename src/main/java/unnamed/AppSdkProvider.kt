/*
 * ARouter service contract for setting up an SDK with app credentials, channel and log level,
 * switching debug output, receiving events and reporting whether setup has happened.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface AppSdkProvider : IProvider{

    fun init(app: Application,
             appId:String,
             appSecrect:String,
             channel:String,
             enableDebug:Boolean,
             libLogLevel:Int)


    fun  setDebugEnabled(debug: Boolean):Unit

    /**
     * The listener takes a nullable Context, Intent and String, and returns nothing.
     */
    fun setEventListener(listener: TriFunction<Context?, Intent?, String?, Unit>)

    fun isInitialized(): Boolean
}
