/*
 * Carries a push token and an install uuid, both set only through the constructor and never
 * changed here.
 */
package app.dalvaren.domain.notification;

/**
 * Body of the push token registration: the token and the install's uuid.
 */
public class TokenRequest {

    private String token;
    private String uuid;

    public TokenRequest(String token, String uuid) {
        this.token = token;
        this.uuid = uuid;
    }
}
