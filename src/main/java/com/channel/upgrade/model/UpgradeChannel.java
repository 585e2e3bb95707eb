package com.channel.upgrade.model;

/**
 * One channel (home menu entry) that an upgrade brings, named by its code.
 */
public class UpgradeChannel {
    public String code;

    public UpgradeChannel(String code) {
        this.code = code;
    }
}
