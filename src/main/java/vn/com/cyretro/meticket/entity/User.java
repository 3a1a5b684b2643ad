/*
 * Keeps a user's identity and contact details as public, serializable String fields; each getter
 * and setter only reads or writes its field, with no checks, and unset fields stay null.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Entity đối tượng user
 */
public class User implements Serializable {
    public String Email;
    public String FirstName;
    public String Id;
    public String LastName;
    public String PhoneNumber;

    /**
     * Getters return the stored reference as is, so an unset email comes back null.
     */
    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.PhoneNumber = value;
    }
}
