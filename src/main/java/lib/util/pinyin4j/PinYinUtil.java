package lib.util.pinyin4j;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Pinyin through pinyin4j (com.belerweb:pinyin4j).
 */
public class PinYinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Each Chinese character becomes its first pinyin reading (lower case, no tones); other
     * characters stay as they are. Null gives "#", so substring(0, 1) on the result always works.
     */
    public static String toPinYin(String str) {
        if (str == null || str.length() == 0) {
            return "#";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyins = null;
            if (c >= 0x4e00 && c <= 0x9fa5) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (Exception e) {
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Upper-case first letter of the pinyin, or "#" when it is not a letter A-Z.
     */
    public static String getLetter(String str) {
        String first = toPinYin(str).substring(0, 1).toUpperCase();
        char c = first.charAt(0);
        return (c >= 'A' && c <= 'Z') ? first : "#";
    }
}
