// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// one tab title. Own code written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
