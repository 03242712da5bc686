/*
 * Hosts a bottom navigation bar that swaps one of three fragments into a shared container and sets
 * the action bar title from the chosen item. The selected item's id is saved when the activity is
 * recreated and restored before the first fragment is shown. Back from any other item returns to
 * the first item; only from the first item does Back leave the activity.
 */
package com.talmeza.prince.pharmadra;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.talmeza.prince.pharmadra.Fragments.AboutUsFragment;
import com.talmeza.prince.pharmadra.Fragments.SearchFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;

public class MainActivity extends AppCompatActivity {

    private static final String SELECTED_ITEM = "arg_selected_item";
    private BottomNavigationView mBottomNav;
    /**
     * Holds the menu item id of the current choice, not its index, and is saved and restored by
     * that id.
     */
    private int mSelectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBottomNav = findViewById(R.id.navigation);
        mBottomNav.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        selectFragment(item);
                        return true;
                    }
                });
        MenuItem selectedItem;
        if (savedInstanceState != null) {
            // Restores the choice by item id, looked up with findItem. On a fresh start the first
            // menu item is used instead.
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = mBottomNav.getMenu().findItem(mSelectedItem);
        } else {
            selectedItem = mBottomNav.getMenu().getItem(0);
        }
        // The first fragment goes through the same path as a tap, so the title, checked state and
        // saved id stay in step.
        selectFragment(selectedItem);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SELECTED_ITEM, mSelectedItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        MenuItem homeItem = mBottomNav.getMenu().getItem(0);
        // Ids are compared here, and going home runs through selectFragment, so the title is reset
        // as well.
        if (mSelectedItem != homeItem.getItemId()) {
            selectFragment(homeItem);
        } else {
            super.onBackPressed();
        }
    }

    private void selectFragment(MenuItem item) {
        Fragment frag = null;
        // init corresponding fragment
        switch (item.getItemId()) {
            case R.id.navigation_home:
                frag = new SearchFragment();
                break;
            case R.id.shop:
                frag = new LoginFragment();
                break;
            case R.id.navigation_aboutUs:
                frag = new AboutUsFragment();
                break;
        }

        mSelectedItem = item.getItemId();

        // check the first item only if it is the selected one
        MenuItem menuItem = mBottomNav.getMenu().getItem(0);
        menuItem.setChecked(menuItem.getItemId() == item.getItemId());
        updateToolbarText(item.getTitle());

        if (frag != null) {
            // Nothing is added to the back stack, so Back does not undo these switches;
            // onBackPressed handles going home itself.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, frag, frag.getTag());
            ft.commit();
        }
    }

    private void updateToolbarText(CharSequence text) {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, which is why the
        // title is set only after this check.
        if (actionBar != null) {
            actionBar.setTitle(text);
        }
    }
}
