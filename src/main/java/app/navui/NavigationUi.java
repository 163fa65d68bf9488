/*
 * Connects a BottomNavigationView to a NavController in both directions. Selecting an item
 * navigates to the destination whose id equals the item id, with single-top launch and animations
 * chosen by destination kind. Items without the secondary category also pop back to the graph's
 * start destination. A destination-change listener checks each menu item whose id matches the new
 * destination or one of its parent graphs, keeping the bar in step with navigation from anywhere.
 */
package app.navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public final class NavigationUi {
    /**
     * Follows start destination ids through nested graphs until it reaches a node that is not a
     * NavGraph; if findNode returns null the loop ends and null is returned.
     */
    static NavDestination findStartDestination(NavGraph graph) {
        NavDestination startDestination = graph;
        while (startDestination instanceof NavGraph) {
            NavGraph parent = (NavGraph) startDestination;
            startDestination = parent.findNode(parent.getStartDestinationId());
        }
        return startDestination;
    }

    /**
     * True when dest equals getId() of destination itself, or of any node reached by following
     * getParent() until it returns null. destination must not be null.
     */
    static boolean hasDestinationInHierarchy(NavDestination destination, int dest) {
        NavDestination currentDestination = destination;
        // Stops at the first match or at the root graph, whose parent is null.
        while (currentDestination.getId() != dest && currentDestination.getParent() != null) {
            currentDestination = currentDestination.getParent();
        }
        return currentDestination.getId() == dest;
    }

    public static boolean navigateToMenuItem(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true);
        // The item id is looked up in the parent graph of the current destination; a null result
        // gets the default animators, since null is not an ActivityNavigator.Destination.
        NavGraph graph = navController.getCurrentDestination().getParent();
        NavDestination startDestination = graph.findNode(item.getItemId());

        // Activity destinations take NavAnimations and every other kind takes
        // R.animator (navigation-ui).
        if (startDestination instanceof ActivityNavigator.Destination) {
            builder.setEnterAnim(NavAnimations.enterAnim)
                    .setExitAnim(NavAnimations.exitAnim)
                    .setPopEnterAnim(NavAnimations.popEnterAnim)
                    .setPopExitAnim(NavAnimations.popExitAnim);
        }else {
            builder.setEnterAnim(R.animator.nav_default_enter_anim)
                    .setExitAnim(R.animator.nav_default_exit_anim)
                    .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.animator.nav_default_pop_exit_anim);
        }

        // Only the CATEGORY_SECONDARY bit of the order is tested, so an item with order
        // Menu.CATEGORY_SECONDARY | 1 skips popUpTo and keeps the back stack.
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            // Items without a menu category pop back to the graph's start destination, keeping it.
            builder.setPopUpTo(findStartDestination(navController.getGraph()).getId(), false);
        }
        NavOptions options = builder.build();
        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static void setupWithNavController(BottomNavigationView navigationBarView,
                                              final NavController navController) {
        navigationBarView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The returned boolean decides whether the bar shows the tapped item as selected.
                return NavigationUi.navigateToMenuItem(item, navController);
            }
        });
        // The view is held weakly so the listener kept by navController does not keep it alive.
        // Once the view is collected, the next callback removes this listener and returns
        // without touching a menu.
        final WeakReference<BottomNavigationView> weakReference =
                new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                BottomNavigationView view = weakReference.get();
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                int size = menu.size();
                // Every matching item is checked, not just the first, including one whose id
                // matches a parent graph.
                for (int h = 0; h < size; h++) {
                    MenuItem item = menu.getItem(h);
                    if (hasDestinationInHierarchy(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

}
