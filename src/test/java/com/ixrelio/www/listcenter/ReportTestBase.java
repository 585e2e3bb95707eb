package com.ixrelio.www.listcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.ServerApi;


import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * What the report tests share: the records that the reports are computed from, made with the
 * requests that the in-store, out-store and fee screens send (those screens are tested by their
 * own jobs): block in-store and out-store lists of a storehouse, income and cost fees.
 */
public abstract class ReportTestBase extends AppTestBase {

    /** Block volumes are kept in mm³: 1 m³. */
    protected static final double M3 = 1e9;

    /** A storehouse of the logged-in company and its block lists. */
    protected static final class Storehouse {
        private final String storeCode;
        private final String storeName;

        private Storehouse(String storeCode, String storeName) {
            this.storeCode = storeCode;
            this.storeName = storeName;
        }

        /** A purchase in-store list of blocks of one material (volumes in m³); returns their block numbers. */
        public ArrayList<String> blocksIn(final String material, double... volumes) {
            final ArrayList<StoneBlockTemporaryInStoreItem> blocks = new ArrayList<StoneBlockTemporaryInStoreItem>();
            double total = 0;
            for (int i = 0; i < volumes.length; i++) {
                blocks.add(new StoneBlockTemporaryInStoreItem("", "", "M-" + material, material, "SYSBCTITEM0079,荒料", "K" + i, "", "",
                        "", "", 1000, 1000, volumes[i] * 1000, 1, 0, volumes[i] * M3, "", "", "", "", "", 0, 0));
                total += volumes[i] * M3;
            }
            final double volume = total;
            final String order = field(answer(new Reply() {
                protected void send() {
                    ServerApi.getInstance().createBlInbound("采购入库", "", "", "", "", "", "", "", "", "", blocks.size(), 0,
                            volume, storeCode, storeName, "入库准备", "", 0, 0, blocks, new ArrayList<StoneTemporaryFeeItem>(), this);
                }
            }), "INBOUND_ORDER_NO");
            String list = answer(new Reply() {
                protected void send() {
                    ServerApi.getInstance().getBlInbound(order, this);
                }
            });
            ArrayList<String> numbers = new ArrayList<String>();
            try {
                JSONArray items = new JSONObject(list).getJSONArray("MATERIEL");
                for (int i = 0; i < items.length(); i++) {
                    numbers.add(items.getJSONObject(i).getString("BLOCK_NO"));
                }
            } catch (Exception e) {
                throw new AssertionError(list);
            }
            return numbers;
        }

        /** An out-store list of these blocks ("销售出库" or "盘亏出库") to a customer, with its income; returns the list. */
        public String blocksOut(final String type, final String customer, final double income, String... blockNumbers) {
            final ArrayList<StoneBlockDetail> blocks = new ArrayList<StoneBlockDetail>();
            for (String no : blockNumbers) {
                StoneBlockDetail block = new StoneBlockDetail();
                block.setSystemBlockId(no);
                block.setTotalNum(1);
                blocks.add(block);
            }
            return answer(new Reply() {
                protected void send() {
                    ServerApi.getInstance().createBlOutbound(type, "C-" + customer, customer, "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", blocks.size(), 0, 0, storeCode, storeName, "出库成功", "", income, 0, "",
                            blocks, new ArrayList<StoneTemporaryFeeItem>(), this);
                }
            });
        }
    }

    /** A new storehouse of the logged-in company, for the block lists. */
    protected static Storehouse newStorehouse(final String name) {
        String data = answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().createWarehouse(name, "", "", "", this);
            }
        });
        return new Storehouse(field(data, "WH_CODE"), name);
    }

    /** An income (received) or cost (paid) fee of a fee type with a partner, as the new-fee screen sends it. */
    protected static void fee(final String partner, final String feeType, final boolean income, final double amount) {
        answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().createCpsWithType("", "C-" + partner, partner, "F-" + feeType, feeType, "", "",
                        amount, income, "数量", 1, amount, this);
            }
        });
    }

    /** The bars the chart was given, "label value" (one entry per data set, as the reports draw them). */
    protected static List<String> bars(View chart) {
        List<String> bars = new ArrayList<String>();
        for (BarDataSet set : ((BarChart) chart).getData().getDataSets()) {
            bars.add(set.getLabel() + " " + number(set.getYVals().get(0).getVal()));
        }
        return bars;
    }

    /** The slices the pie chart was given, "name share" with the share to two places. */
    protected static List<String> slices(View chart) {
        PieData data = ((PieChart) chart).getData();
        List<String> slices = new ArrayList<String>();
        for (Entry entry : data.getDataSets().get(0).getYVals()) {
            slices.add(data.getXVals().get(entry.getXIndex()) + " " + String.format(Locale.ROOT, "%.2f", entry.getVal()));
        }
        return slices;
    }

    /** A chart value to three places, without trailing zeros (the charts take floats). */
    private static String number(float value) {
        return BigDecimal.valueOf(Math.round(value * 1000) / 1000.0).stripTrailingZeros().toPlainString();
    }

    /**
     * Clicks the screen's filter button and lets its drawer slide open (the slide runs as the
     * screen is drawn, frame by frame).
     */
    protected static void openDrawer(BasicActivity activity, int filterButton) {
        TestSession.click(activity, filterButton);
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 100 && !activity.mDrawerLayout.isDrawerOpen(activity.mDrawer); frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        if (!activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
            throw new AssertionError("the filter drawer did not open");
        }
    }

    /** Sets the date picker that the app shows last to this day (month 1-12) and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with this id on the activity's screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
