/*
 * Shows the quotes of one category, or the stored favorites, in a RecyclerView and layers ads from
 * several networks over it. onCreate bumps a per-day open counter, fills mRecyclerViewItems from
 * AppData through initViews, then requests AdMob native ads and AdMob and MoPub interstitials.
 * Native ads are spliced into the same list the quote adapter holds; if none arrive, a MoPub
 * adapter wraps the quote adapter instead. Ad timestamps and daily counters live in the "version"
 * SharedPreferences file, which most methods here read or write. Leaving the screen or clicking a
 * favorite offers an interstitial only when the stored open count is 3 or more and three hours
 * have passed since the last one.
 */
package com.ralsanix.sad.quotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QuoteListActivity extends AppCompatActivity implements QuoteListAdapter.FavoriteClickListener {

    @BindView(R.id.rcvQuoteList)
    RecyclerView rcvQuoteList;

    /**
     * Created in initViews only when the chosen list has items, so it stays null for an empty
     * category or empty favorites.
     */
    QuoteListAdapter mQuoteListAdapter;
    /**
     * Read from the "CategoryName" extra; the value "Favorites" switches to the favorites list and
     * turns off native ads.
     */
    String mCategory;
    DataBaseHelper dataBaseHelper;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    AppData mAppData;
    @BindView(R.id.tvNofav)
    TextView tvNofav;
    SharedPreferences pref;
    public static final String PREFS_NAME = "version";

    private AdView adView;
    /**
     * Passed to loadAds, so at most this many AdMob native ads arrive;
     * insertAdsInRecyclerViewItems may place fewer when the list is short.
     */
    public static final int NUMBER_OF_ADS = 4;
    private AdLoader adLoader;
    /**
     * Kept so the ads can be inserted into the list once loading ends and destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Mixes quote objects and NativeAd objects; this same instance is handed to QuoteListAdapter,
     * so inserting here and then notifying the adapter is enough to show an ad.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private InterstitialAd interstitialAd;
    private MoPubView moPubView;
MoPubRecyclerAdapter  myMoPubAdapter;
MoPubInterstitial mInterstitial;
    /**
     * Non-null only from a successful load until the ad is shown or dismissed; FavoriteClicked,
     * onBackPressed and onOptionsItemSelected use it to choose between AdMob and MoPub.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mAdmobInterstitial;
    public final String ADMOB_TAG = "admob";
    /**
     * Holds the value getCategoryCount returns at creation; the ad checks later read the stored
     * "category_count" instead.
     */
    int category_count = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list);
        ButterKnife.bind(this);
        // This file holds every ad timestamp and daily counter used below.
        pref = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        dataBaseHelper = new DataBaseHelper(this);
        setSupportActionBar(this.findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppData = AppData.getInstance();
        // Must come after pref is assigned, because getCategoryCount reads and writes that file;
        // each creation of this screen advances today's counter once.
        category_count=getCategoryCount();
        // Sets mCategory and fills mRecyclerViewItems, and the native-ad check below depends on
        // both.
        initViews();


        // Native ads are requested only for lists longer than 10 items, so the first insertion
        // slot at index 10 exists; favorites never get them.
        if(mRecyclerViewItems!=null && mRecyclerViewItems.size()>10&& !mCategory.equals("Favorites"))
        loadNativeAds();
        // Both interstitials are requested up front so one can be ready by the time the user
        // leaves or clicks a favorite.
        loadAdmobInterstial();
        loadMopubInterstitial();
    }

    private void loadNativeAds() {
        // AdMob native ads are skipped for two hours after one was clicked; MoPub is used instead
        if (pref.getLong("native_admob_click_time",0) == 0L
                ||
                pref.getLong("native_admob_click_time",0) + 7200000 <= System.currentTimeMillis()) {

            // The builder sends every loaded ad to the listener below, which appends it to
            // mNativeAds.
            AdLoader.Builder builder = new AdLoader.Builder(this,
                    getString(R.string.admob_native_ad));

adLoader =            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            mNativeAds.add(nativeAd);
                            Log.d(ADMOB_TAG, "ad loaded");
                            // The listener runs once per ad, so waiting until isLoading is false
                            // inserts the whole batch in a single pass instead of shifting the
                            // list after each ad.
                            if (!adLoader.isLoading()) {
                                insertAdsInRecyclerViewItems();
                            }
                        }
                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(ADMOB_TAG, "ad failed " + loadAdError.getMessage());
                    // A failure also ends the batch, so insertion still runs with whatever did
                    // load, and with nothing loaded it falls back to MoPub.
                    if (!adLoader.isLoading()) {
                        insertAdsInRecyclerViewItems();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click stores the time, which makes loadNativeAds skip AdMob for the next
                    // two hours on later openings.
                    long currTime = System.currentTimeMillis();
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putLong("native_admob_click_time", currTime);
                    edit.apply();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    long currTime = System.currentTimeMillis();
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putLong("native_admob_click_time", currTime);
                    edit.apply();
                }
            }).build();

            // Load the Native ads.
            adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
        } else
            initMopubNative();
    }

    /**
     * Inserts the loaded native ads into the items list, falling back to MoPub when none loaded.
     */
    private void insertAdsInRecyclerViewItems() {
        if (mNativeAds.size() <= 0) {
            initMopubNative();
        }
        // Ads go at indexes 10, 30, 50 and so on; each insert shifts later quotes by one. With 45
        // quotes, ads land at 10 (size 46) and 30 (size 47), and the offset of 50 then ends the
        // loop.
        int offset = 10;
        for (NativeAd ad : mNativeAds) {
            if (offset < mRecyclerViewItems.size())
                mRecyclerViewItems.add(offset, ad);
            else
                break;
            offset = offset + 20;
        }
        // The adapter holds this same list, so a full refresh is enough to show the new ad rows.
        mQuoteListAdapter.notifyDataSetChanged();
    }

    private void initMopubNative() {
        // This is also reached from the loader callbacks and the click cooldown path, so the
        // favorites guard is repeated here.
        if (!mCategory.equals("Favorites")) {


            ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_ad_layout)
                    .titleId(R.id.mopub_native_ad_title)
                    .textId(R.id.mopub_native_ad_text)
                    .mainImageId(R.id.mopub_native_ad_main_image)
                    .iconImageId(R.id.mopub_native_ad_icon)
                    .callToActionId(R.id.mopub_native_ad_cta)
                    .privacyInformationIconImageId(R.id.mopub_native_ad_privacy)
                    .build();

            // Server positioning lets MoPub choose which rows become ads instead of fixed offsets.
            MoPubNativeAdPositioning.MoPubServerPositioning adPositioning =
                    MoPubNativeAdPositioning.serverPositioning();
            // The MoPub adapter wraps the quote adapter, and the quote adapter is given a
            // reference to the wrapper along with ad type 1.
            myMoPubAdapter = new MoPubRecyclerAdapter(QuoteListActivity.this, mQuoteListAdapter, adPositioning);
            mQuoteListAdapter.setMopubAdapter(myMoPubAdapter) ;
            mQuoteListAdapter.setAdType(1);
            final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                    viewBinder);
            myMoPubAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);

            // Swapping the RecyclerView's adapter for the wrapper is what makes MoPub ads appear;
            // the quote adapter keeps supplying the quote rows through it.
            rcvQuoteList.setAdapter(myMoPubAdapter);
            myMoPubAdapter.loadAds(getResources().getString(R.string.mopub_native_id));
        }
    }


    private void loadAdmobInterstial() {
     // getAdmobInterCount returns 0 on a new day, so the limit resets daily. A load is tried while
     // today's count is 3 or less: after a fourth show the count reaches 4 and no further load
     // happens that day.
     int count=   getAdmobInterCount();
     if(count<=3){
         // 10800000 ms is three hours. The "inter_ad_shown_time" key is also written by the MoPub
         // listener, so a show from either network delays both.
         if (pref.getLong("inter_ad_shown_time",0) == 0L
                 ||
                 pref.getLong("inter_ad_shown_time",0) + 10800000 <= System.currentTimeMillis()) {

             AdRequest adRequest = new AdRequest.Builder().build();

             com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getResources().getString(R.string.admob_inter_id), adRequest,
                     new InterstitialAdLoadCallback() {
                         @Override
                         public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                             // The mAdmobInterstitial reference will be null until
                             // an ad is loaded.
                             mAdmobInterstitial = interstitialAd;
                             // The callbacks set here keep the reference and the daily counters in
                             // step with what is actually shown.
                             mAdmobInterstitial .setFullScreenContentCallback(new FullScreenContentCallback(){
                                 @Override
                                 public void onAdDismissedFullScreenContent() {
                                     // Called when fullscreen content is dismissed.
                                     // Make sure to set your reference to null so you don't
                                     // show it a second time.
                                     mAdmobInterstitial = null;
                                 }

                                 @Override
                                 public void onAdShowedFullScreenContent() {
                                     // Called when fullscreen content is shown.
                                     mAdmobInterstitial = null;
                                     Log.d("ADMOBinter", "ad shown in quote list activity ");
                                     long currTime = System.currentTimeMillis();
                                     SharedPreferences.Editor edit = pref.edit();
                                     edit.putLong("inter_ad_shown_time", currTime);
                                     // Days are compared by DAY_OF_YEAR: a different stored day
                                     // restarts the count at 1, and the same day adds one to it.
                                     Calendar calender = Calendar.getInstance();
                                     int day = calender.get(Calendar.DAY_OF_YEAR);
                                     int saved_day = pref.getInt("inter_admob_shown_day", 0);
                                     if (saved_day != day) {
                                         edit.putInt("inter_admob_shown_day", day);
                                         edit.putInt("inter_admob_count", 1);
                                     } else {
                                         int intAdCount = pref.getInt("inter_admob_count", 0) + 1;
                                         edit.putInt("inter_admob_count", intAdCount);

                                     }
                                     edit.apply();
                                 }
                             });
                         }

                         @Override
                         public void onAdFailedToLoad(LoadAdError loadAdError) {

                             // With no AdMob ad, this tries the MoPub interstitial, which shows
                             // only if it is already ready and the three-hour gap has passed.
                             mAdmobInterstitial = null;
                             showMobpubInterstial();

                         }
                     });
         }
     }

    }

    /**
     * Uses the same three-hour gate and shared key as the AdMob interstitial.
     */
    private void loadMopubInterstitial() {
        if (pref.getLong("inter_ad_shown_time",0) == 0L
                ||
                pref.getLong("inter_ad_shown_time",0) + 10800000 <= System.currentTimeMillis()) {

            mInterstitial = new MoPubInterstitial(this, getResources().getString(R.string.mopub_interstitial_id));

            // Loading only prepares the ad; showMobpubInterstial decides later whether to show it.
            mInterstitial.load();
        }
    }

    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                long currTime = System.currentTimeMillis();
                SharedPreferences.Editor edit = pref.edit();
                edit.putLong("ad_shown_time_inter1", currTime);
                edit.apply();

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }
        };
        if (pref.getLong("ad_shown_time_inter1", 0) == 0L
                ||
                pref.getLong("ad_shown_time_inter1", 0) + 86400000 <= System.currentTimeMillis()) {
            interstitialAd.loadAd(
                    interstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .withCacheFlags(CacheFlag.ALL)
                            .build());
        }
    }

    /**
     * Reached only from the OK button of the two ad dialogs, which are opened only while
     * mAdmobInterstitial was non-null.
     */
    private void showAdmobInterstitial() {
// Show the ad
        mAdmobInterstitial.show(this);
    }



    private void showMobpubInterstial() {
        // Does nothing unless a MoPub interstitial was loaded and is ready, and 3 hours have passed
        // since the last interstitial from either network.
        if (mInterstitial != null && mInterstitial.isReady()
                && pref.getLong("inter_ad_shown_time", 0) + 10800000 <= System.currentTimeMillis()) {
            mInterstitial.show();
            mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    // Writing the shared key holds back interstitials from both networks for the
                    // next three hours.
                    long currTime = System.currentTimeMillis();
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putLong("inter_ad_shown_time", currTime);
                    edit.apply();
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                }
            });
        }
    }


    private void initViews() {
        // The extras are read here, before onCreate's native-ad check and every later mCategory
        // comparison.
        mCategory = getIntent().getStringExtra("CategoryName");
        String catId = getIntent().getStringExtra("CategoryID");
        tvCategory.setText(mCategory);
        // Favorites come from AppData.favouriteArrayList; any other category is looked up by its
        // id in quote_map.
        if (mCategory.equals("Favorites")) {
            if (mAppData.favouriteArrayList != null && mAppData.favouriteArrayList.size() > 0) {
                mRecyclerViewItems.addAll(mAppData.favouriteArrayList);
             mQuoteListAdapter = new QuoteListAdapter(this, catId, mCategory, dataBaseHelper, mRecyclerViewItems);
            } else
                tvNofav.setVisibility(View.VISIBLE);
        } else {
            if (mAppData.quote_map.get(catId) != null && mAppData.quote_map.get(catId).size() > 0) {
                mRecyclerViewItems.addAll(mAppData.quote_map.get(catId));

                mQuoteListAdapter = new QuoteListAdapter(this, catId, mCategory, dataBaseHelper, mRecyclerViewItems);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rcvQuoteList.setLayoutManager(linearLayoutManager);
        // The plain quote adapter is attached first; initMopubNative may later replace it with the
        // MoPub wrapper.
        rcvQuoteList.setAdapter(mQuoteListAdapter);

    }

    /**
     * Counts how many times this screen was opened today. Stored values run 1, 2, 3, 0, 1, 2, 3, 0
     * on successive opens, while the value returned on the fourth open is still 3. The ad checks
     * read the stored value, so they pass on the 3rd, 7th and 11th open of a day.
     */
    public int getCategoryCount(){
        Calendar calender = Calendar.getInstance();
        int day = calender.get(Calendar.DAY_OF_YEAR);
        int saved_day = pref.getInt("category_day", 0);
        SharedPreferences.Editor edit = pref.edit();
        int categoryCount = pref.getInt("category_count",0);
        if (saved_day != day) {
            edit.putInt("category_day", day);
            edit.putInt("category_count", 1);
            categoryCount=1;
        } else {
            // At 3 the stored count drops back to 0, which starts the next cycle of three.
            if(categoryCount<3) {
                categoryCount=pref.getInt("category_count", 0) + 1;
                edit.putInt("category_count", categoryCount);
            }
           else
                edit.putInt("category_count", 0);
        }
        Log.d("categoryCount",""+categoryCount);
        edit.apply();
        return categoryCount;
    }

    /**
     * Called through QuoteListAdapter.FavoriteClickListener when a favorite is toggled in the
     * list.
     */
    @Override
    public void FavoriteClicked() {
        int count = pref.getInt("category_count", 0);
        // Ads are offered only when today's stored open count is 3. AdMob needs a loaded ad plus
        // the 3-hour gap. Otherwise MoPub is shown if ready and the same gap has passed.
        if (count >= 3) {
            if (mAdmobInterstitial != null) {
                // When an AdMob ad is loaded but the three-hour gap has not passed, nothing is
                // shown and MoPub is not tried.
                if (pref.getLong("inter_ad_shown_time", 0) == 0L
                        ||
                        pref.getLong("inter_ad_shown_time", 0) + 10800000 <= System.currentTimeMillis())
                    showAdDialog(getResources().getString(R.string.ad_alert_fav));
            }
            else showMobpubInterstial();
        }
    }

    /**
     * Follows the same rules as favorite clicks, but always leaves the screen in the end.
     */
    @Override
    public void onBackPressed() {
        int count = pref.getInt("category_count", 0);
        if (count >= 3) {

            if (mAdmobInterstitial != null) {
                // This is the reverse of the gate used in FavoriteClicked: within three hours of
                // the last ad the screen simply closes; otherwise the dialog shows the ad and then
                // finishes.
                if (pref.getLong("inter_ad_shown_time", 0) != 0L
                &&
                pref.getLong("inter_ad_shown_time", 0) + 10800000 > System.currentTimeMillis())
                    super.onBackPressed();
                else
                    showAdDialogAndFinish(getResources().getString(R.string.ad_alert_thank_you));
            }
            else {
                // The MoPub attempt shows nothing unless that ad is ready, and the screen closes
                // either way.
                showMobpubInterstial();
                super.onBackPressed();
            }
        }
        else
        super.onBackPressed();

    }

    /******
     * Show dialog
     *********/
    private void showAdDialogAndFinish(String text) {
        // The dialog cannot be cancelled, so the user must press OK, which shows the ad before the
        // activity finishes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(text);
        // Add a button
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ad is shown before finish so it opens while this activity is still active.
                showAdmobInterstitial();
                dialog.dismiss();
                QuoteListActivity.this.finish();
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void showAdDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Same as showAdDialogAndFinish, but the activity stays open after the ad.
        builder.setCancelable(false);
        builder.setMessage(text);
        // Add a button
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike showAdDialogAndFinish, the screen stays open after the ad.
                showAdmobInterstitial();
                dialog.dismiss();

            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Returns how many AdMob interstitials were shown today. A new day stores the day with a count
     * of 0 and returns 0. It shares its keys with onAdShowedFullScreenContent, which adds to the
     * count.
     */
    public int getAdmobInterCount() {
        int count = 0;
        SharedPreferences.Editor edit = pref.edit();
        int saved_day = pref.getInt("inter_admob_shown_day", 0);

        Calendar calender = Calendar.getInstance();
        int day = calender.get(Calendar.DAY_OF_YEAR);
        if (day != saved_day) {
            edit.putInt("inter_admob_shown_day", day);
            edit.putInt("inter_admob_count", count);
            edit.apply();
        } else {
            count = pref.getInt("inter_admob_count", 0);
        }

        return count;

    }
    public int getAdmobShowCount() {
        int count = 0;
        SharedPreferences.Editor edit = pref.edit();
        int saved_day = pref.getInt("banner_ad_shown_day", 0);

        Calendar calender = Calendar.getInstance();
        int day = calender.get(Calendar.DAY_OF_YEAR);
        if (day != saved_day) {
            edit.putInt("banner_ad_shown_day", day);
            edit.putInt("banner_ad_count", count);
            edit.apply();
        } else {
            count = pref.getInt("banner_ad_count", 0);

        }
        return count;
    }

    private void initMopub() {

        LinearLayout linearLayout = findViewById(R.id.LtAdd);
        moPubView = new MoPubView(this);
        moPubView.setAdUnitId(getResources().getString(R.string.mopub_id));
        linearLayout.addView(moPubView);
        moPubView.loadAd();
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {

            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }

        });

    }

    /**
     * Each ad object exists only if its load path ran, hence the null checks before releasing the
     * MoPub adapter and interstitial; each native ad is destroyed as well.
     */
    @Override
    protected void onDestroy() {
        if(myMoPubAdapter!=null)
        myMoPubAdapter.destroy();
        if(mInterstitial!=null)
            mInterstitial.destroy();
        for (NativeAd ad : mNativeAds)
            ad.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK triggers a refresh; any other result leaves the
        // list as it is.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Favorites are rebuilt from AppData because the returned screen may have changed
                // them; other categories only redraw.
                if (mCategory.equals("Favorites")) {
                    mRecyclerViewItems.clear();
                    mRecyclerViewItems.addAll(mAppData.favouriteArrayList);
                    if (mRecyclerViewItems.size() == 0)
                        tvNofav.setVisibility(View.VISIBLE);
                }
                mQuoteListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid = item.getItemId();
        // The Up button follows the same ad rules as onBackPressed, but closes with finish()
        // instead of the default back handling.
        if (itemid == android.R.id.home) {
            int count = pref.getInt("category_count", 0);
            if (count >= 3) {
                if (mAdmobInterstitial != null) {
                    if (pref.getLong("inter_ad_shown_time", 0) != 0L
                            &&
                            pref.getLong("inter_ad_shown_time", 0) + 10800000 > System.currentTimeMillis())
                        finish();
                    else
                        showAdDialogAndFinish(getResources().getString(R.string.ad_alert_thank_you));
                }
                else
                {
                    showMobpubInterstial();
                    finish();
                }
            }
            else
            finish();
            // Returning true marks the Up press as handled, so the default navigation does not
            // also run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
