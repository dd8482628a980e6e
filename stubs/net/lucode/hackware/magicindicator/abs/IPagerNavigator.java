// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// the navigator a MagicIndicator hosts. Own code written from the app's callers.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
