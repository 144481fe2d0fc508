/*
 * Lists price list categories in a RecyclerView and passes taps to a PricelistItemClickListener
 * supplied by the caller. Each row shows the entry's name and image, styled with AppService
 * colours and the App bold font. onCreateViewHolder builds the holder and then puts a click
 * listener on the row view that reports the holder's current adapter position. The caller
 * therefore decides what a tap opens.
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

public class PricelistListAdapter extends RecyclerView.Adapter<PricelistListAdapter.ViewHolder> {

    private String TAG = "App";
    private ArrayList<HashMap<String, String>> items;
    PricelistItemClickListener listener;

    public PricelistListAdapter(ArrayList<HashMap<String, String>> items, PricelistItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private String TAG;
        private LinearLayout headerLt;
        private ImageView imageView;
        private DisplayImageOptions options;
        private ImageLoader imageLoader;

        public ViewHolder(View itemView) {
            super(itemView);
            // A View holds one click listener, so the listener that onCreateViewHolder sets
            // afterwards on this same view takes this one's place.
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.titleView);
            headerLt = itemView.findViewById(R.id.headerLt);
            imageView = itemView.findViewById(R.id.imageView);

            // Each holder initialises the shared ImageLoader singleton with the default
            // configuration before setting its display options.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
            // The no_news drawable is used while loading, for an empty image value and on failure.
            // The view is reset before each load, and images are cached in memory and on disk.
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

        @Override
        public void onClick(View v) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.pricelist_list_row, parent, false);

        // Declared final so the anonymous listener below can capture the holder.
        final ViewHolder mViewHolder = new ViewHolder(view);
        //on click listener
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at creation, because a holder is
                // reused for different positions as rows scroll.
                listener.onItemClick(v, mViewHolder.getAdapterPosition());
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> result = items.get(position);

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        holder.headerLt.setBackgroundColor(Color.parseColor(AppService.listbackground));
        holder.titleView.setTextColor(Color.parseColor(AppService.listtitle));
        holder.titleView.setTypeface(App.font_bold);
        holder.titleView.setText(result.get("name"));
        // The row shows no_news until the asynchronous image load completes or fails.
        holder.imageLoader.displayImage(result.get("image"), holder.imageView, holder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
