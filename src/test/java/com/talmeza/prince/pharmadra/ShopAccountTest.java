/*
 * Drives the shop account screens through the running activity: logging in, registering, editing
 * the shop in settings and logging out. Each test checks three things: what the screens show, the
 * "UserData" preferences, and the server's own state read back through api. Every test sets up
 * server data first, then calls launch, and only then opens the Shop tab or logs in, because the
 * fragments read the server and the stored preferences when they are shown. A stored ShopId marks
 * a logged-in shop: tests expect it after login or registration, and expect it absent after a
 * refusal or logout.
 */
package com.talmeza.prince.pharmadra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.LoginFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.RegisterFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.SettingsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ShopAccountTest extends AppTest {

    /**
     * This is the preferences file the tests expect the app to write the logged-in shop to.
     * Reading it through the application context sees whatever the activity has committed.
     */
    private SharedPreferences userData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    /**
     * Reads the current text of a view on screen, so it reflects whatever the shown fragment last
     * bound. A missing id gives a NullPointerException, and a view that is not a TextView gives a
     * ClassCastException.
     */
    private String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void loginStoresTheShopAndOpensHome() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        launch();
        tab(R.id.shop);
        // This text confirms the Shop tab opened on the login screen rather than on home, which
        // login needs before it can type and click.
        assertEquals("List your pharmacy on PharmaDra for free.", text(R.id.tv_add));

        login("green", "secret");

        assertTrue(shown() instanceof HomeFragment);
        assertEquals("Green Pharmacy", text(R.id.tv_shopName));
        // The single shop set up here is expected back as id "1", stored as text, alongside its
        // name.
        assertEquals("1", userData().getString("ShopId", null));
        assertEquals("Green Pharmacy", userData().getString("ShopName", null));
    }

    @Test
    public void wrongPasswordSaysFailAndEmptyFieldsGetErrors() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        launch();
        login("green", "wrong");
        // The server refuses the password. The app must show its own "Fail" toast, stay on the
        // login screen and store no shop.
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof LoginFragment);
        assertNull(userData().getString("ShopId", null));

        // Empty fields are checked one at a time: the username error is asserted first, then the
        // username is refilled so that only the password is empty on the second click.
        type(R.id.et_username, "");
        click(R.id.btn_login);
        assertEquals("Cannot be empty", ((EditText) activity.findViewById(R.id.et_username)).getError().toString());
        type(R.id.et_username, "green");
        type(R.id.et_password, "");
        click(R.id.btn_login);
        assertEquals("Cannot be empty", ((EditText) activity.findViewById(R.id.et_password)).getError().toString());
    }

    @Test
    public void storedShopGoesStraightToHome() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        // commit writes the preferences synchronously, so they are in place before launch reads
        // them, and the Shop tab skips the login screen.
        userData().edit().putString("ShopId", "1").putString("ShopName", "Green Pharmacy").commit();
        launch();
        tab(R.id.shop);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("Green Pharmacy", text(R.id.tv_shopName));
    }

    /**
     * Fills every text field of the register form but leaves the area spinners to each test,
     * because one test needs the district unset to provoke its toast.
     */
    private void fillRegisterForm(String username) {
        type(R.id.usernameET, username);
        type(R.id.passwordET, "secret");
        type(R.id.et_shopName, "Red Pharmacy");
        type(R.id.et_phone, "01811000000");
        type(R.id.et_address, "Station Road");
        type(R.id.et_description, "Near the station");
        type(R.id.et_licence, "L-9");
    }

    @Test
    public void registerMakesTheShopLoggedInAndItCanLogInAgain() throws IOException {
        launch();
        tab(R.id.shop);
        click(R.id.btn_register);
        assertTrue(shown() instanceof RegisterFragment);
        fillRegisterForm("red");
        // Areas are picked top level first. The search below reads back the upazila name that
        // ApiServer derives from the stored id, proving the chosen areas were sent.
        select(R.id.spinner_division, 2);
        select(R.id.spinner_district, 1);
        select(R.id.spinner_upazila, 2);
        click(R.id.switch_insulin);
        click(R.id.btn_register);

        assertTrue(shown() instanceof HomeFragment);
        assertEquals("Red Pharmacy", text(R.id.tv_shopName));
        assertEquals("1", userData().getString("ShopId", null));
        String found = api("search_shop", "search", "Red", "upazila_id", "212");
        assertTrue(found, found.contains("\"upazilaName\":\"Patiya\""));
        // A fresh login with the typed credentials shows that registration stored the username and
        // password as entered.
        assertTrue(api("login", "username", "red", "password", "secret").contains("\"success\":true"));
    }

    @Test
    public void registerNeedsEveryFieldAndAllAreasAndShowsARefusal() throws IOException {
        // A shop named "red" already exists, so the last step of this test can provoke the
        // duplicate-username refusal.
        shopInDhanmondi("red", "Old Red");
        launch();
        tab(R.id.shop);
        click(R.id.btn_register);
        fillRegisterForm("red");
        type(R.id.et_licence, "");
        click(R.id.btn_register);
        assertEquals("Cannot be empty", ((EditText) activity.findViewById(R.id.et_licence)).getError().toString());

        type(R.id.et_licence, "L-9");
        // Choosing only a division leaves the district unset, which the form must reject with its
        // own toast.
        select(R.id.spinner_division, 1);
        click(R.id.btn_register);
        assertEquals("Please select district", ShadowToast.getTextOfLatestToast());

        select(R.id.spinner_district, 1);
        select(R.id.spinner_upazila, 1);
        click(R.id.btn_register);
        // With every field and area filled, the server's refusal message is shown as it comes, the
        // form stays open and no ShopId is stored.
        assertEquals("The username has already been taken.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof RegisterFragment);
        assertNull(userData().getString("ShopId", null));

        // Switching to a new username rules out the duplicate refusal, so the FAILED toast can
        // only come from the null reply set for "shops".
        reply("shops", null);
        type(R.id.usernameET, "red2");
        click(R.id.btn_register);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof RegisterFragment);
    }

    @Test
    public void settingsLoadsTheShopAndStoresTheEditAndModelSwitch() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        launch();
        login("green", "secret");
        menu(R.id.settingsMenu);
        assertTrue(shown() instanceof SettingsFragment);
        // Settings loads the shop from the server, so its fields must hold the values the shop was
        // registered with, down to the licence.
        assertEquals("Green Pharmacy", text(R.id.et_shopName));
        assertEquals("L-1", text(R.id.et_licence));

        type(R.id.et_phone, "");
        click(R.id.btn_register);
        assertEquals("Cannot be empty", ((EditText) activity.findViewById(R.id.et_phone)).getError().toString());

        type(R.id.et_phone, "01799999999");
        type(R.id.et_shopName, "Green Pharmacy 2");
        // ApiServer turns a stored shopModel into modelShop "1" only when it equals "true". This
        // checks that the toggled switch arrives as that text along with the edited name and
        // phone.
        click(R.id.switch_model);
        click(R.id.btn_register);
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        String found = api("search_shop", "search", "Green");
        assertTrue(found, found.contains("\"name\":\"Green Pharmacy 2\"") && found.contains("\"phone\":\"01799999999\"")
                && found.contains("\"modelShop\":\"1\""));
    }

    @Test
    public void settingsReportsAServerErrorWhenTheShopCannotBeLoaded() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        launch();
        login("green", "secret");
        // The null reply is set before the menu opens settings, so the shop load that settings
        // starts with is the request that fails.
        reply("get_shop", null);
        menu(R.id.settingsMenu);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginScreenWithoutAdvertisementsStillEndsItsProgress() {
        launch();
        // The reply is success true with zero advertisements, set before the Shop tab builds the
        // login screen. The progress dialog must still close when there is nothing to show.
        reply("advertisement", Map.of("success", true, "data", List.of()));
        tab(R.id.shop);
        assertTrue(shown() instanceof LoginFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutClearsTheShopAndTheMedicineCacheAndShowsLogin() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        answerAllQuestions("1");
        // One medicine for shop 1, with every question answered, means login lands on the medicine
        // list and fills the static cache with one entry.
        api("medicines", "shop_id", "1", "name", "Napa", "type", "Tablet", "strength", "", "company", "Beximco");
        launch();
        login("green", "secret");
        assertEquals(1, HomeFragment.mMedicines.size());
        menu(R.id.logoutMenu);
        assertTrue(shown() instanceof LoginFragment);
        assertNull(userData().getString("ShopId", null));
        // Logout must set the cache to null rather than empty it. null is the state in which
        // ShopHomeTest makes home fetch shop_medicines again.
        assertNull(HomeFragment.mMedicines);
    }
}
