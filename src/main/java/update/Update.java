package update;

/**
 * An update notification handed to {@link app.decode.Listener}.
 */
public class Update {
}
