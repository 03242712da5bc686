package com.talmeza.prince.pharmadra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Model.UserPresenterImpl;
import com.talmeza.prince.pharmadra.Services.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;
import okhttp3.OkHttpClient;

/**
 * Starts the API stand-in for each test and drives MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The app's toast when the server answers with an error. */
    protected static final String FAILED = "Something went wrong.Please try again";
    protected ApiServer server;
    protected MainActivity activity;
    private final Map<String, Object> replies = Collections.synchronizedMap(new HashMap<String, Object>());

    @Before
    public void startServer() throws IOException {
        // The app caches these for the life of its process; each test starts as a new process.
        UserPresenterImpl.DIVISIONS = new ArrayList<>();
        HomeFragment.mMedicines = null;
        installProviders();
        server = new ApiServer(RuntimeEnvironment.getApplication().getString(R.string.api_base_url),
                "stubs/api-data.json") {
            @Override
            protected Object answer(String endpoint, Map<String, String> form) {
                return replies.containsKey(endpoint) ? replies.get(endpoint) : super.answer(endpoint, form);
            }
        };
    }

    /** From now on the server answers this endpoint with this body, or with an error (404) for null. */
    protected void reply(String endpoint, Object body) {
        replies.put(endpoint, body);
    }

    /**
     * Creates the content providers of the manifest, as Android does when it starts the app's
     * process (Robolectric leaves them until first use): Firebase starts from its provider.
     */
    private static void installProviders() {
        try {
            Context app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Calls the stand-in directly, to set up data that another user would have entered. */
    protected String api(String endpoint, String... keysAndValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + endpoint);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a shop in Dhaka / Dhaka / Dhanmondi (ids 1, 11, 111) through the API. */
    protected void shopInDhanmondi(String username, String name) throws IOException {
        api("shops", "username", username, "password", "secret", "name", name, "phone", "01711000000",
                "address", "Road 2", "description", "Open all night", "license", "L-1", "insulin", "true",
                "division_id", "1", "district_id", "11", "upazila_id", "111");
    }

    /** The shop answers both questions of the data file, so its Home lists medicines. */
    protected void answerAllQuestions(String shopId) throws IOException {
        api("question_status", "shop_id", shopId, "medicine_question_id", "1", "status", "1");
        api("question_status", "shop_id", shopId, "medicine_question_id", "2", "status", "1");
    }

    /** Logs in from the Shop tab. */
    protected void login(String username, String password) {
        tab(R.id.shop);
        type(R.id.et_username, username);
        type(R.id.et_password, password);
        click(R.id.btn_login);
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no API call is under way and nothing is due on it. */
    protected void settle() {
        OkHttpClient client = (OkHttpClient) RetrofitClient
                .getRetrofitClient(RuntimeEnvironment.getApplication()).callFactory();
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (client.dispatcher().runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app's API calls did not finish");
    }

    protected void tab(int itemId) {
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        nav.setSelectedItemId(itemId);
        settle();
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void type(int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    protected void click(int viewId) {
        click(activity.findViewById(viewId));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected void menu(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        settle();
    }

    protected void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    /** The text of the view with this id in row position of the list. */
    protected String rowText(RecyclerView list, int position, int viewId) {
        return ((TextView) list.getChildAt(position).findViewById(viewId)).getText().toString();
    }
}
