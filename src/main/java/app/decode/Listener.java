package app.decode;

import update.Update;

/**
 * Receives update notifications.
 */
public interface Listener {
  /**
   * Handles a single update notification delivered to this listener.
   */
  void onEvent(Update update);
}
