package tab;

/**
 * One tab: its icon, a drawable id, and its name.
 */
public record TabItem(int icon, String name) {
}
