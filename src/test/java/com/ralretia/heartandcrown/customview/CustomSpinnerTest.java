/*
 * Checks that CustomSpinner reports open and close events through its listener, using window focus
 * changes. Gaining focus before any click reports nothing. A click opens the dropdown and reports
 * "opened". The next gain of focus reports "closed", and focus gained after that reports nothing,
 * so each event comes once per open.
 */
package com.ralretia.heartandcrown.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomSpinnerTest {

    @Test
    public void theFolderSpinnerReportsOpeningAndClosingOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSpinner spinner = new CustomSpinner(activity, null);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"All", "Camera"}));
        List<String> events = new ArrayList<>();
        spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner s) {
                events.add("opened");
            }

            @Override
            public void onSpinnerClosed(Spinner s) {
                events.add("closed");
            }
        });

        // Focus gained before any open must not report a close.
        spinner.onWindowFocusChanged(true);
        spinner.performClick();
        spinner.onWindowFocusChanged(true);
        // The dropdown is already closed here, so the extra focus gain adds nothing to the list.
        spinner.onWindowFocusChanged(true);

        assertEquals(List.of("opened", "closed"), events);
    }
}
