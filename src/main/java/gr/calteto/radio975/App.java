package gr.calteto.radio975;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * The Application: holds the application context and the two fonts the lists use, and loads
 * AppService's settings and content at start.
 */
public class App extends Application {
    private static Context context;
    public static Typeface font_bold, font_light;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        font_bold = Typeface.create("sans-serif", Typeface.BOLD);
        font_light = Typeface.create("sans-serif-light", Typeface.NORMAL);
        // Must run after the fonts are set and before any pricelist database is first made,
        // because that database is filled from AppService's lists.
        AppService.load(context);
    }

    public static Context getContext() {
        return context;
    }
}
