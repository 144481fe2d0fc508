/*
 * Fills each news list row: the header gets the background color passed to the constructor, and
 * the title gets AppService.listtitle as its color, the bold font and the row's "name" value.
 */
package gr.calteto.radio975.News;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.calteto.radio975.App;
import gr.calteto.radio975.AppService;
import gr.calteto.radio975.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds feed rows (name) on a header colored from the given background string.
 */
public class NewsListAdapter extends ArrayAdapter<HashMap<String, String>> {

    private String TAG = "App";
    private int resource;
    private String blurredbackground;

    public NewsListAdapter(Context context, int resource, ArrayList<HashMap<String, String>> list, String blurredbackground) {
        super(context, resource, list);
        this.resource = resource;
        this.blurredbackground = blurredbackground;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old views, so every field below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        LinearLayout headerLt = convertView.findViewById(R.id.headerLt);
        TextView titleView = convertView.findViewById(R.id.titleView);

        // Color.parseColor takes strings such as "#RRGGBB" and throws IllegalArgumentException on
        // any it can't parse, so a bad color in app.json fails when the first row is drawn.
        headerLt.setBackgroundColor(Color.parseColor(blurredbackground));
        titleView.setTextColor(Color.parseColor(AppService.listtitle));
        titleView.setTypeface(App.font_bold);
        titleView.setText(getItem(position).get("name"));
        return convertView;
    }
}
