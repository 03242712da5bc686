/*
 * Drives MainActivity's customer screens, Search and About Us, against the test server. It checks
 * the cascading area spinners, the rotating ad image, search validation, the result cards and the
 * call button. Each test launches the activity and acts through AppTest helpers, which settle the
 * main looper after every step, then reads views, bindings or toasts. Some tests first seed shops
 * and medicines through direct API calls, and rely on the first shop registered getting id 1.
 */
package com.talmeza.prince.pharmadra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.Fragments.SearchFragment;
import com.talmeza.prince.pharmadra.Fragments.ShopsFragment;
import com.talmeza.prince.pharmadra.databinding.CustomeShopsBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

public class CustomerJobsTest extends AppTest {

    /**
     * Joins a spinner's entries with commas, so one assertEquals checks both the prompt at
     * position 0 and the order of the real entries.
     */
    private String items(int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) items.append(i == 0 ? "" : ", ").append(spinner.getItemAtPosition(i));
        return items.toString();
    }

    @Test
    public void areaSpinnersCascadeFromDivisionToThana() {
        launch();
        assertEquals("Select Division, Dhaka, Chattogram", items(R.id.spinner_division));
        assertEquals("Select District", items(R.id.spinner_district));
        // Position 0 of each spinner is its prompt, so position 2 is the second real entry:
        // Chattogram here, then Cox's Bazar.
        select(R.id.spinner_division, 2);
        assertEquals("Select District, Chattogram, Cox's Bazar", items(R.id.spinner_district));
        select(R.id.spinner_district, 2);
        assertEquals("Select Thana, Teknaf", items(R.id.spinner_upazila));
        // Choosing another division resets the thana list to its prompt alone.
        select(R.id.spinner_division, 1);
        assertEquals("Select Thana", items(R.id.spinner_upazila));
    }

    @Test
    public void divisionsAreFetchedOnceAndReusedByTheNextSearchScreen() throws IOException {
        launch();
        server.stop();  // a second fetch would now fail
        tab(R.id.navigation_aboutUs);
        tab(R.id.navigation_home);
        // The spinner still lists both divisions while the server is down, so they must come from
        // the copy kept since the first screen.
        assertEquals("Select Division, Dhaka, Chattogram", items(R.id.spinner_division));
        // Builds a live server again, so the @After stopServer has one to stop.
        startServer();
    }

    @Test
    public void adImageSwitchesEveryThreeSeconds() {
        launch();
        ImageView ad = activity.findViewById(R.id.image_add);
        int first = shadowOf(ad.getDrawable()).getCreatedFromResId();
        // Moves the main looper's clock forward 3000 ms to fire one switch; nothing else in this
        // test moves time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        int second = shadowOf(ad.getDrawable()).getCreatedFromResId();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNotEquals(first, second);
        assertTrue(second == R.drawable.add_1 || second == R.drawable.add_2);
        // After two switches the first image is back, so the ad alternates between two drawables.
        assertEquals(first, shadowOf(ad.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchListsShopsHoldingTheMedicineAndCallButtonDials() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        // Only Green Pharmacy, shop 1, gets the medicine, so Blue Pharmacy must not appear in the
        // results.
        api("medicines", "shop_id", "1", "name", "Napa Extra", "type", "Tablet", "strength", "500 mg", "company", "Beximco");
        shopInDhanmondi("blue", "Blue Pharmacy");
        launch();

        // The lower-case query still finds "Napa Extra", so matching ignores case.
        type(R.id.et_search, "napa");
        click(R.id.btn_submit);

        assertTrue(shown() instanceof ShopsFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview_shops);
        assertEquals(1, list.getAdapter().getItemCount());
        // As the asserts below show, tvDate holds the shop name and tvMessage the shop id.
        CustomeShopsBinding card = DataBindingUtil.findBinding(list.getChildAt(0));
        assertEquals("Green Pharmacy", card.tvDate.getText().toString());
        assertEquals("1", card.tvMessage.getText().toString());
        assertEquals("Open all night", card.tvDescription.getText().toString());
        assertEquals("Dhaka / Dhaka / Dhanmondi", card.tvDivision.getText() + " / " + card.tvDistrict.getText()
                + " / " + card.tvUpazila.getText());
        assertEquals("Road 2", card.tvAddress.getText().toString());
        assertEquals("01711000000", card.tvPhone.getText().toString());
        // Green Pharmacy is not a model shop here, so its label stays hidden.
        assertEquals(View.GONE, card.tvModelShop.getVisibility());

        // The button only opens the dialer with the number filled in; ACTION_DIAL needs no call
        // permission.
        click(card.callBtn);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000000", dial.getDataString());
    }

    @Test
    public void modelShopCarriesItsLabel() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        // Marks shop 1 as a model shop through update_shop before the app starts.
        api("update_shop", "shop_id", "1", "shopModel", "true");
        launch();
        type(R.id.et_search, "Green");
        click(R.id.btn_submit);
        RecyclerView list = activity.findViewById(R.id.recyclerview_shops);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_modelShop).getVisibility());
    }

    @Test
    public void allThreeAreasSearchWithoutText() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        launch();
        // Position 1 in the three spinners is Dhaka, Dhaka and Dhanmondi, the area that
        // shopInDhanmondi uses.
        select(R.id.spinner_division, 1);
        select(R.id.spinner_district, 1);
        select(R.id.spinner_upazila, 1);
        // No search text is typed: choosing all three areas is enough to search.
        click(R.id.btn_submit);
        RecyclerView list = activity.findViewById(R.id.recyclerview_shops);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchTextIsRequiredUnlessAllAreasAreChosen() {
        launch();
        EditText search = activity.findViewById(R.id.et_search);
        // An empty box is refused first.
        click(R.id.btn_submit);
        assertEquals("Please write medicine or shop name", search.getError().toString());
        type(R.id.et_search, "ab");
        select(R.id.spinner_division, 1);
        select(R.id.spinner_district, 1);
        // A division and district without a thana do not waive the three-character minimum, so two
        // letters are refused.
        click(R.id.btn_submit);
        assertEquals("Please write at least three character", search.getError().toString());
        // Neither refusal leaves the search screen.
        assertTrue(shown() instanceof SearchFragment);
    }

    @Test
    public void searchWithNoMatchSaysNoDataFound() {
        launch();
        type(R.id.et_search, "nothing like it");
        click(R.id.btn_submit);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.recyclerview_shops);
        // When nothing matches, the results list gets no adapter at all, not an empty one.
        assertNull(list.getAdapter());
    }

    @Test
    public void aboutUsShowsTheFirstPostAndThePrivacyLink() {
        launch();
        tab(R.id.navigation_aboutUs);
        String message = ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
        // The message is passed as the failure text, so a mismatch prints what was shown.
        assertTrue(message, message.contains("PharmaDra helps you find the pharmacy"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_policy)).getText().toString().contains("Privacy Policy"));
    }

    @Test
    public void leavingAboutUsBeforeAServerErrorArrivesKeepsTheApp() {
        launch();
        // get_blog now answers with an error, and that reply is meant to arrive only after About
        // Us is gone.
        reply("get_blog", null);
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_aboutUs);
        // Commits each tab switch at once without running the looper, so the blog call is still
        // under way when the fragment leaves.
        activity.getSupportFragmentManager().executePendingTransactions();
        nav.setSelectedItemId(R.id.navigation_home);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Only now do the error reply and its callback run, against a fragment no longer shown.
        settle();
        assertTrue(shown() instanceof SearchFragment);
    }
}
