package watchface;

/**
 * One watch face in a list: its id, its name, its image and whether it is selected.
 */
public record WatchFaceItem(int id, String name, int imageRes, boolean isSelected) {
}
