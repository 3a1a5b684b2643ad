/*
 * Carries account and token string values together with a nested User object and an authenticator
 * flag, as a Serializable holder whose public fields can be read and written directly or through
 * the accessors. Nothing here checks or converts values: every field keeps whatever was last
 * assigned, unset strings stay null and HasAuthenticator starts false.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class AnOtherWay implements Serializable {
    public String AccessToken;
    public String ComplexityPassword;
    public String ConnectClients;
    public String Email;
    /**
     * Kept as a String, so any caller needing a number must parse it itself; nothing here
     * guarantees the text is numeric.
     */
    public String ExpiresIn;
    public String FirstName;
    public boolean HasAuthenticator;
    public String LastName;
    public String MISAID;
    public String PhoneNumber;
    public String SendMethod;
    public String TokenType;
    public String UrlCallback;
    /**
     * The field shares its name with its type; inside this class a bare User in an expression, as
     * in getUser and setUser, resolves to this field.
     */
    public User User;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getComplexityPassword() {
        return ComplexityPassword;
    }

    public String getConnectClients() {
        return ConnectClients;
    }

    public String getEmail() {
        return Email;
    }

    public String getExpiresIn() {
        return ExpiresIn;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMISAID() {
        return MISAID;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getSendMethod() {
        return SendMethod;
    }

    public String getTokenType() {
        return TokenType;
    }

    public String getUrlCallback() {
        return UrlCallback;
    }

    public User getUser() {
        return User;
    }
    /**
     * The boolean accessor adds the is prefix to the field name, giving isHasAuthenticator rather
     * than getHasAuthenticator.
     */
    public boolean isHasAuthenticator() {
        return HasAuthenticator;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setComplexityPassword(String complexityPassword) {
        ComplexityPassword = complexityPassword;
    }

    public void setConnectClients(String connectClients) {
        ConnectClients = connectClients;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setExpiresIn(String expiresIn) {
        ExpiresIn = expiresIn;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setHasAuthenticator(boolean hasAuthenticator) {
        HasAuthenticator = hasAuthenticator;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what sends the
     * assignment to the field and not back to the parameter.
     */
    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSendMethod(String sendMethod) {
        SendMethod = sendMethod;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    public void setUrlCallback(String urlCallback) {
        UrlCallback = urlCallback;
    }

    public void setUser(User user) {
        User = user;
    }
}
