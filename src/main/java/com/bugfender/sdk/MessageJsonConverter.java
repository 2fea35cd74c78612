/*
 * Converts a log message object to a JSON string and back, implementing EthnoSocioMain_2 with a
 * from-string method a and a to-string method IvePhonoAutoPoup. Both directions use the same keys:
 * uid, title, text, sessionId, application (a nested object holding key), type and raw. When
 * parsing, a missing or empty type falls back to tag. Either direction returns null when the JSON
 * library reports an error, rather than throwing.
 */
package com.bugfender.sdk;

import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageJsonConverter implements EthnoSocioMain_2<FulItyInMiniInterstitial_2, String> {

    /**
     * Wraps the application key in a nested object {"key": ...}. Returns null when the message has
     * no PhotoMilliGrand value.
     */
    private JSONObject buildApplicationJson(FulItyInMiniInterstitial_2 message) {
        if (message.PhotoMilliGrand() != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("key", message.PhotoMilliGrand().IsoExaDeHemiView());
                return json;
            } catch (JSONException ignored) {
            }
        }

        // Reached both when there is no application and when put throws.
        return null;
    }

    /**
     * Parses one JSON string. title, text and sessionId are required, so if any is missing
     * getString or getLong throws and the method returns null.
     */
    @Override
    public FulItyInMiniInterstitial_2 a(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString yields an empty string, not null, when uid is absent; the isEmpty check
            // further down relies on that.
            String uid = json.optString("uid");
            String title = json.getString("title");
            String text = json.getString("text");
            long sessionId = json.getLong("sessionId");
            String category = json.optString("type");
            // An empty or missing type falls back to tag; if both are absent, category stays an
            // empty string.
            if (TextUtils.isEmpty(category)) {
                category = json.optString("tag");
            }
            String level = json.optString("raw");
            JSONObject application = json.optJSONObject("application");
            String applicationKey = null;
            if (application != null) {
                // Once application is present its key is required: a nested object without key
                // throws, and the whole parse returns null.
                applicationKey = application.getString("key");
            }

            FulItyInMiniInterstitial_2.TionMilliMicroInterstitial_2 builder;

            // Both branches set the same fields. Only the first attaches a PolyIsmBioContent_2
            // built from the key, so no such object is created when the key is absent.
            if (applicationKey != null) {
                builder = FulItyInMiniInterstitial_2.IsoExaDeHemiView()
                    .FulIstMacroFrame(title)
                    .EnGeoInterInterstitial(text)
                    .IsoExaDeHemiView(sessionId)
                    .TionMilliMicroInterstitial(new PolyIsmBioContent_2(applicationKey))
                    .NeoPrePostTouch(category)
                    .IstGeoIshNeoSpeical(level);
            } else {
                builder = FulItyInMiniInterstitial_2.IsoExaDeHemiView()
                    .FulIstMacroFrame(title)
                    .EnGeoInterInterstitial(text)
                    .IsoExaDeHemiView(sessionId)
                    .NeoPrePostTouch(category)
                    .IstGeoIshNeoSpeical(level);
            }
            if (!TextUtils.isEmpty(uid)) {
                // UUID.fromString throws IllegalArgumentException for a malformed uid, which the
                // JSONException handler below does not catch, so it reaches the caller.
                builder.PhotoMilliGrand(UUID.fromString(uid));
            }
            return builder.TordeRel();

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Serializes the message into the key set that a reads back. uid is written in the UUID's
     * standard text form, which UUID.fromString accepts on the way in.
     */
    @Override
    public String IvePhonoAutoPoup(FulItyInMiniInterstitial_2 message) {

        JSONObject application = buildApplicationJson(message);

        try {
            JSONObject json = new JSONObject();
            json.put("uid", message.DemoTransSuperReward().toString());
            json.put("title", message.MilliHyperNative());
            json.put("text", message.EnGeoInterInterstitial());
            json.put("sessionId", message.EthnoSocioMain());
            // A null application passed to put makes org.json remove the key instead of storing
            // null, so the output has no application entry and a leaves the key unset.
            json.put("application", application);
            // putOpt skips type and raw when they are null; a then reads them back as empty
            // strings through optString.
            json.putOpt("type", message.FulIstMacroFrame());
            json.putOpt("raw", message.TordeRel());
            return json.toString();

        } catch (JSONException e) {
            // Mirrors a: a JSON error yields null rather than an exception.
            return null;
        }
    }
}
