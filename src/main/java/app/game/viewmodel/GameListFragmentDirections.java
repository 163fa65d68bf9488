/*
 * Provides the one navigation action from the game list to the game screen. actionGameListToGame
 * wraps a URL in ActionGameListToGame. Its getActionId names the target action, and its
 * getArguments writes the URL into a new Bundle under "URL". GameFragmentArgs.fromBundle requires
 * that same key, so a destination that parses these arguments with it gets this URL back from
 * getUrl.
 */
package app.game.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.peldarel.afp.R;

import java.util.HashMap;

public class GameListFragmentDirections {
  @androidx.annotation.NonNull
  public static ActionGameListToGame actionGameListToGame(
      @androidx.annotation.NonNull String URL) {
    return new ActionGameListToGame(URL);
  }

  public static class ActionGameListToGame implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameListToGame(@androidx.annotation.NonNull String URL) {
      // A null URL is rejected here with IllegalArgumentException. The map is private and set only
      // in this constructor, so getURL never returns null.
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @androidx.annotation.NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __outBundle.putString("URL", URL);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_gameList_to_navigation_game;
    }

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public String getURL() {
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
      ActionGameListToGame that = (ActionGameListToGame) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // URLs are compared with String.equals, so two actions built from equal URL text are equal
      // even when the strings are separate objects.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationGameListToNavigationGame(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }
}
