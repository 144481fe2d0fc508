/*
 * Shows one level of the price list category tree and moves down it on each tap. The level's rows
 * come from the caller in the arguments. A tap looks up the tapped category's subcategories
 * through PricelistCategoriesDM for the current language. If there are any, a new
 * PricelistListFragment with those rows replaces this one; otherwise a PricelistFragment shows the
 * category's priced items. Each step goes on the MenuActivity.fm back stack, so Back walks up the
 * levels.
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
import gr.calteto.radio975.db.PricelistCategoriesDM;

import java.util.ArrayList;
import java.util.HashMap;

public class PricelistListFragment extends Fragment {

    View view;
    private String TAG = "App";
    private static final String RESPONSECATID = "catid";
    private static final String RESPONSENAME = "name";
    private static final String RESPONSELIST = "list";
    String categoryId, categoryName;
    /**
     * Kept in the arguments Bundle like the id and name, so each level keeps its own values
     * after Back and when the system recreates the fragment.
     */
    ArrayList<HashMap<String, String>> categoriesList;

    /**
     * putSerializable accepts the list because ArrayList and HashMap are both Serializable, and
     * onCreate casts it back.
     */
    public static PricelistListFragment newInstance(String category_id, String category_title, ArrayList<HashMap<String, String>> categories_list) {
        PricelistListFragment fragment = new PricelistListFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSECATID, category_id);
        args.putString(RESPONSENAME, category_title);
        args.putSerializable(RESPONSELIST, categories_list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getString(RESPONSECATID);
        categoryName = getArguments().getString(RESPONSENAME);
        // The cast is unchecked, so the stored value must be the ArrayList that newInstance put
        // there.
        categoriesList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable(RESPONSELIST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pricelist_list, container, false);
        MenuActivity.setTitleToolBar(AppService.applicationname, categoryName);
        MenuActivity.hideFavoriteIcon(false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        PricelistListAdapter adapter = new PricelistListAdapter(categoriesList, new PricelistItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The database is opened before and closed after the single query made on each
                // tap.
                PricelistCategoriesDM DM = new PricelistCategoriesDM(App.getContext());
                DM.open();
                final ArrayList<HashMap<String, String>> results = DM.getInfo(AppService.getLanguageSelection(), categoriesList.get(position).get("catid"));
                DM.close();
                // A null or empty result marks a leaf category. For example, a category with no
                // children goes to PricelistFragment, which filters AppService.pricelistList by
                // that id.
                if (results!=null && results.size()>0) {
                    // The fetched rows become the child level's categoriesList, so the child shows
                    // them without querying for its own rows again.
                    Fragment fragment = PricelistListFragment.newInstance(categoriesList.get(position).get("catid"), categoriesList.get(position).get("name"), results);
                    MenuActivity.fm.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack(null)
                            .commit();
                } else {
                    Fragment fragment = PricelistFragment.newInstance(categoriesList.get(position).get("catid"), categoriesList.get(position).get("name"));
                    MenuActivity.fm.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
