/*
 * Exercises the logged-in shop's home screen and the screens it opens. Until every question is
 * answered, pending-question cards take the place of the medicine list. The tests cover adding,
 * editing and deleting medicines through the form and the row menus, the notification list, and
 * the FAILED toast for each server call that gets a null reply. Rows are read through the
 * data-binding objects attached to the RecyclerView's child views, so every check sees exactly
 * what the adapter bound. Server state is set before launch through api and answerAllQuestions,
 * and checked afterwards through api and server.answer.
 */
package com.talmeza.prince.pharmadra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.Adapter.MedicineAdapter;
import com.talmeza.prince.pharmadra.Adapter.QuestionAdapter;
import com.talmeza.prince.pharmadra.Fragments.Medicine.CreateFragment;
import com.talmeza.prince.pharmadra.Fragments.Medicine.EditMedicineFragment;
import com.talmeza.prince.pharmadra.Fragments.Notification.NotificationFragment;
import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.databinding.CustomQuestionBinding;
import com.talmeza.prince.pharmadra.databinding.RowMedicinesBinding;
import com.talmeza.prince.pharmadra.databinding.RowNotificationsBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

public class ShopHomeTest extends AppTest {

    /**
     * Depending on which adapter the home screen chose, this one RecyclerView holds either
     * question cards or medicine rows.
     */
    private RecyclerView homeList() {
        return activity.findViewById(R.id.recycleview_medicine);
    }

    /** A shop, registered in Dhanmondi, logs in from the Shop tab. */
    private void loggedIn(boolean answerQuestions) throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        // With every question answered, home opens on the medicine list; without answers it opens
        // on the question cards.
        if (answerQuestions) answerAllQuestions("1");
        launch();
        login("green", "secret");
    }

    private RowMedicinesBinding medicineRow(int position) {
        // The position counts laid-out child views, not adapter items. The two match here only
        // because these short lists are never scrolled.
        return DataBindingUtil.findBinding(homeList().getChildAt(position));
    }

    private String medicine(int position) {
        RowMedicinesBinding row = medicineRow(position);
        // The row's views carry other names, but the assertions show that they hold name, dosage
        // form, strength and company, in that order. An empty strength therefore leaves nothing
        // between two bars.
        return row.tvMessage.getText() + " | " + row.tvDate.getText() + " | " + row.tvLicense.getText()
                + " | " + row.tvDescription.getText();
    }

    private void addMedicine(String name, int formPosition, String strength, String company) {
        click(R.id.floatingActionButton_create_medicine);
        type(R.id.et_name, name);
        // formPosition indexes the dosage-form spinner; in these tests 1 reads back as Tablet and
        // 2 as Capsule.
        select(R.id.spinner_type, formPosition);
        type(R.id.et_strength, strength);
        type(R.id.et_company, company);
        click(R.id.btn_save);
    }

    /** Opens a medicine row's menu and picks the item with this title. */
    private void rowMenu(int position, String title) {
        // The row menu opens as a popup outside the activity's view tree, so it is fetched from
        // the application's shadow, and its item list is searched for inside the popup's content.
        click(medicineRow(position).menuTV);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                // A click with a null view still reaches the list's item listener. settle runs
                // before returning, so the caller asserts on the state after the click.
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Reaching this line means no item had the title, so the test fails instead of quietly
        // doing nothing.
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView met, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pendingQuestionsAreAnsweredYesAndNoThenHomeShowsMedicines() throws IOException {
        loggedIn(false);
        // A new shop has two pending questions, so home shows two question cards and no medicines.
        assertEquals(2, homeList().getAdapter().getItemCount());
        CustomQuestionBinding first = DataBindingUtil.findBinding(homeList().getChildAt(0));
        assertEquals("Do you have Napa 500 mg?", first.tvQuestion.getText().toString());

        click(first.buttonYes);
        // Yes is stored as status "1", and the answered card leaves the list, leaving one.
        assertEquals("1", server.answer(1, "1"));
        assertEquals(1, homeList().getAdapter().getItemCount());
        CustomQuestionBinding second = DataBindingUtil.findBinding(homeList().getChildAt(0));
        assertEquals("Do you have insulin pens?", second.tvQuestion.getText().toString());

        click(second.buttonNo);
        // No is stored as "0". With no question left, home turns to the medicines. The shop has
        // none, and ApiServer reports an empty shop_medicines list as success false, which shows
        // as "No data found".
        assertEquals("0", server.answer(1, "2"));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeListsTheShopsMedicinesWhenNoQuestionIsPending() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        shopInDhanmondi("other", "Other Pharmacy");
        // A second shop's medicine is stored first, so the home list must filter by shop id to end
        // up with a single row.
        api("medicines", "shop_id", "2", "name", "Other's", "type", "Syrup", "strength", "", "company", "X");
        api("medicines", "shop_id", "1", "name", "Napa", "type", "Tablet", "strength", "500 mg", "company", "Beximco");
        // Only the first question is answered, so home must keep showing questions even though the
        // shop has a medicine.
        api("question_status", "shop_id", "1", "medicine_question_id", "1", "status", "1");
        launch();
        login("green", "secret");
        assertTrue(homeList().getAdapter() instanceof QuestionAdapter);  // one question still pending
        api("question_status", "shop_id", "1", "medicine_question_id", "2", "status", "0");
        // Launching again rebuilds home after the second answer. Opening the Shop tab is enough
        // because the shop is still stored as logged in.
        launch();
        tab(R.id.shop);
        assertTrue(homeList().getAdapter() instanceof MedicineAdapter);
        assertEquals(1, homeList().getAdapter().getItemCount());
        assertEquals("Napa | Tablet | 500 mg | Beximco", medicine(0));
    }

    @Test
    public void addedMedicineShowsOnHome() throws IOException {
        loggedIn(true);
        addMedicine("Seclo", 2, "20 mg", "Square");
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(1, homeList().getAdapter().getItemCount());
        assertEquals("Seclo | Capsule | 20 mg | Square", medicine(0));
    }

    @Test
    public void addFormNeedsNameCompanyAndADosageForm() throws IOException {
        loggedIn(true);
        click(R.id.floatingActionButton_create_medicine);
        // 25 dosage forms are listed. Saving with name and company filled but no form chosen must
        // keep the add form open.
        assertEquals(25, ((Spinner) activity.findViewById(R.id.spinner_type)).getCount());
        click(R.id.btn_save);
        // Errors come one field at a time: name first, and company only once name is filled. The
        // text here is "Can not be empty", unlike the shop forms' "Cannot be empty".
        assertEquals("Can not be empty", ((EditText) activity.findViewById(R.id.et_name)).getError().toString());
        type(R.id.et_name, "Seclo");
        click(R.id.btn_save);
        assertEquals("Can not be empty", ((EditText) activity.findViewById(R.id.et_company)).getError().toString());
        type(R.id.et_company, "Square");
        click(R.id.btn_save);
        assertTrue(shown() instanceof CreateFragment);
        // shop_medicines answers success false for an empty list, which proves nothing was saved.
        assertTrue(api("shop_medicines", "shop_id", "1").contains("\"success\":false"));
    }

    @Test
    public void editOpensTheFilledFormAndHomeShowsTheChange() throws IOException {
        loggedIn(true);
        addMedicine("Seclo", 2, "20 mg", "Square");
        rowMenu(0, "Edit");

        assertTrue(shown() instanceof EditMedicineFragment);
        // The edit form uses the same view ids as the add form, with a new title, the row's values
        // filled in and the spinner set to the stored form.
        assertEquals("Update Medicine", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Seclo", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("Capsule", ((Spinner) activity.findViewById(R.id.spinner_type)).getSelectedItem());

        type(R.id.et_strength, "40 mg");
        // ApiServer overwrites all four fields from the request, so any field the app left out of
        // update_medicine would be lost from the row.
        select(R.id.spinner_type, 1);
        click(R.id.btn_save);
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Seclo | Tablet | 40 mg | Square", medicine(0));
    }

    @Test
    public void deletedMedicineIsGoneAndStaysGoneAfterReload() throws IOException {
        loggedIn(true);
        addMedicine("Seclo", 2, "20 mg", "Square");
        addMedicine("Napa", 1, "500 mg", "Beximco");
        assertEquals(2, homeList().getAdapter().getItemCount());
        // Medicines come back in the order they were added, so position 0 is the first one added,
        // and the row that remains must be the second.
        rowMenu(0, "Delete");
        assertEquals(1, homeList().getAdapter().getItemCount());
        assertEquals("Napa | Tablet | 500 mg | Beximco", medicine(0));

        // Logging out clears the cached list, so logging back in reloads from the server. The row
        // still being gone proves the delete reached the server and not only the adapter.
        menu(R.id.logoutMenu);
        login("green", "secret");
        assertEquals(1, homeList().getAdapter().getItemCount());
        assertEquals("Napa | Tablet | 500 mg | Beximco", medicine(0));
    }

    @Test
    public void bellListsNotificationsWithTheFirstHighlighted() throws IOException {
        loggedIn(true);
        click(R.id.floatingActionButton_Notification);
        assertTrue(shown() instanceof NotificationFragment);
        RecyclerView list = activity.findViewById(R.id.recycleview_notification);
        assertEquals(2, list.getAdapter().getItemCount());
        RowNotificationsBinding first = DataBindingUtil.findBinding(list.getChildAt(0));
        assertEquals("Welcome to PharmaDra.", first.tvMessage.getText().toString());
        assertEquals("2026-12-01 10:00:00", first.tvDate.getText().toString());
        int lightBlue = ContextCompat.getColor(activity, R.color.colorLightBlue);
        // Only the first notification gets the light blue card background; the second must use
        // another color.
        assertEquals(lightBlue, first.cardviewNotification.getCardBackgroundColor().getDefaultColor());
        CardView second = (CardView) list.getChildAt(1);
        assertNotEquals(lightBlue, second.getCardBackgroundColor().getDefaultColor());
        // Scrolling hands the first row's view to a later position.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(first.getRoot()), 1);
        assertNotEquals(lightBlue, first.cardviewNotification.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void editKeepsADosageFormThatIsNotInTheList() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        answerAllQuestions("1");
        // The stored form is not among the spinner's entries. The edit form falls back to position
        // 0, yet saving without touching the spinner must keep the stored form.
        api("medicines", "shop_id", "1", "name", "Ventolin", "type", "Rotacap", "strength", "200 mcg", "company", "GSK");
        launch();
        login("green", "secret");
        rowMenu(0, "Edit");
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner_type)).getSelectedItemPosition());
        click(R.id.btn_save);
        assertEquals("Ventolin | Rotacap | 200 mcg | GSK", medicine(0));
    }

    @Test
    public void serverErrorsOnQuestionsAreReported() throws IOException {
        loggedIn(false);
        // Each null reply is set just before the action that sends that request, so the failure
        // hits exactly that call.
        reply("question_status", null);
        click(DataBindingUtil.<CustomQuestionBinding>findBinding(homeList().getChildAt(0)).buttonYes);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());

        // Toasts are reset between steps so that an earlier FAILED toast cannot satisfy the next
        // assertion.
        ShadowToast.reset();
        reply("get_questions", null);
        tab(R.id.shop);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorsOnMedicinesAndNotificationsAreReported() throws IOException {
        loggedIn(true);
        // This first medicine is saved while the server still answers, so that a row exists for
        // the edit and delete steps below.
        addMedicine("Seclo", 2, "20 mg", "Square");
        reply("medicines", null);
        addMedicine("Napa", 1, "500 mg", "Beximco");
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        // A failed save keeps the add form open rather than returning home.
        assertTrue(shown() instanceof CreateFragment);

        tab(R.id.shop);
        rowMenu(0, "Edit");
        reply("update_medicine", null);
        ShadowToast.reset();
        click(R.id.btn_save);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        // A reply with success false and a message must also end in the FAILED toast and keep the
        // edit form open.
        reply("update_medicine", Map.of("success", false, "message", "No such medicine"));
        ShadowToast.reset();
        click(R.id.btn_save);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof EditMedicineFragment);

        tab(R.id.shop);
        reply("delete_medicine", null);
        ShadowToast.reset();
        rowMenu(0, "Delete");
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());

        reply("notifications", null);
        ShadowToast.reset();
        click(R.id.floatingActionButton_Notification);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());

        // Clearing the static cache forces home to request shop_medicines again on the next Shop
        // tab, so the null reply is actually reached.
        HomeFragment.mMedicines = null;
        reply("shop_medicines", null);
        ShadowToast.reset();
        tab(R.id.shop);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }
}
