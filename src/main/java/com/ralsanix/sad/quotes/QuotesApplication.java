/*
 * At process start, reads the bundled quotes resource into a map from category id to quotes and
 * loads the saved favourites from SQLite. Both results replace what AppData held before.
 */
package com.ralsanix.sad.quotes;

import android.app.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotesApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Each line of res/raw/quotes is a category id, a tab and a quote.
        Map<String, List<String>> quoteMap = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.quotes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits only at the first tab, so "1\tA\tB" gives ["1", "A\tB"]
                // and a quote may contain tabs. A line with no tab gives one part and is skipped.
                String[] parts = line.split("\t", 2);
                if (parts.length < 2)
                    continue;
                // Each category's list keeps the quotes in file order.
                if (!quoteMap.containsKey(parts[0]))
                    quoteMap.put(parts[0], new ArrayList<String>());
                quoteMap.get(parts[0]).add(parts[1]);
            }
        } catch (IOException e) {
            // A read failure stops the application from starting rather than leaving the map
            // half-filled.
            throw new IllegalStateException("Cannot read the bundled quotes", e);
        }
        AppData appData = AppData.getInstance();
        // Assigning a fresh map means running onCreate again replaces the quotes instead of adding
        // a second copy.
        appData.quote_map = quoteMap;
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        appData.favouriteArrayList = dataBaseHelper.getFavourites();
        // This helper is used for one read only. Adapters work through their own DataBaseHelper.
        dataBaseHelper.close();
    }
}
