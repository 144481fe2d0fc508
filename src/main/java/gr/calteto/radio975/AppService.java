/*
 * Reads res/raw/app.json once into static fields that the rest of the app reads directly: five
 * strings for the name, the colors and the empty-list message, and three lists of rows.
 * App.onCreate calls load before any activity starts, so the fields are set by the time screens
 * use them. Each JSON array of objects becomes a list of string maps, one map per object.
 */
package gr.calteto.radio975;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Scanner;

/**
 * The app's settings and content, read once at start from res/raw/app.json.
 */
public class AppService {
    private static String TAG = "App";
    public static String applicationname, blurredbackground, listbackground, listtitle, noitems;
    public static ArrayList<HashMap<String, String>> rssList, pricelistList, pricelistCategoriesList;

    /**
     * Fails with an exception when app.json can't be read, so the app never starts with empty
     * lists.
     */
    public static void load(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.app)) {
            // The \A delimiter makes the whole stream a single token; an empty file makes next()
            // throw, which the catch turns into the startup failure.
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            applicationname = json.getString("applicationname");
            blurredbackground = json.getString("blurredbackground");
            listbackground = json.getString("listbackground");
            listtitle = json.getString("listtitle");
            noitems = json.getString("noitems");
            rssList = rows(json.getJSONArray("rss"));
            pricelistList = rows(json.getJSONArray("pricelist"));
            pricelistCategoriesList = rows(json.getJSONArray("pricelistcategories"));
        } catch (Exception e) {
            throw new IllegalStateException("app.json can't be read", e);
        }
    }

    /**
     * Turns each object into a map from its keys to their getString values, keeping array order;
     * an empty array gives an empty list.
     */
    private static ArrayList<HashMap<String, String>> rows(JSONArray array) throws JSONException {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            HashMap<String, String> row = new HashMap<String, String>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                row.put(key, object.getString(key));
            }
            list.add(row);
        }
        return list;
    }

    /**
     * "el" when the device language is Greek, else "en".
     */
    public static String getLanguageSelection() {
        // Only the language part is compared, so el_GR gives el, and any other language, such as
        // de, falls back to en.
        return "el".equals(Locale.getDefault().getLanguage()) ? "el" : "en";
    }
}
