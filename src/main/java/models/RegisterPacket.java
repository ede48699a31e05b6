package models;

import java.util.HashMap;

/**
 * What the app posts to register and to log in: the login (an email or a phone number), the PIN and
 * free metadata such as the messaging token.
 */
public class RegisterPacket {
    private String email;
    private String phoneNumber;
    private String pin;
    private HashMap<String, Object> metadata;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public HashMap<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(HashMap<String, Object> metadata) {
        this.metadata = metadata;
    }
}
