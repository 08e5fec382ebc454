/*
 * Pairs two Android resource ids for one tab, a string and a drawable, both fixed at construction.
 */
package navigation;

/** A tab of the bottom bar: its title and icon resources. */
public final class NavItem {

    public final int titleRes;
    public final int iconRes;

    public NavItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
