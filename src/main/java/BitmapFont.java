import javax.microedition.lcdui.Image;

/** A font drawn from an image holding one cell per character */
final class BitmapFont {
	private final Image image;
	private final String characters;
	private final int spacing;

	/**
	 * The three values are stored as given, with no check on null or on a negative spacing.
	 */
	BitmapFont(Image image, String characters, int spacing) {
		this.image = image;
		this.characters = characters;
		this.spacing = spacing;
	}
}
