/*
 * Binds a mixed list in which each item is a String quote or a NativeAd, choosing the row layout
 * by the item's class. The list is held by reference, so the caller's later changes show up once
 * it notifies. Checking a quote's box writes the favourite both to the database and to AppData's
 * in-memory list, rebinds the row and then calls the hosting context, which must implement
 * FavoriteClickListener. When MoPub's wrapper is the RecyclerView's adapter, setMopubAdapter and
 * setAdType(1) must be called before any click so that row positions are mapped back to this list.
 */
package com.ralsanix.sad.quotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.nativeads.MoPubRecyclerAdapter;

import java.util.List;

/**
 * Rows of the quote list: quotes (String) and the AdMob native ads that the activity inserts.
 */
public class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FavoriteClickListener {
        /**
         * Called after every favourite toggle. mContext is cast to this interface, so a context
         * that does not implement it throws ClassCastException on the first click.
         */
        void FavoriteClicked();
    }

    private static final int TYPE_QUOTE = 0;
    private static final int TYPE_NATIVE_AD = 1;

    private final Context mContext;
    private final DataBaseHelper dataBaseHelper;
    private final List<Object> mItems;
    private MoPubRecyclerAdapter mMopubAdapter;
    /**
     * With 0, clicks use the holder's position as it is. With 1, clicks go through mMopubAdapter,
     * which must already be set or the click fails with a NullPointerException.
     */
    private int adType = 0;

    public QuoteListAdapter(Context context, String catId, String category, DataBaseHelper dataBaseHelper,
                            List<Object> items) {
        mContext = context;
        this.dataBaseHelper = dataBaseHelper;
        mItems = items;
    }

    public void setMopubAdapter(MoPubRecyclerAdapter mopubAdapter) {
        mMopubAdapter = mopubAdapter;
    }

    /** 1 when MoPub's wrapper holds the list. */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a NativeAd is treated as a quote and later cast to String.
        return mItems.get(position) instanceof NativeAd ? TYPE_NATIVE_AD : TYPE_QUOTE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // ViewHolder is abstract, hence the empty anonymous subclass. onBindViewHolder casts
        // itemView to NativeAdView, so the root of item_native_ad must be a NativeAdView.
        if (viewType == TYPE_NATIVE_AD)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_native_ad, parent, false)) {
            };
        final QuoteHolder holder = new QuoteHolder(inflater.inflate(R.layout.item_quote, parent, false));
        holder.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RecyclerView may hold MoPub's wrapper, whose positions include its ads.
                int position = holder.getAdapterPosition();
                if (adType == 1)
                    position = mMopubAdapter.getOriginalPosition(position);
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state: checked means add, unchecked means remove.
                toggleFavourite((String) mItems.get(position), holder.cbFavourite.isChecked());
                // The change is reported in this adapter's own positions. A wrapper that has
                // registered as an observer of this adapter relays it in its own numbering.
                notifyItemChanged(position);
                ((FavoriteClickListener) mContext).FavoriteClicked();
            }
        });
        return holder;
    }

    /**
     * Keeps the database and AppData's list in step. contains guards against duplicates, matching
     * the table's primary key, and remove drops the first match or does nothing when the quote is
     * absent.
     */
    private void toggleFavourite(String quote, boolean favourite) {
        List<String> favourites = AppData.getInstance().favouriteArrayList;
        if (favourite) {
            dataBaseHelper.addFavourite(quote);
            if (!favourites.contains(quote))
                favourites.add(quote);
        } else {
            dataBaseHelper.removeFavourite(quote);
            favourites.remove(quote);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (item instanceof NativeAd) {
            NativeAdView adView = (NativeAdView) holder.itemView;
            ((TextView) adView.findViewById(R.id.tvAdHeadline)).setText(((NativeAd) item).getHeadline());
            adView.setNativeAd((NativeAd) item);
        } else {
            QuoteHolder quoteHolder = (QuoteHolder) holder;
            quoteHolder.tvQuote.setText((String) item);
            // The box state comes from the in-memory list, not the database, so AppData must
            // already be loaded, as QuotesApplication does at start.
            quoteHolder.cbFavourite.setChecked(AppData.getInstance().favouriteArrayList.contains(item));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Looks up the quote text and checkbox once, when the row is created, so binding does not
     * search the view tree again.
     */
    static class QuoteHolder extends RecyclerView.ViewHolder {
        final TextView tvQuote;
        final CheckBox cbFavourite;

        QuoteHolder(View itemView) {
            super(itemView);
            tvQuote = itemView.findViewById(R.id.tvQuote);
            cbFavourite = itemView.findViewById(R.id.cbFavourite);
        }
    }
}
