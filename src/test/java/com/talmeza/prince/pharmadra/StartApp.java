/*
 * Launches the activity once, prints the visible views of its content as an outline, then renders
 * the whole window into a PNG file. NATIVE graphics mode makes Robolectric draw real pixels, so
 * the saved picture holds the actual screen.
 */
package com.talmeza.prince.pharmadra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: runs MainActivity against the API stand-in, prints what the first
 * screen shows and saves a picture of it to target/start-screen.png. Left out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content), "  ");

        // The bitmap takes the decor view's laid-out size, so it includes the action bar.
        // createBitmap throws if either size is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Opening the file throws if the target folder is missing. PNG is lossless, so the quality
        // argument of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            // Lists every entry of the spinner, separated by commas, whether or not it is
            // selected.
            for (int i = 0; i < spinner.getCount(); i++) items.append(i == 0 ? "" : ", ").append(spinner.getItemAtPosition(i));
            System.out.println(indent + name + ": [" + items + "]");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and EditTexts are TextViews, so they land here as well. An empty field
            // prints its hint in parentheses, and prints "(null)" when it has no hint.
            System.out.println(indent + name + ": " + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children keep their parent's indent, so the outline stays flat; a group prints no
            // line of its own.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        } else {
            // Any other leaf view prints only its class name.
            System.out.println(indent + name);
        }
    }
}
