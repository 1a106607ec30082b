package lib.util;

public class IdcardUtils {
    /**
     * Gender from a Chinese id card number: 1 male, 0 female, -1 when the number has no valid
     * length. The gender digit is the 17th of 18 (the 15th of 15), odd for male.
     */
    public static int getGenderByIdCard(String idCard) {
        if (idCard == null) {
            return -1;
        }
        String id = idCard.trim();
        char c;
        if (id.length() == 18) {
            c = id.charAt(16);
        } else if (id.length() == 15) {
            c = id.charAt(14);
        } else {
            return -1;
        }
        if (!Character.isDigit(c)) {
            return -1;
        }
        return (c - '0') % 2 == 1 ? 1 : 0;
    }
}
