package models;

import java.util.Map;

/**
 * What the app sends to register or log in a user: the email or the phone number, the PIN, and
 * metadata such as the push token. Callers use both the property and the getter/setter form.
 */
public class RegisterPacket {
    private String email;
    private String pin;
    private String phoneNumber;
    private Map<String, Object> metadata;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }
}
