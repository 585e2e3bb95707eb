package com.ixrelio.www.company;

/**
 * Tells what a city search text is: pinyin letters, matched against the cities' pinyin, or
 * Chinese characters, matched against their names and provinces.
 */
final class CityMatcher {

    private static CityMatcher instance;

    private CityMatcher() {
    }

    static CityMatcher getInstance() {
        if (instance == null) {
            instance = new CityMatcher();
        }
        return instance;
    }

    /**
     * True for a non-empty text of Latin letters only, such as "xiamen".
     */
    boolean isLetters(String text) {
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a non-empty text of Chinese characters only.
     */
    boolean isChinese(String text) {
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) != Character.UnicodeScript.HAN) {
                return false;
            }
        }
        return true;
    }

    /**
     * A search by pinyin: the trimmed text is letters only.
     */
    boolean isPinyinQuery(String text) {
        return isLetters(text.trim());
    }

    /**
     * A search by province name: the trimmed text is Chinese only.
     */
    boolean isProvinceQuery(String text) {
        return isChinese(text.trim());
    }
}
