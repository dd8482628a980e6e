// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// supplies the tab count, the title views and the indicator. Own code written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
