/*
 * Reads every row of the contacts provider's phone-number table into a list, one ContactUser per
 * number, so a contact with two numbers appears twice.
 */
package lib.util.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;

import lib.util.contacts.entity.ContactUser;

public class ContactsHelper {
    /**
     * Every phone number of the address book with its display name; empty without the contacts
     * permission.
     */
    public static ArrayList<ContactUser> queryMobileUsers(Context context) {
        ArrayList<ContactUser> users = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Try-with-resources closes the cursor; any exception, such as the SecurityException
        // thrown without READ_CONTACTS, is swallowed and the rows read so far are returned.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContactUser user = new ContactUser();
                    // Column indexes follow the projection order: 0 is the display name, 1 the
                    // number.
                    user.name = cursor.getString(0);
                    user.mobile = cursor.getString(1);
                    users.add(user);
                }
            }
        } catch (Exception e) {
        }
        return users;
    }
}
