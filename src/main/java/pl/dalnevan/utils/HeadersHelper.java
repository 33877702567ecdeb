/*
 * Reads phone numbers from a JSON header on a Retrofit response. For each header named UserData,
 * the value is parsed as a JSON object. Its msisdns array becomes strings added to the result, and
 * its uuid goes to the OneSignalManager, which then sends its tags. An empty or absent array posts
 * a NoNumbersEvent on the default EventBus instead. A failure in one header is printed and
 * skipped, so later matching headers are still read.
 */
package pl.dalnevan.utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.dalnevan.fragments.NoNumbersEvent;
import pl.dalnevan.oneSignal.OneSignalManager;

import retrofit.client.Header;
import retrofit.client.Response;

public class HeadersHelper {

    private final String headerName = "UserData";
    private final String uuidKey = "uuid";
    private final String msisdnsKey = "msisdns";

    private OneSignalManager oneSignalManager;

    public HeadersHelper(OneSignalManager oneSignalManager) {
        this.oneSignalManager = oneSignalManager;
    }

    public List<String> getMsisdnsFromHeaders(Response response) {
        if (response == null) {
            // A null response gives an immutable empty list, while other calls return a fresh
            // mutable list.
            return Collections.emptyList();
        }
        final List<String> msisdnsList = new ArrayList<>();
        for (Header header : response.getHeaders()) {
            if (header.getName() != null && header.getName().equals(headerName)) {
                try {
                    JSONObject headerJson = new JSONObject(header.getValue());
                    msisdnsList.addAll(parseMsisdns(headerJson.optJSONArray(msisdnsKey)));
                    // Runs after the numbers are added, so a failure while saving the uuid leaves
                    // those numbers in the result.
                    saveUuid(headerJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return msisdnsList;
    }

    private void saveUuid(JSONObject headerJson) {
        // optString does not throw on a missing key, so setUuid and sendTags run for every parsed
        // header.
        String uuid = headerJson.optString(uuidKey);
        oneSignalManager.setUuid(uuid);
        oneSignalManager.sendTags();
    }

    private List<String> parseMsisdns(JSONArray msisdnsArray) {
        // Either case posts the event, and the header then adds no numbers.
        if (msisdnsArray == null || msisdnsArray.length() == 0) {
            NoNumbersEvent noNumbersEvent = new NoNumbersEvent();
            EventBus.getDefault().post(noNumbersEvent);
            return Collections.emptyList();
        }

        List<String> resultMsisdns = new ArrayList<>();
        for (int i = 0; i < msisdnsArray.length(); i++) {
            resultMsisdns.add(msisdnsArray.optString(i));
        }
        return resultMsisdns;
    }
}
