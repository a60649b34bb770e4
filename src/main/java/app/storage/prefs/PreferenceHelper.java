/*
 * Opens the app's private SharedPreferences file, whose name comes from a string resource, and
 * keeps it next to the context that opened it.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirodex.body.temperature.R;

public class PreferenceHelper {

    public Context context;
    public SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE);
    }


}
