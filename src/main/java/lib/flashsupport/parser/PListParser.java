package lib.flashsupport.parser;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;

/**
 * Reads a property list (XML, binary or ASCII, with dd-plist): dictionaries come back as
 * PListDict, arrays as PListArray, other values as their Java values.
 */
public class PListParser {

    public static Object parse(InputStream in) throws Exception {
        return wrap(PropertyListParser.parse(in));
    }

    static Object wrap(NSObject o) {
        if (o instanceof NSDictionary) {
            return new PListDict((NSDictionary) o);
        } else if (o instanceof NSArray) {
            return new PListArray((NSArray) o);
        }
        return o == null ? null : o.toJavaObject();
    }
}
