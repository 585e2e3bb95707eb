/*
 * Read-only view of a published entry: its id, type, message, time, location, and top and supply
 * flags. It also gives the publishing user, creator, company, head, office code, phone, and praise
 * and comment keys.
 */
package com.ixrelio.www.plate;

public interface PublishInfo {
    boolean isTop();

    String getPublishId();

    String getPublishInfoType();

    boolean isSupply();

    String getPublishUser();

    String getPublishMessage();

    String getPublishTime();

    String getCreateUser();

    String getPublishCompany();

    String getPublishHead();

    String getPraiseKey();

    String getCommentKey();

    String getPublishLocation();

    String getOfficeCode();

    String getUserPhone();
}
