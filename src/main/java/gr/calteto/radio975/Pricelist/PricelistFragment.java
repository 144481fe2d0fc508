/*
 * Shows the price list entries of one category. onCreate reads the category id and name from the
 * arguments. onCreateView filters AppService.pricelistList down to the entries that list that id
 * and shows them through PricelistAdapter in a vertical RecyclerView. When nothing matches,
 * MenuActivity shows the noitems text as an error crouton.
 */
package gr.calteto.radio975.Pricelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gr.calteto.radio975.App;
import gr.calteto.radio975.AppService;
import gr.calteto.radio975.MenuActivity;
import gr.calteto.radio975.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PricelistFragment extends Fragment {

    View view;
    private String TAG = "App";
    private static final String RESPONSECATID = "catid";
    private static final String RESPONSENAME = "name";
    /**
     * Kept in the arguments Bundle, so each instance keeps its own category after Back and when
     * the system recreates the fragment.
     */
    String categoryId, categoryName;

    public static PricelistFragment newInstance(String category_id, String category_title) {
        PricelistFragment fragment = new PricelistFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSECATID, category_id);
        args.putString(RESPONSENAME, category_title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so instances need to come from newInstance.
        categoryId = getArguments().getString(RESPONSECATID);
        categoryName = getArguments().getString(RESPONSENAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pricelist, container, false);
        MenuActivity.setTitleToolBar(AppService.applicationname, categoryName);
        MenuActivity.hideFavoriteIcon(false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ArrayList<HashMap<String, String>> pricelist_list = AppService.pricelistList;
        //filter on category_id
        ArrayList<HashMap<String, String>> results = new ArrayList<>();
        for (int i = 0; i < pricelist_list.size(); i++) {
            // An entry's categoryid holds a comma-separated list and matches on whole tokens. For
            // example, with "3,12,7" the id "12" matches but "1" does not, and "3, 12" does not
            // match "12" because the space is kept.
            List<String> categoryids = Arrays.asList(pricelist_list.get(i).get("categoryid").split(","));
            if (categoryids.contains(categoryId)) {
                results.add(pricelist_list.get(i));
            }
        }
        // The adapter is still set with the empty list below, so the message appears over an empty
        // screen.
        if (results.size() == 0) {
            MenuActivity.setCrouton(AppService.noitems, "error");
        }
        //recycler view
        PricelistAdapter adapter = new PricelistAdapter(results);
        // Tells RecyclerView that item changes do not alter its own size, which lets it skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
