package dortevo.framework.net;

/**
 * The host setting: when the system property {@code stone.server} is set (for example
 * {@code http://127.0.0.1:8765}), every http(s) URL that the app sends or loads has its
 * {@code scheme://host[:port]} replaced by that value, path and query kept. When it is unset the
 * URL stays as the code wrote it.
 */
public final class HostSetting {

    public static final String PROPERTY = "stone.server";

    private HostSetting() {
    }

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.trim().length() == 0) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int rest = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int at = url.indexOf(c, hostStart);
            if (at >= 0 && at < rest) {
                rest = at;
            }
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(rest);
    }
}
