// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// the line/shape drawn under the tab titles. Own code written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title view, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> positions);
}
