// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.util.HanziToPinyin.
package com.hyphenate.util;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits a text into tokens: runs of Latin letters pass through as they are; a Chinese character
 * gets the upper-case first letter of its pinyin as target, found from a small table of the first
 * character of each letter in the Chinese collation order (the common characters); any other
 * character is its own target.
 */
public class HanziToPinyin {
    /** First character of each initial letter in the Chinese (pinyin) collation order. */
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** Last character of the common characters that the collation orders by pinyin. */
    private static final String LAST_CHAR = "座";

    private static HanziToPinyin instance;

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128 && Character.isLetter(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            String source = String.valueOf(c);
            String letter = initialOf(source);
            if (letter != null) {
                tokens.add(new Token(Token.PINYIN, source, letter));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    /**
     * The pinyin initial of a common Chinese character, or null for any other character.
     */
    private String initialOf(String source) {
        if (Character.UnicodeScript.of(source.charAt(0)) != Character.UnicodeScript.HAN) {
            return null;
        }
        if (collator.compare(source, FIRST_CHARS.substring(0, 1)) < 0
                || collator.compare(source, LAST_CHAR) > 0) {
            return null;
        }
        int i = LETTERS.length() - 1;
        while (i > 0 && collator.compare(source, FIRST_CHARS.substring(i, i + 1)) < 0) {
            i--;
        }
        return LETTERS.substring(i, i + 1);
    }
}
