// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here:
// written from the app's calls. A title strip with a line under the selected title.
package net.lucode.hackware.magicindicator.abs;

/** What MagicIndicator shows and tells of the pager's page changes. */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
