/*
 * Binds price list items, each a map of string fields, to rows of a RecyclerView.
 * onCreateViewHolder inflates a pricelist_row, and the ViewHolder finds its views and sets up
 * image loading once per row view. onBindViewHolder then fills the row for a position with colours
 * and fonts from AppService and App, the title, subtitle and price texts, and a picture loaded
 * from the image value. The adapter reads the list it was given on each bind and count.
 */
package gr.calteto.radio975.Pricelist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gr.calteto.radio975.App;
import gr.calteto.radio975.AppService;
import gr.calteto.radio975.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PricelistAdapter extends RecyclerView.Adapter<PricelistAdapter.ViewHolder> {

    private String TAG = "App";
    private ArrayList<HashMap<String, String>> items;

    /**
     * The list is kept by reference, so the caller and the adapter share the same entries.
     */
    public PricelistAdapter(ArrayList<HashMap<String, String>> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, subtitleView, priceView;
        private LinearLayout headerLt;
        private ImageView imageView;
        private DisplayImageOptions options;
        private ImageLoader imageLoader;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.titleView);
            subtitleView = itemView.findViewById(R.id.subtitleView);
            priceView = itemView.findViewById(R.id.priceView);
            headerLt = itemView.findViewById(R.id.headerLt);
            imageView = itemView.findViewById(R.id.imageView);

            // Every holder fetches the same ImageLoader singleton and calls init on it with the
            // default configuration before any bind uses it.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
            // The no_news drawable is shown while loading, for an empty image value and on
            // failure. Resetting before loading clears a recycled row's old picture, and results
            // are cached in memory and on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.no_news)
                    .showImageForEmptyUri(R.drawable.no_news)
                    .showImageOnFail(R.drawable.no_news)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.pricelist_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> result = items.get(position);

        // Color.parseColor throws IllegalArgumentException if the configured colour string is not
        // a colour it recognises, such as "#RRGGBB".
        holder.headerLt.setBackgroundColor(Color.parseColor(AppService.listbackground));
        holder.titleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.subtitleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.priceView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.titleView.setTypeface(App.font_bold);
        holder.subtitleView.setTypeface(App.font_light);
        holder.priceView.setTypeface(App.font_light);
        // Plain number sizes are in scaled pixels, so 18 and 16 follow the user's font scale
        // setting.
        holder.titleView.setTextSize(18);
        holder.subtitleView.setTextSize(16);
        holder.priceView.setTextSize(16);
        holder.titleView.setText(result.get("title"));
        holder.subtitleView.setText(result.get("subtitle"));
        holder.priceView.setText(result.get("price"));
        // displayImage loads asynchronously, so the row shows no_news until the load finishes or
        // fails.
        holder.imageLoader.displayImage(result.get("image"), holder.imageView, holder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
