/*
 * Reads the fragment's single required string argument "URL" out of a navigation Bundle and stores
 * it in a map that getUrl, equals, hashCode and toString all read. It throws
 * IllegalArgumentException when the key is missing or holds null. Instances come only from
 * fromBundle, since the constructor is private.
 */
package app.navigation.mission;

import android.os.Bundle;

import java.util.HashMap;

 public class MissionFragmentArgs {
        private final HashMap arguments = new HashMap();
        private MissionFragmentArgs() {
        }
        @SuppressWarnings("unchecked")
        public static MissionFragmentArgs fromBundle(Bundle bundle) {
        MissionFragmentArgs __result = new MissionFragmentArgs();
        // Points the Bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(MissionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("URL")) {
            String url;
            url = bundle.getString("URL");
            // A key that is present but holds null is rejected, just like a missing key.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("URL", url);
        } else {
            throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getUrl() {
        return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            MissionFragmentArgs that = (MissionFragmentArgs) object;
            if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the URL is mixed in, with null giving 0, so two args read from bundles with the
        // same URL hash alike.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MissionFragmentArgs{" +
                "URL=" + getUrl() +
                "}";
    }
}
