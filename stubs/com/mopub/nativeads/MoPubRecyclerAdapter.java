// Stand-in for the MoPub SDK, which is not served here: no network, and no ad is shown.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows every row of the wrapped adapter. Ad positions come from MoPub's server, which can't be
 * reached here, so no ad is placed and positions map straight through.
 */
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> originalAdapter;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<RecyclerView.ViewHolder> originalAdapter,
                                MoPubNativeAdPositioning.MoPubServerPositioning adPositioning) {
        this.originalAdapter = originalAdapter;
        originalAdapter.registerAdapterDataObserver(observer);
    }

    /**
     * The renderer is ignored here, whereas MoPub's adapter uses it to draw the native ads it
     * places.
     */
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    /**
     * Does nothing here, whereas MoPub's adapter requests ads for the unit and inserts them among
     * the rows.
     */
    public void loadAds(String adUnitId) {
    }

    /**
     * Always gives the position unchanged, since this stub places no ads. MoPub's adapter
     * subtracts the ads placed before the position.
     */
    public int getOriginalPosition(int position) {
        return position;
    }

    public void destroy() {
        originalAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return originalAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return originalAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return originalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        originalAdapter.onBindViewHolder(holder, position);
    }
}
