/*
 * Hosts the app's one screen: a toolbar whose two menu items swap either the news list or the top
 * pricelist categories into content_frame. onCreate stores the activity and its FragmentManager in
 * static fields. The fragments then set the toolbar's title, the favorite icon and Crouton
 * messages through the static methods, which act on the activity created last.
 */
package gr.calteto.radio975;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import gr.calteto.radio975.News.NewsListFragment;
import gr.calteto.radio975.Pricelist.PricelistListFragment;
import gr.calteto.radio975.db.PricelistCategoriesDM;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher: a toolbar with the News and Pricelist menu items above the frame the fragments
 * replace. The fragments reach it through the static members.
 */
public class MenuActivity extends FragmentActivity {
    private String TAG = "App";
    public static FragmentManager fm;
    private static MenuActivity activity;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        activity = this;
        fm = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        toolbar.getMenu().add(0, R.id.news, 0, R.string.news);
        toolbar.getMenu().add(0, R.id.pricelist, 0, R.string.pricelist);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any item other than news opens the pricelist.
                if (item.getItemId() == R.id.news) {
                    showNews();
                } else {
                    showPricelist();
                }
                return true;
            }
        });
        // On recreation the FragmentManager restores the shown fragment itself; replacing it here
        // would throw away the open level.
        if (savedInstanceState == null) {
            showNews();
        }
    }

    private void showNews() {
        fm.beginTransaction()
                .replace(R.id.content_frame, NewsListFragment.newInstance("0", getString(R.string.news)))
                .commit();
    }

    private void showPricelist() {
        // The categories whose parent is "0" are the top level; getInfo needs open first, since
        // only open sets the database.
        PricelistCategoriesDM DM = new PricelistCategoriesDM(App.getContext());
        DM.open();
        ArrayList<HashMap<String, String>> results = DM.getInfo(AppService.getLanguageSelection(), "0");
        DM.close();
        fm.beginTransaction()
                .replace(R.id.content_frame, PricelistListFragment.newInstance("0", getString(R.string.pricelist), results))
                .commit();
    }

    /**
     * Needs MenuActivity.onCreate to have run, otherwise activity is null.
     */
    public static void setTitleToolBar(String title, String subtitle) {
        activity.toolbar.setTitle(title);
        activity.toolbar.setSubtitle(subtitle);
    }

    public static void hideFavoriteIcon(boolean hide) {
        activity.findViewById(R.id.favoriteIcon).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public static void setCrouton(String text, String type) {
        // Only the type "error" gives the alert style; any other value, null included, shows as
        // info.
        Crouton.makeText(activity, text, "error".equals(type) ? Style.ALERT : Style.INFO).show();
    }
}
