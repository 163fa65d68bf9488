/*
 * Pairs an access token string with an application id and gives the pair value equality, so it can
 * key hash maps. An empty token is stored as null, which makes empty and missing tokens equal.
 * Serialization writes a SerializationProxy in place of the pair. Reading the proxy back rebuilds
 * the pair through the public constructor, so the empty-to-null rule is applied again.
 */
package app.analytics;

import java.io.Serializable;

import com.facebook.internal.Utility;

class TokenAppIdPair implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String accessTokenString;
    private final String appId;

    /**
     * Takes the app id from the SDK's global settings rather than from the token itself.
     */
    public TokenAppIdPair(com.facebook.AccessToken accessToken) {
        this(accessToken.getToken(), com.facebook.FacebookSdk.getApplicationId());
    }

    private Object writeReplace() {
        return new SerializationProxy(accessTokenString, appId);
    }

    public String getAccessTokenString() {
        return accessTokenString;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TokenAppIdPair)) {
            return false;
        }
        TokenAppIdPair p = (TokenAppIdPair) o;

        // Null-aware comparison of both parts, consistent with hashCode treating null as 0.
        return Utility.areObjectsEqual(p.accessTokenString, this.accessTokenString)
                && Utility.areObjectsEqual(p.appId, this.appId);
    }

    @Override
    public int hashCode() {
        int accessTokenStringHashCode =
                (accessTokenString == null) ? 0 : accessTokenString.hashCode();
        int appIdHashCode = (appId == null) ? 0 : appId.hashCode();

        // Null parts count as 0; for example, a null token and app id "a" give 0 ^ 97 = 97, and
        // identical token and app id strings cancel to 0.
        return accessTokenStringHashCode ^ appIdHashCode;
    }

    public TokenAppIdPair(String accessTokenString, String appId) {
        // An empty token becomes null here, so equals and hashCode treat "" and null as the same
        // token; appId is kept as given.
        this.accessTokenString = Utility.isNullOrEmpty(accessTokenString) ? null : accessTokenString;
        this.appId = appId;
    }

    static class SerializationProxy implements Serializable {

        private static final long serialVersionUID = -2488473066578201069L;

        private final String accessTokenString;
        private final String appId;

        private SerializationProxy(String accessTokenString, String appId) {
            this.accessTokenString = accessTokenString;
            this.appId = appId;
        }

        /**
         * Builds the result through the constructor, so the deserialized pair is a fresh object
         * with the token normalization applied.
         */
        private Object readResolve() {
            return new TokenAppIdPair(accessTokenString, appId);
        }
    }
}
