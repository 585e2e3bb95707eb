/*
 * Orders pairs of a timestamp and a conversation newest first, and the raw compare casts both
 * arguments to Pair before comparing their first values.
 */
package com.ixrelio.www.fragment;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    ConversationComparator(StoneChatFragment f) {
        fragment = f;
    }

    public int compare(Object p1, Object p2) {
        return compareByTime((Pair) p1, (Pair) p2);
    }
    public int compareByTime(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        // Timestamps that are equal or both null count as a tie and give 0.
        if (lhs.first == rhs.first || (lhs.first != null && lhs.first.equals(rhs.first))) {
            return 0;
        }
        // Example: an lhs of 5 and an rhs of 9 gives 1, so 9 sorts before 5.
        return rhs.first > lhs.first ? 1 : -1;
    }
    final StoneChatFragment fragment;
}
