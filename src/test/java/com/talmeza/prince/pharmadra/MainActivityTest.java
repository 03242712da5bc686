package com.talmeza.prince.pharmadra;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsThreeTabsAndSearch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        assertEquals(3, nav.getMenu().size());
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());
    }
}
