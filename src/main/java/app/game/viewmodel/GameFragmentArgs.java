/*
 * Rebuilds a screen's navigation arguments from a Bundle. fromBundle checks that a non-null "URL"
 * string is present and stores it in a private map, and getUrl reads it back. Equality, hashing
 * and the text form depend only on that one value.
 */
package app.game.viewmodel;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class GameFragmentArgs {

    private final HashMap arguments = new HashMap<>();

    private GameFragmentArgs() {
    }

    /**
     * Throws IllegalArgumentException when the "URL" key is absent or maps to null, so any
     * instance it returns holds a non-null URL. The class loader is set on the bundle before
     * anything is read from it.
     */
    @SuppressWarnings("all")
    public static GameFragmentArgs fromBundle(Bundle bundle1) {
        GameFragmentArgs gameFragmentArgs = new GameFragmentArgs();
        bundle1.setClassLoader(GameFragmentArgs.class.getClassLoader());
        if (bundle1.containsKey("URL")) {
            String url;
            url = bundle1.getString("URL");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
            }
            gameFragmentArgs.arguments.put("URL", url);
        } else {
            throw new IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue");
        }
        return gameFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
        return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GameFragmentArgs that = (GameFragmentArgs) object;
        if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
            return false;
        }
        return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result starts at 1, so the hash is 31 plus the URL's hash, or just 31 when there is
        // no URL.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GameFragmentArgs{"
                + "URL=" + getUrl()
                + "}";
    }
}
