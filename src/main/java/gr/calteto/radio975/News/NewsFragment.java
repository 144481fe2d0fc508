/*
 * Shows one news article. newInstance packs the link, the name, the date text and the favorite
 * flag into the arguments, and onCreateView reads them back to fill the date label, load the link
 * in the WebView and set the shared toolbar. Because the values live in the arguments Bundle, a
 * fragment the system recreates is rebuilt with the same article.
 */
package gr.calteto.radio975.News;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gr.calteto.radio975.AppService;
import gr.calteto.radio975.MenuActivity;
import gr.calteto.radio975.R;

/**
 * An article: its date above a WebView that loads its link.
 */
public class NewsFragment extends Fragment {
    private String TAG = "App";
    View view;
    private static final String RESPONSELINK = "link";
    private static final String RESPONSENAME = "name";
    private static final String RESPONSEDATETIME = "enabledatetime";
    private static final String RESPONSEHIDEFAVORITE = "hidefavorite";

    public static NewsFragment newInstance(String link, String name, String enabledatetime, boolean hidefavorite) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(RESPONSELINK, link);
        args.putString(RESPONSENAME, name);
        args.putString(RESPONSEDATETIME, enabledatetime);
        args.putBoolean(RESPONSEHIDEFAVORITE, hidefavorite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);
        Bundle args = getArguments();
        // The title is always the app name; the article's name becomes the subtitle.
        MenuActivity.setTitleToolBar(AppService.applicationname, args.getString(RESPONSENAME));
        // true removes the favorite icon from the layout (GONE), false shows it.
        MenuActivity.hideFavoriteIcon(args.getBoolean(RESPONSEHIDEFAVORITE));

        ((TextView) view.findViewById(R.id.dateView)).setText(args.getString(RESPONSEDATETIME));
        ((WebView) view.findViewById(R.id.webView)).loadUrl(args.getString(RESPONSELINK));
        return view;
    }
}
