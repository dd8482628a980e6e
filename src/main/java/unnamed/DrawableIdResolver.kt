/*
 * Looks up a drawable resource id by its name at runtime, in the app's own package.
 */
package unnamed

import com.blankj.utilcode.util.Utils

object DrawableIdResolver {
    fun getDrawableId(imgName : String) : Int{
        // getIdentifier returns 0 when no drawable has this name, so callers get 0 rather than an
        // exception.
        return Utils.getApp().resources.getIdentifier(imgName,"drawable",Utils.getApp().packageName);
    }
}
