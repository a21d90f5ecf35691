package base.view;

/** Reads the text a label draws. */
public class Texts {
	public static String of(TextLabel label) {
		// Lives in base.view so it can read the package-private text field.
		return label.text;
	}
}
