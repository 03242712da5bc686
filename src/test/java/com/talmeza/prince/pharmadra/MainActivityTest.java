/*
 * Checks MainActivity's bottom navigation. It has three tabs with Search shown first, and the
 * action bar title follows the tab. Back returns to Search before a second Back finishes the
 * activity. The selected tab survives recreation.
 */
package com.talmeza.prince.pharmadra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;

import com.talmeza.prince.pharmadra.Fragments.AboutUsFragment;
import com.talmeza.prince.pharmadra.Fragments.SearchFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsThreeTabsWithSearchFirst() {
        launch();
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        assertEquals(3, nav.getMenu().size());
        assertTrue(shown() instanceof SearchFragment);
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tabsSwitchAndBackReturnsToFirstThenLeaves() {
        launch();
        tab(R.id.navigation_aboutUs);
        assertTrue(shown() instanceof AboutUsFragment);
        assertEquals("About Us", activity.getSupportActionBar().getTitle().toString());
        tab(R.id.shop);
        assertTrue(shown() instanceof LoginFragment);

        // From another tab, Back goes to Search instead of finishing.
        activity.onBackPressed();
        settle();
        assertTrue(shown() instanceof SearchFragment);
        assertFalse(activity.isFinishing());
        // A second Back, now on Search, finishes the activity; isFinishing shows this without
        // settling.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectedTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        tab(R.id.shop);
        // recreate runs the save and restore cycle and gives a new activity instance; the field is
        // reassigned so the helpers use the new one.
        activity = controller.recreate().get();
        settle();
        // Shop is still the chosen tab, with its login screen and title.
        assertTrue(shown() instanceof LoginFragment);
        assertEquals("Shop", activity.getSupportActionBar().getTitle().toString());
    }
}
