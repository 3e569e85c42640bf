// Stand-in for androidx.preference's PreferenceFragmentCompat (an AAR): shows the preferences of an XML resource
// as rows; a text preference is edited in a dialog and saved to the default shared preferences.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public abstract class PreferenceFragmentCompat extends Fragment {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private int preferencesRes;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    /**
     * The key is ignored, so the whole resource is shown; AndroidX roots the screen at the
     * preference with that key.
     */
    public void setPreferencesFromResource(int preferencesResId, String key) { preferencesRes = preferencesResId; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setClickable(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try (XmlResourceParser parser = context.getResources().getXml(preferencesRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Every element with android:key becomes a text row edited as a string, whatever
                // its type; AndroidX inflates each preference class with its own widget. A literal
                // title gives 0 here, and setText fails on it.
                String key = event == XmlPullParser.START_TAG ? parser.getAttributeValue(ANDROID, "key") : null;
                if (key != null) list.addView(row(context, prefs, key, parser.getAttributeResourceValue(ANDROID, "title", 0)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read preferences", e);
        }
        return list;
    }

    private View row(Context context, SharedPreferences prefs, String key, int titleRes) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        title.setText(titleRes);
        TextView summary = new TextView(context);
        summary.setText(prefs.getString(key, ""));
        row.addView(title);
        row.addView(summary);
        row.setOnClickListener(v -> {
            EditText input = new EditText(context);
            input.setText(prefs.getString(key, ""));
            new AlertDialog.Builder(context).setTitle(titleRes).setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        prefs.edit().putString(key, input.getText().toString()).apply();
                        summary.setText(input.getText());
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
        return row;
    }
}
