package lib.util.contacts.entity;

import java.io.Serializable;

/**
 * One phone number of the address book with its contact name.
 */
public class ContactUser implements Serializable {
    public String name;
    public String mobile;
}
