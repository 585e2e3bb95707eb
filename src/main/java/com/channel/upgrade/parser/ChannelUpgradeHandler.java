package com.channel.upgrade.parser;

import com.channel.upgrade.model.ChannelUpgrade;
import com.channel.upgrade.model.UpgradeChannel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the channel upgrade history, a list of upgrades each naming its version code and
 * the channels it added:
 * <pre>
 * &lt;upgrades&gt;
 *     &lt;upgrade version="12"&gt;
 *         &lt;channel code="..."/&gt;
 *     &lt;/upgrade&gt;
 * &lt;/upgrades&gt;
 * </pre>
 */
public class ChannelUpgradeHandler extends DefaultHandler {

    private final List<ChannelUpgrade> upgrades = new ArrayList<ChannelUpgrade>();
    private ChannelUpgrade current;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName == null || localName.length() == 0 ? qName : localName;
        if ("upgrade".equals(name)) {
            current = new ChannelUpgrade();
            current.version = attributes.getValue("version");
        } else if ("channel".equals(name) && current != null) {
            current.channels.add(new UpgradeChannel(attributes.getValue("code")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.length() == 0 ? qName : localName;
        if ("upgrade".equals(name) && current != null) {
            upgrades.add(current);
            current = null;
        }
    }

    public List<ChannelUpgrade> getUpgrades() {
        return upgrades;
    }
}
