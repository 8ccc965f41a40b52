package com.ralsanix.sad.quotes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide data, filled by QuotesApplication when the app starts.
 */
public class AppData {

    private static final AppData instance = new AppData();

    /** Quotes of each category, by category id. */
    public Map<String, List<String>> quote_map = new HashMap<>();
    public List<String> favouriteArrayList = new ArrayList<>();

    public static AppData getInstance() {
        return instance;
    }
}
