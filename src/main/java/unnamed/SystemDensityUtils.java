/*
 * Converts between dp and px using the system display density. The static methods read the density
 * on each call, and the instance methods use the value taken at construction.
 */
package unnamed;

import android.content.res.Resources;

public class SystemDensityUtils {
    public float density;
    public SystemDensityUtils() {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dipToPx(float dipValue){
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int)(dipValue * scale + 0.5f);
    }

    public static float pxToDip(int pxValue){
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public int toPixels(float dipValue){
        return (int)(dipValue * density + 0.5f);
    }

    public float toDip(int pxValue){
        return pxValue / density;
    }
}
