/*
 * Filters identifier strings with regular expressions; sanitize returns an empty string for null
 * or for any input that does not match as a whole.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternValidator {
	public static final Pattern tokenPattern = Pattern.compile("[0-9a-zA-Z+-]*");
	public static final Pattern subscriberIdPattern = tokenPattern;
	public static final Pattern phoneNumberPattern = tokenPattern;
	/**
	 * Requires exactly twelve uppercase letters or digits, so colons must be removed and letters
	 * upper-cased first.
	 */
	public static final Pattern macPattern = Pattern.compile("[A-Z0-9]{12}");

	public static String sanitize(String input, Pattern pattern) {
		if (input == null) {
			return "";
		} else if (!pattern.matcher(input).matches()) {
			input = "";
		}

		return input;
	}
}
