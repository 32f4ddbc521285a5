package unnamed;

import java.util.List;
import java.util.Locale;

// of(pattern).format(values...) fills the values into pattern (String.format, Locale.ENGLISH);
// of(separator).format(list) joins the items with that string between them
public final class RequestFormatter {
	private final String pattern;

	private RequestFormatter(String pattern) {
		this.pattern = pattern;
	}

	public static RequestFormatter of(String pattern) {
		return new RequestFormatter(pattern);
	}

	public final String format(Object... values) {
		return String.format(Locale.ENGLISH, pattern, values);
	}

	public final String format(List<String> items) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				sb.append(pattern);
			}
			sb.append(items.get(i));
		}
		return sb.toString();
	}
}
