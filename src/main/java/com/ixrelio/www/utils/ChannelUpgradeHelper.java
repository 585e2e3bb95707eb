/*
 * Adds channels to a caller's list from an upgrade history bundled in the app assets. For a
 * logged-in user it parses channel_upgrade_history.xml with a SAX parser and
 * ChannelUpgradeHandler, keeps each upgrade whose version is not below the installed version code,
 * and appends its channels to the passed list, skipping duplicates. A channel the user has a
 * stored menu preference for is added only when that preference reads "true". The list is changed
 * in place and nothing is returned.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.channel.upgrade.model.ChannelUpgrade;
import com.channel.upgrade.model.UpgradeChannel;
import com.channel.upgrade.parser.ChannelUpgradeHandler;
import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.model.StoneUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import dortevo.framework.util.AppVersionUtil;

public final class ChannelUpgradeHelper {

    public static void addUpgradeChannels(Context context, ArrayList<StoneChannel> channels) {
        StoneUser user = AppSettings.getInstance().getLoginUser(context);
        // With no logged-in user the list is left unchanged, since the preference lookup needs the
        // user's code.
        if (user == null) {
            return;
        }
        int versionCode = AppVersionUtil.getVersionCode(context);
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open("channel_upgrade_history.xml");
            SAXParserFactory spaf = SAXParserFactory.newInstance();
            SAXParser sp = spaf.newSAXParser();
            ChannelUpgradeHandler handler = new ChannelUpgradeHandler();
            sp.parse(is, handler);
            is.close();
            List<ChannelUpgrade> upgrades = handler.getUpgrades();
            if (upgrades != null && !upgrades.isEmpty()) {
                for (int i = 0; i < upgrades.size(); i++) {
                    ChannelUpgrade upgrade = upgrades.get(i);
                    // only upgrades at or above the installed version contribute channels
                    if (versionCode <= Integer.valueOf(upgrade.version)) {
                        // E.g. with installed version code 12, upgrades "12" and "13" reach this
                        // point while "11" does not.
                        List<UpgradeChannel> upgradeChannelCodes = upgrade.channels;
                        for (int j = 0; j < upgradeChannelCodes.size(); j++) {
                            UpgradeChannel upgradeChannelCode = upgradeChannelCodes.get(j);
                            // off is true when the user has a stored user_menu_hobby row for this
                            // channel code; that row's value then decides whether the channel is
                            // added.
                            boolean off = ActiveRecordHelper.getInstance().exists(StoneUserHobby.class, "hobbyType=? and hobbyCode=? and userName=?", "user_menu_hobby", upgradeChannelCode.code, user.getUserCode());
                            StoneChannel ch = StoneChannel.ChannelFactory.createChannel(upgradeChannelCode.code, false);
                            if (off) {
                                StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class, "hobbyType=? and hobbyCode=? and userName=?", "user_menu_hobby", upgradeChannelCode.code, user.getUserCode());
                                // A stored preference adds the channel only when its value is the
                                // string "true"; contains relies on StoneChannel.equals to catch a
                                // channel already in the list.
                                if ("true".equals(hobby.getHobbyValue()) && !channels.contains(ch)) {
                                    channels.add(ch);
                                }
                            } else {
                                // Without a stored preference the channel is added by default,
                                // again only once.
                                if (!channels.contains(ch)) {
                                    channels.add(ch);
                                }
                            }
                        }
                    }
                }
            }

        } catch (IOException e) {
            // Asset, parser setup or parse failures are only printed; channels added before the
            // failure stay in the list.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

}
