/*
 * Runs the geocoder lookup on its own thread, then posts the places found and any failure back to
 * the main looper, where the rows are built. The search starts inside the constructor, so the
 * listener must be non-null and hears onStart before the constructor returns. A failed lookup
 * lists nothing and shows the error text in the empty-result view instead.
 */
package com.valrevan.gps.module.fence;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.gps.R;
import com.valrevan.gps.module.fence.base.BaseWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup of FenceActivity's city search: looks the typed place up with the platform geocoder and
 * lists the places found; tapping one hands its coordinates to the listener and closes the popup.
 * The listener hears onStart before the lookup and onComplete once it is answered.
 */
public class SearchPop extends BaseWindow {
    /**
     * Caps how many places the geocoder may return, so at most five rows are listed.
     */
    private static final int MAX_RESULTS = 5;

    private final SearchResultListener listener;

    public SearchPop(Activity context, String city, SearchResultListener listener) {
        super(context);
        this.listener = listener;
        setLayout(R.layout.pop_search);
        // The layout is set before the search, because the posted result looks up its views by id
        // in it.
        search(city);
    }

    private void search(String city) {
        listener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        // The geocoder call blocks, so it runs off the main thread, and views are touched only
        // inside main.post.
        new Thread(() -> {
            List<Address> found = new ArrayList<>();
            // A one-element array lets the lambda record a failure message, since the captured
            // local itself cannot be reassigned.
            String[] failure = new String[1];
            try {
                List<Address> answer = new Geocoder(context).getFromLocationName(city, MAX_RESULTS);
                // A null answer is treated like an empty one, which leaves found empty.
                if (answer != null) found.addAll(answer);
            } catch (Exception e) {
                e.printStackTrace();
                // When there is no localized message, the exception's toString still gives the
                // empty view some text.
                failure[0] = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
            }
            main.post(() -> {
                showResults(found);
                // This runs after showResults, which has made the empty view visible because found
                // is empty on failure; its text is then replaced with the error.
                if (failure[0] != null) ((TextView) findViewById(R.id.tv_search_empty)).setText(failure[0]);
            });
        }).start();
    }

    private void showResults(List<Address> found) {
        listener.onComplete();
        LinearLayout results = (LinearLayout) findViewById(R.id.ll_search_result);
        findViewById(R.id.tv_search_empty).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        for (Address address : found) {
            TextView row = new TextView(context);
            // getMaxAddressLineIndex is -1 when the address has no lines, so such a place is
            // listed by its feature name.
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
            row.setText(line);
            row.setPadding(32, 24, 32, 24);
            // Each row's lambda captures its own address, so the coordinates passed on are those
            // of the row tapped.
            row.setOnClickListener(v -> {
                listener.onResult(address.getLatitude(), address.getLongitude());
                dismiss();
            });
            results.addView(row);
        }
    }

    public interface SearchResultListener {
        void onStart();

        void onComplete();

        void onResult(double lat, double lng);
    }
}
