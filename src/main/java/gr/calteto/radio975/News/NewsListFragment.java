/*
 * Shows one level of the news category tree taken from the shared AppService.rssList. When the
 * view is built, it keeps the entries whose parent value equals this fragment's category id and
 * lists them through NewsListAdapter. A tap scans the whole rssList again to learn whether the
 * tapped entry has children. If it does, another NewsListFragment for that entry replaces this
 * one; otherwise a NewsFragment opens the entry. Both moves go on the MenuActivity.fm back stack,
 * so Back returns to the previous level.
 */
package gr.calteto.radio975.News;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import gr.calteto.radio975.App;
import gr.calteto.radio975.AppService;
import gr.calteto.radio975.MenuActivity;
import gr.calteto.radio975.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListFragment extends Fragment {
    private String TAG = "App";
    View view;
    ArrayList<HashMap<String, String>> list;
    private static final String RESPONSECATID = "catid";
    private String categoryid;
    private static final String RESPONSENAME = "name";
    private String categoryname;

    /**
     * Stores the id and name under the same keys that onCreate reads, so the values come back when
     * the system recreates the fragment.
     */
    public static NewsListFragment newInstance(String catid, String name) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSECATID, catid);
        args.putString(RESPONSENAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the filter in onCreateView then compares
        // parent values against null and keeps no rows.
        if (getArguments() != null) {
            categoryid = getArguments().getString(RESPONSECATID);
            categoryname = getArguments().getString(RESPONSENAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_list, container, false);
        MenuActivity.setTitleToolBar(AppService.applicationname, categoryname);
        MenuActivity.hideFavoriteIcon(false);

        final ArrayList<HashMap<String, String>> rssList = AppService.rssList;

        // The list is rebuilt on every view creation, such as when Back returns from a child
        // level. The click handler reads rows from it by position, so its order must match what
        // the adapter shows.
        list = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < rssList.size(); i++) {
            if (rssList.get(i).get("parent").equals(categoryid)) {
                list.add(rssList.get(i));
            }
        }
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(new NewsListAdapter(App.getContext(), R.layout.news_list_row, list, AppService.blurredbackground));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String parent_id = list.get(position).get("catid");
                boolean isparent = false;
                // A tapped entry counts as a parent when at least one rssList entry names the
                // tapped entry's catid as its parent.
                for (int i = 0; i < rssList.size(); i++) {
                    if (parent_id.equals(rssList.get(i).get("parent"))) {
                        isparent = true;
                    }//if parent
                }//for i

                if (isparent) {
                    // Built directly with the same argument keys as newInstance, so onCreate of
                    // the new level reads them the same way.
                    Fragment fragment = new NewsListFragment();
                    Bundle args = new Bundle();
                    args.putString(RESPONSECATID, list.get(position).get("catid"));
                    args.putString(RESPONSENAME, list.get(position).get("name"));
                    fragment.setArguments(args);
                    MenuActivity.fm.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack(null)
                            .commit();
                } else {
                    // A leaf entry is shown by NewsFragment using the entry's link, name and
                    // enabledatetime values.
                    Fragment fragment = NewsFragment.newInstance(list.get(position).get("link"), list.get(position).get("name"), list.get(position).get("enabledatetime"), false);
                    MenuActivity.fm.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            }
        });

        return view;
    }

}
