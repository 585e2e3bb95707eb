package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Cost total of one partner in the sales report, stored under a generated list id that its fee
 * lines (StoneCostDataItem) keep as parentListId; percent is its share of all cost, set separately.
 */
@Table(name = "StoneCostData")
public class StoneCostData extends StoneModel implements Comparable<StoneCostData> {
    @Column
    String maintListId;
    @Column
    String partnerCode;
    @Column
    String partnerName;
    @Column
    double amount;
    @Column
    double percent;

    public StoneCostData() {
    }

    public String getMaintListId() {
        return maintListId;
    }

    public void setMaintListId(String maintListId) {
        this.maintListId = maintListId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Orders by ascending percent, like StoneCostDataItem; equal percents compare as 0.
     */
    @Override
    public int compareTo(StoneCostData another) {
        return another.percent > this.percent ? -1 : (another.percent < this.percent ? 1 : 0);
    }
}
