/*
 * Static helpers that start contact, blacklist and group syncs through HXSDKHelper or ServerApi,
 * each with its own callback object. assignSortHeader derives a one-letter index header from a
 * profile's nick: a letter A–Z, "#" or empty.
 */
package com.ixrelio.www.utils;

import android.content.Context;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.util.HanziToPinyin;
import com.hyphenate.util.HanziToPinyin.Token;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.UserProfile;

import java.util.List;
import java.util.Locale;

public class ContactUtils
{
  public static void fetchContacts()
  {
      HXSDKHelper.getInstance().asyncFetchContactsFromServer(new ContactFetchCallback());
  }

    // Sort header is the first pinyin letter of the nick, "#" for digits and non-letters
    public static void assignSortHeader(UserProfile user)
    {
        // A null nick is treated as empty, and whitespace is trimmed before any check.
        String username = user.getNick() == null ? "" : user.getNick().trim();
        // This literal entry gets an empty header instead of a letter.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (username.isEmpty() || Character.isDigit(username.charAt(0))) {
            user.setHeader("#");
        } else {
            // Only the first character is converted; an empty token list gives "#".
            List<Token> tokens = HanziToPinyin.getInstance().get(username.substring(0, 1));
            String pinyin = tokens.isEmpty() ? "#" : tokens.get(0).target;
            // Only the pinyin's first letter is kept, upper-cased; e.g. a target of "zhang" gives
            // "Z".
            user.setHeader(pinyin.substring(0, 1).toUpperCase(Locale.getDefault()));
            // The header is lower-cased only for the range test: anything outside a–z, such as the
            // "#" fallback or a symbol, ends as "#".
            char firstChar = user.getHeader().toLowerCase(Locale.getDefault()).charAt(0);
            if ((firstChar < 'a') || (firstChar > 'z'))
                user.setHeader("#");
        }
    }

    public static void fetchBlackList()
    {
        HXSDKHelper.getInstance().asyncFetchBlackListFromServer(new BlackListSyncCallback());
    }

    public static void fetchGroups()
    {
        HXSDKHelper.getInstance().asyncFetchGroupsFromServer(new GroupSyncCallback());
    }

    public static void loadGroupDetail(String pHxGroupId, Context context, UserGetListener callback)
    {
        // The group id is sent to getUserByEmId, and UserInfoRequest carries the context, the id
        // and the listener for the reply.
        ServerApi.getInstance().getUserByEmId(pHxGroupId, new UserInfoRequest(context, pHxGroupId, callback));
    }

    public static void fetchGroupHeader(String pHxGroupId)
    {
        // A null callback is passed, so nothing is reported back through this helper.
        HxGroupHeader.getFromServer(pHxGroupId, null);
    }

    public static void loadUserProfiles()
    {
        // Requests all chat groups, and GroupHeaderSyncCallback handles the reply.
        ServerApi.getInstance().getAllChatGroups(new GroupHeaderSyncCallback());
    }
}
