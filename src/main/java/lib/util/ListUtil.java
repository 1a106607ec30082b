/*
 * Null-safe emptiness checks for lists, hash maps, arrays and JSON arrays, each treating null the
 * same as size zero, plus a copy from an array to an ArrayList.
 */
package lib.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ListUtil {
    public static boolean isEmptyOrNull(List list)
    {
        if (list==null)
        {
            return true;
        }
        return (list.size()==0);
    }

    public static boolean isEmptyOrNull(HashMap<?, ?> map)
    {
        if (map==null)
        {
            return true;
        }
        return (map.size()==0);
    }

    public static <T> boolean isEmptyOrNull(T[] list)
    {
        if (list==null)
        {
            return true;
        }
        return (list.length==0);
    }

    public static boolean isEmptyOrNull(JSONArray array)
    {
        if (array==null)
        {
            return true;
        }
        return (array.length()==0);
    }

    /**
     * Returns null rather than an empty list for both a null and an empty array, so callers must
     * check the result. Otherwise the elements are copied in order into a new ArrayList.
     */
    public static <T> ArrayList<T> toList(T[] array)
    {
        if (array==null)
        {
            return null;
        }
        if (array.length==0)
        {
            return null;
        }
        ArrayList<T> toReturn=new ArrayList<T>();
        for (T t:array)
        {
            toReturn.add(t);
        }
        return toReturn;
    }
}
