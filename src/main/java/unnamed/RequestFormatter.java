package unnamed;

import java.util.List;
import java.util.Locale;

// of(pattern).format(值...) 按 pattern 填入各值(String.format, Locale.ENGLISH);
// of(separator).format(list) 以该串为分隔把各项连起来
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
