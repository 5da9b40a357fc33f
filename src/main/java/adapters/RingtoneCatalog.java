/*
 * Maps a fixed set of four-digit ringtone codes to a name string resource and a sound resource,
 * and turns a JSON array of ringtone entries into RingtoneItem objects. The table is built once in
 * the static block and exposed read-only. parseRingtones looks up each entry's code in that table,
 * drops any entry whose code is not listed, and resolves the display name through d_2.a.
 */
package adapters;

import com.bumptech.glide.d_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ringtone.RingtoneItem;

public abstract class RingtoneCatalog {
    public static ArrayList<RingtoneItem> cachedRingtones = null;
    public static final Map<String, RingtoneInfo> ringtonesByCode;

    static {
        HashMap<String, RingtoneInfo> hashMap = new HashMap<>();
        hashMap.put("0001", new RingtoneInfo(2131952528, 2131886088));
        hashMap.put("0002", new RingtoneInfo(2131952529, 2131886091));
        hashMap.put("0004", new RingtoneInfo(2131952530, 2131886093));
        hashMap.put("0005", new RingtoneInfo(2131952532, 2131886094));
        hashMap.put("0006", new RingtoneInfo(2131952533, 2131886096));
        hashMap.put("0007", new RingtoneInfo(2131952534, 2131886098));
        // Wrapping makes ringtonesByCode read-only, so a put on it throws
        // UnsupportedOperationException.
        ringtonesByCode = Collections.unmodifiableMap(hashMap);
    }

    public static ArrayList parseRingtones(String str) throws JSONException {
        ArrayList arrayList = new ArrayList();
        JSONArray jSONArray = new JSONArray(str);
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            String string = jSONObject.getString("ringtone_code");
            // The JSON name is fetched and discarded, so a missing key still throws JSONException;
            // the shown name comes from nameResId instead.
            jSONObject.getString("ringtone_name");
            RingtoneInfo ringtoneInfo = (RingtoneInfo) ringtonesByCode.get(string);
            if (ringtoneInfo != null) {
                arrayList.add(new RingtoneItem(string, d_2.a.getString(ringtoneInfo.nameResId), ringtoneInfo.resourceId));
            }
        }
        return arrayList;
    }
}
