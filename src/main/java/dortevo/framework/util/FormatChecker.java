package dortevo.framework.util;

import java.util.regex.Pattern;

/**
 * Checks the format of what the user typed.
 */
public class FormatChecker {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static final FormatChecker instance = new FormatChecker();

    private FormatChecker() {
    }

    public static FormatChecker getInstance() {
        return instance;
    }

    public boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
