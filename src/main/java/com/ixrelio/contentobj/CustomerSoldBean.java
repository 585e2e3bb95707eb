package com.ixrelio.contentobj;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the sales report, read by Gson: one row per customer and material.
 */
public class CustomerSoldBean {
    public boolean Result;
    public String MSG_CODE;
    public List<CustomerSoldDataInfo> Data;

    /**
     * One customer's sales of one material. totalNum is the sold volume or area as the server
     * sends it (mm³ or mm²) until the screen scales it; the two shares are set by the screen.
     */
    public static class CustomerSoldDataInfo {
        @SerializedName("CUSTOMER_NAME")
        public String customerName;
        @SerializedName("ITEM_NAME")
        public String materialName;
        @SerializedName("TOTAL_NUM")
        public double totalNum;
        @SerializedName("TOTAL_INCOME")
        public double totalIncom;
        public double numPecent;
        public double incomePecent;

        public void setNumPercent(double numPecent) {
            this.numPecent = numPecent;
        }

        public void setIncomePercent(double incomePecent) {
            this.incomePecent = incomePecent;
        }
    }
}
