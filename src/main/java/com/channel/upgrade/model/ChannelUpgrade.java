package com.channel.upgrade.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the upgrade history: the version code that brought the channels.
 */
public class ChannelUpgrade {
    public String version;
    public List<UpgradeChannel> channels = new ArrayList<UpgradeChannel>();
}
