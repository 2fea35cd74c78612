/*
 * Builds and parses the single-string stored form of a cache value. It is made of a flag, a type
 * character, the value's class name, a newline, the first non-null element's class name, another
 * newline, and then the text. Parsing reads the flag as the first character, splits on the first
 * two newlines and loads both class names with Class.forName.
 */
package IousMicroInfraManager;

import com.bribeza.cache.storage.CacheEntry;

import java.util.Collection;

/**
 * Stored form: encrypt flag, type code, then the value's class and a collection's element class
 * on their own lines, then the text.
 */
public class TionMilliMicroInterstitial_2 implements IsoExaDeHemiView_2 {

    @Override
    public String IsoExaDeHemiView(boolean encrypted, String str, Object value) {
        char type = CacheEntry.TYPE_1;
        Class element = null;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            type = CacheEntry.TYPE_0;
        } else if (value instanceof Collection) {
            type = CacheEntry.TYPE_2;
            for (Object item : (Collection) value) {
                if (item != null) {
                    element = item.getClass();
                    break;
                }
            }
        }
        // Example: an ArrayList of Strings gives the flag, TYPE_2, java.util.ArrayList, a newline,
        // java.lang.String, a newline, then str. A null value falls to TYPE_1 with an empty class
        // line.
        return (encrypted ? CacheEntry.ENCRYPTED_FLAG : CacheEntry.PLAIN_FLAG) + type
                + (value == null ? "" : value.getClass().getName()) + "\n"
                + (element == null ? "" : element.getName()) + "\n" + str;
    }

    @Override
    public CacheEntry TionMilliMicroInterstitial(String content) {
        int first = content.indexOf('\n');
        int second = first < 0 ? -1 : content.indexOf('\n', first + 1);
        // If first is below 2 there is no room for the flag and the type before the class line. If
        // there is no second newline, the element line is absent, so the content is not a stored
        // form.
        if (first < 2 || second < 0) {
            return null;
        }
        try {
            // The text is everything after the second newline, so it may itself contain newlines.
            // An empty class line loads as null.
            return new CacheEntry(content.substring(0, 1), content.charAt(1), content.substring(second + 1),
                    load(content.substring(2, first)), load(content.substring(first + 1, second)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Class load(String name) throws ClassNotFoundException {
        return name.isEmpty() ? null : Class.forName(name);
    }
}
