/*
 * Collects request parameters in insertion order as key/value pairs, each tagged as a string or a
 * file. Null string values are dropped, while file entries are always added. getParamUrl joins the
 * entries into a query string, and duplicate keys are kept once per add.
 */
package lib.okhttp.simple;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class RequestParam {
    private ArrayList<ParamKV> mParams;

    public RequestParam() {
        mParams = new ArrayList<>();
    }

    public void add(String key, String value) {
        if (value != null) {
            mParams.add(new ParamKV(key, value));
        }
    }

    public void add(String key, File file) {
        mParams.add(new ParamKV(key, file));
    }

    /**
     * Returns the internal list itself, so changes made through it alter this object.
     */
    public ArrayList<ParamKV> getParams() {
        return mParams;
    }

    public String getParamUrl() {
        return getParamUrl("");
    }

    /**
     * Values are joined as given, without URL encoding: prefix "?" with a=1 and b=x gives
     * "?a=1&b=x". A null prefix counts as empty, and a file entry shows as "key=null" because it
     * has no string value.
     */
    public String getParamUrl(String paramUrl) {
        ArrayList<ParamKV> paramKVs = getParams();
        String url = "";
        if (paramUrl != null) {
            url += paramUrl;
        }
        for (int i = 0; i < paramKVs.size(); i++) {
            ParamKV paramKV = paramKVs.get(i);
            if (i == 0) {
                url += (paramKV.getKey() + "=" + paramKV.getValue());
            } else {
                url += ("&" + paramKV.getKey() + "=" + paramKV.getValue());
            }
        }
        return url;
    }

    /**
     * One parameter; tag tells whether value or file holds its content.
     */
    public static class ParamKV implements Serializable {
        public static final int FILE = 0;
        public static final int STRING = 1;
        /**
         * Defaults to STRING, so the no-argument and string constructors both yield string
         * entries.
         */
        private int tag = STRING;
        private String key;
        private String value;
        private File file;

        public ParamKV() {
        }

        public ParamKV(String key, String value) {
            super();
            setKey(key);
            setValue(value);
        }

        public ParamKV(String key, File file) {
            super();
            tag = FILE;
            setKey(key);
            setFile(file);
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
