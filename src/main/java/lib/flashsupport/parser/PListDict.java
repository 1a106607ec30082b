/*
 * A read-only view of a dd-plist dictionary with typed getters.
 */
package lib.flashsupport.parser;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

public class PListDict {
    private final NSDictionary dict;

    PListDict(NSDictionary dict) {
        this.dict = dict;
    }

    public PListArray getPListArray(String key) {
        Object o = PListParser.wrap(dict.objectForKey(key));
        return o instanceof PListArray ? (PListArray) o : null;
    }

    public String getString(String key) {
        NSObject o = dict.objectForKey(key);
        // The text of the Java value, so a number comes back as its digits; null when the key is
        // absent.
        return o == null ? null : o.toJavaObject().toString();
    }

    public boolean getBool(String key) {
        NSObject o = dict.objectForKey(key);
        // False when the key is absent or holds no number.
        return o instanceof NSNumber && ((NSNumber) o).boolValue();
    }
}
