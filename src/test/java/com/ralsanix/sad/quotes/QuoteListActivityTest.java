/*
 * Robolectric tests that open QuoteListActivity with the CategoryName and CategoryID extras and
 * check the rows shown, favourite toggles, and the ad pacing kept in SharedPreferences: a daily
 * open counter, a daily cap on AdMob interstitials and a shared gap timestamp. The ad SDKs are
 * stubs, so native ads arrive on the main looper one second after loading starts, AdMob
 * interstitials report shown and dismissed at once, and the MoPub wrapper places no ads. Many
 * tests seed preferences before opening the activity so that it reads them during setup.
 */
package com.ralsanix.sad.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.nativeads.MoPubRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class QuoteListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = app.getSharedPreferences(QuoteListActivity.PREFS_NAME, Context.MODE_PRIVATE);
    /**
     * Day of year, used to seed a counter as belonging to today or, with today + 1, to another
     * day.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    private QuoteListActivity open(String name, String id) {
        Intent intent = new Intent(app, QuoteListActivity.class)
                .putExtra("CategoryName", name).putExtra("CategoryID", id);
        // setup() drives the activity through create, start and resume, so its list and ads are
        // prepared before the test looks at them.
        return Robolectric.buildActivity(QuoteListActivity.class, intent).setup().get();
    }

    /** The activity's counter then makes this the 3rd open of today. */
    private QuoteListActivity openThird(String name, String id) {
        // commit writes at once, so the open that follows reads count 2 for today and makes this
        // open the third.
        pref.edit().putInt("category_day", today).putInt("category_count", 2).commit();
        return open(name, id);
    }

    private View row(QuoteListActivity activity, int position) {
        activity.rcvQuoteList.scrollToPosition(position);
        // Idling lets the scroll lay out, so the holder exists for rows that started off screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.rcvQuoteList.findViewHolderForAdapterPosition(position).itemView;
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void pressOk() {
        // Idling afterwards runs any work the OK handler posted to the main looper.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickUp(QuoteListActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The Up button is the toolbar's ImageButton child, so every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
    }

    @Test
    public void categoryShowsItsNameAndQuotes() {
        QuoteListActivity activity = open("Alone", "2");
        assertEquals("Alone", activity.tvCategory.getText().toString());
        // The bundled resource gives category 2 three quotes and no ads are inserted, so there are
        // three rows.
        assertEquals(3, activity.rcvQuoteList.getAdapter().getItemCount());
        assertEquals("Alone is a quiet room with the lights off.",
                ((TextView) row(activity, 0).findViewById(R.id.tvQuote)).getText().toString());
    }

    @Test
    public void favoritesShowSavedOnesAfterRestart() {
        // With no favourites saved, the empty message is visible.
        assertEquals(View.VISIBLE, open("Favorites", "0").tvNofav.getVisibility());

        new DataBaseHelper(app).addFavourite("Some goodbyes are said with silence.");
        // Rerunning onCreate reloads AppData, which picks up the row just written straight to the
        // database.
        app.onCreate();
        QuoteListActivity activity = open("Favorites", "0");
        assertEquals(View.GONE, activity.tvNofav.getVisibility());
        assertEquals(1, activity.rcvQuoteList.getAdapter().getItemCount());
        // Each start replaces the quotes: the second start added none.
        assertEquals(13, AppData.getInstance().quote_map.get("1").size());
    }

    @Test
    public void favouriteToggleAddsAndRemoves() {
        QuoteListActivity activity = open("Alone", "2");
        String quote = AppData.getInstance().quote_map.get("2").get(1);
        // The short list has no ads, so row 1 is quote index 1. The click checks the box and adds
        // the quote.
        row(activity, 1).findViewById(R.id.cbFavourite).performClick();
        assertTrue(AppData.getInstance().favouriteArrayList.contains(quote));
        assertTrue(new DataBaseHelper(app).getFavourites().contains(quote));

        row(activity, 1).findViewById(R.id.cbFavourite).performClick();
        assertFalse(AppData.getInstance().favouriteArrayList.contains(quote));
        // The second click unchecks the box, and the database ends up with no favourites.
        assertTrue(new DataBaseHelper(app).getFavourites().isEmpty());
    }

    @Test
    public void longCategoryShowsNativeAdAtTenThenMoPubAfterClick() {
        QuoteListActivity activity = open("Sad", "1");
        row(activity, 11);
        // The ads arrive after the quotes are on screen; the rows shown must follow them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Thirteen quotes plus one native ad make 14 rows. The ad at row 10 pushes quote index 10
        // down to row 11.
        assertEquals(14, activity.rcvQuoteList.getAdapter().getItemCount());
        assertEquals(AppData.getInstance().quote_map.get("1").get(10),
                ((TextView) row(activity, 11).findViewById(R.id.tvQuote)).getText().toString());
        View ad = row(activity, 10);
        assertTrue(ad instanceof NativeAdView);
        ad.performClick();
        // The stub view's click calls the loader's listener, which makes the activity save a click
        // time.
        assertTrue(pref.getLong("native_admob_click_time", 0) > 0);

        // After the native ad click, the next open uses MoPub's wrapper, which places no ads here,
        // so only the 13 quotes remain.
        activity = open("Sad", "1");
        assertTrue(activity.rcvQuoteList.getAdapter() instanceof MoPubRecyclerAdapter);
        assertEquals(13, activity.rcvQuoteList.getAdapter().getItemCount());
        // With the wrapper holding the list, a toggle still reaches the quote of its row.
        row(activity, 10).findViewById(R.id.cbFavourite).performClick();
        // This is the only favourite added in this test, so it sits at index 0.
        assertEquals(AppData.getInstance().quote_map.get("1").get(10), AppData.getInstance().favouriteArrayList.get(0));
    }

    @Test
    public void backOnThirdOpenOffersAdThenCloses() {
        // Back on the third open of the day shows the ad dialog instead of finishing.
        QuoteListActivity activity = openThird("Sad", "1");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.ad_alert_thank_you), dialogMessage());
        // The dialog cannot be cancelled, so OK is the only way on.
        assertFalse(shadowOf(dialog()).isCancelable());

        // The stub interstitial reports shown and dismissed at once, so OK ends with the activity
        // finishing, the daily count at 1 and a shown time saved.
        pressOk();
        assertTrue(activity.isFinishing());
        assertEquals(1, pref.getInt("inter_admob_count", 0));
        assertTrue(pref.getLong("inter_ad_shown_time", 0) > 0);
    }

    @Test
    public void upClosesAtOnceOnOtherOpensAndOffersAdOnThird() {
        QuoteListActivity activity = open("Alone", "2");
        // The first open of the day makes count 1, so Up finishes at once with no dialog.
        clickUp(activity);
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        activity = open("Alone", "2");
        // Together with the open above, this makes the third open of the day, so Up offers the ad
        // first.
        activity = open("Alone", "2");
        clickUp(activity);
        assertFalse(activity.isFinishing());
        pressOk();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouriteToggleOnThirdOpenOffersAdAndStays() {
        QuoteListActivity activity = openThird("Alone", "2");
        row(activity, 0).findViewById(R.id.cbFavourite).performClick();
        // Toggling a favourite on the third open uses its own message.
        assertEquals(app.getString(R.string.ad_alert_fav), dialogMessage());
        pressOk();
        // After the ad from the favourite path, the activity stays open.
        assertFalse(activity.isFinishing());
        assertEquals(1, pref.getInt("inter_admob_count", 0));
    }

    @Test
    public void resultReloadsFavourites() {
        new DataBaseHelper(app).addFavourite("Some goodbyes are said with silence.");
        app.onCreate();
        QuoteListActivity activity = open("Favorites", "0");
        row(activity, 0).findViewById(R.id.cbFavourite).performClick();
        // Request code 100 makes the activity reload favourites. The quote was just toggled off,
        // so the list is empty and the empty message shows.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(0, activity.rcvQuoteList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.tvNofav.getVisibility());
    }

    @Test
    public void openCountCyclesAndRestartsEachDay() {
        QuoteListActivity activity = open("Alone", "2");
        // Trace: open stores 1, then calls return 2 and 3. One more call still returns 3 but
        // stores 0, so the call after it returns 1.
        assertEquals(1, pref.getInt("category_count", -1));
        assertEquals(2, activity.getCategoryCount());
        assertEquals(3, activity.getCategoryCount());
        assertEquals(3, activity.getCategoryCount());
        assertEquals(0, pref.getInt("category_count", -1));
        assertEquals(1, activity.getCategoryCount());

        // A stored day other than today resets the counter: the call returns 1 and saves today as
        // the day.
        pref.edit().putInt("category_day", today + 1).putInt("category_count", 2).commit();
        assertEquals(1, activity.getCategoryCount());
        assertEquals(today, pref.getInt("category_day", 0));
    }

    @Test
    public void atMostFourAdmobInterstitialsADay() {
        pref.edit().putInt("inter_admob_shown_day", today).putInt("inter_admob_count", 3).commit();
        // Three interstitials shown today still allow one to load. At four none loads, and on a
        // new day the count is reset to 0 and loading resumes.
        assertNotNull(open("Alone", "2").mAdmobInterstitial);
        pref.edit().putInt("inter_admob_count", 4).commit();
        assertNull(open("Alone", "2").mAdmobInterstitial);
        pref.edit().putInt("inter_admob_shown_day", today + 1).commit();
        assertNotNull(open("Alone", "2").mAdmobInterstitial);
        assertEquals(0, pref.getInt("inter_admob_count", -1));
    }

    @Test
    public void moPubShowsWithoutAdmobAndStartsTheSharedGap() {
        pref.edit().putInt("inter_admob_shown_day", today).putInt("inter_admob_count", 4).commit();
        // With the AdMob cap reached, back on the third open finishes without a dialog and shows
        // MoPub. Its shown report is posted, so the shown time appears only after the idle.
        QuoteListActivity activity = openThird("Alone", "2");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref.getLong("inter_ad_shown_time", 0) > 0);

        // With the count cleared, only the gap that was just started keeps both interstitials from
        // loading.
        pref.edit().putInt("inter_admob_count", 0).commit();
        activity = open("Alone", "2");
        assertNull(activity.mAdmobInterstitial);
        assertNull(activity.mInterstitial);

        // Moving the shown time 10800000 ms, three hours, into the past is enough for both
        // interstitials to load again.
        pref.edit().putLong("inter_ad_shown_time", System.currentTimeMillis() - 10800000).commit();
        activity = open("Alone", "2");
        assertNotNull(activity.mAdmobInterstitial);
        assertTrue(activity.mInterstitial.isReady());
    }
}
