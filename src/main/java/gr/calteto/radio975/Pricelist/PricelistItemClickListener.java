/*
 * Callback for a tapped RecyclerView row, given the row's view and adapter position.
 */
package gr.calteto.radio975.Pricelist;

import android.view.View;

public interface PricelistItemClickListener {
    void onItemClick(View view, int position);
}
