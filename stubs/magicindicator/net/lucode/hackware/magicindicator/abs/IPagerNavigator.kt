// Stand-in for MagicIndicator's IPagerNavigator: the navigator a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs

/**
 * Draws the tabs of a MagicIndicator; told when the titles it reads have changed.
 */
interface IPagerNavigator {
    /**
     * Only this callback here; the library's interface also has page-change and attach/detach
     * ones.
     */
    fun notifyDataSetChanged()
}
