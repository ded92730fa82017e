/*
 * Lays out the navigation entries as a NavigationRail when variant is 0, or as a NavigationBar row
 * otherwise. Each entry is a route, a label and an icon. Every click goes through onNavigateTab,
 * which chooses between selecting a tab and navigating. Highlighting compares selectedRoute with
 * the entry's route, except for the "all" entry.
 */
package app.icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.cartv.tv.data.Repo

internal class NavBarContent(
    private val entries: List<Triple<String, String, ImageVector>>,
    private val tabs: List<Any>,
    private val hidden: Set<String>,
    private val onNavigate: (String) -> Unit,
    private val onSelectTab: (String) -> Unit,
    private val repo: Repo,
    private val tabRoutes: Set<String>,
    private val selectedRoute: String,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // The two branches differ only in the item composable. The bar branch needs the caller's
        // RowScope.
        when (variant) {
            0 -> {
                entries.forEach { (rt, lab, icon) ->
                    // the "all" entry is selected whenever the current route is none of the tab routes
                    val selected = if (rt == "\u0000all") selectedRoute !in tabRoutes
                    else selectedRoute == rt
                    NavigationRailItem(
                        selected = selected,
                        onClick = { onNavigateTab(rt, tabs, onNavigate, onSelectTab, repo, hidden) },
                        icon = { Icon(icon, lab) },
                        label = { Text(lab) },
                    )
                }
            }
            else -> {
                // scope must be a RowScope for any variant other than 0, or this cast throws.
                val row = scope as RowScope
                entries.forEach { (rt, lab, icon) ->
                    val selected = if (rt == "\u0000all") selectedRoute !in tabRoutes
                    else selectedRoute == rt
                    // NavigationBarItem is a RowScope extension, which is why it is called through
                    // row.
                    row.NavigationBarItem(
                        selected = selected,
                        onClick = { onNavigateTab(rt, tabs, onNavigate, onSelectTab, repo, hidden) },
                        icon = { Icon(icon, lab) },
                        label = { Text(lab) },
                    )
                }
            }
        }
    }
}

/** A navigation item's click: a route that is one of the tabs selects that tab; any other route is navigated to. */
@Suppress("UNUSED_PARAMETER")
internal fun onNavigateTab(
    route: String, tabs: List<Any>, onNavigate: (String) -> Unit, onSelectTab: (String) -> Unit, repo: Repo, hidden: Set<String>,
) {
    // tabs is a List<Any>, so membership uses equals against the route string. Only String
    // elements equal to the route take the tab branch.
    if (route in tabs) onSelectTab(route) else onNavigate(route)
}
