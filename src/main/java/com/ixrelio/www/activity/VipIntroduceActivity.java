/*
 * Shows two VIP products and a bundle of both, together with the user's current membership state
 * and prices fetched from the server. onCreate binds the views, reads VipDataInfo.get(), shows the
 * status, attaches listeners and requests the commodity list. VipCommodityResponseListener
 * receives the reply, and showCommodityPrices reads the commodities map. A VipDataWrapper event
 * replaces vipInfo and redraws the status while the screen is registered.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.VipDataWrapper;
import com.ixrelio.www.model.CommodityDataInfo;
import com.ixrelio.www.model.VipDataInfo;
import com.ixrelio.www.utils.TimeFormatUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

public class VipIntroduceActivity extends BasicActivity
{
    private TextView rstPriceView;
    
    private TextView rstButton;
    
    private TextView rstExpireView;
    
    private TextView rstLinkView;
    
    TextView rstDescView;
    
    private TextView jxcPriceView;
    
    private TextView jxcButton;
    
    private TextView jxcExpireView;
    
    private TextView jxcLinkView;
    
    TextView jxcDescView;
    
    private TextView combinedPriceView;
    
    private TextView combinedButton;
    
    VipDataInfo vipInfo;
    
    /**
     * Keyed by commodity id; the bundle entry's key is the two single ids joined by a comma.
     */
    HashMap<String, CommodityDataInfo> commodities = new HashMap<String, CommodityDataInfo>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_vip);
        
        initViews();
        
        loadVipInfo();
        
        // finish() only schedules closing, so the listener setup and commodity request below still
        // run when vipInfo is null.
        showVipStatus();
        
        initClickListeners();
        
        requestCommodities();
        
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    private void loadVipInfo()
    {
        vipInfo = VipDataInfo.get(); 
    }
    
    private void requestCommodities()
    {
        ServerApi.getInstance().getCommodities(new VipCommodityResponseListener(this));
    }
    
    final void showCommodityPrices()
    {
        // Each section is filled only when its key is present, so a partial reply leaves the other
        // sections unchanged. The normal price is shown when isNormalPrice() is true, otherwise
        // the special price.
        CommodityDataInfo rstData = commodities.get("2000381007");
        if (rstData != null)
        {
            if (rstData.isNormalPrice())
            {
                rstPriceView.setText(rstData.getNormalPrice());
            }
            else
            {
                rstPriceView.setText(rstData.getSpecialPrice());
            }
            
            // Each "##" becomes a newline, so "A##B" displays on two lines.
            rstDescView.setText(rstData.commodityDescription.replace("##", "\n"));
        }
        
        CommodityDataInfo jxcData = commodities.get("2000481011");
        if (jxcData != null)
        {
            if (jxcData.isNormalPrice())
            {
                jxcPriceView.setText(jxcData.getNormalPrice());
            }
            else
            {
                jxcPriceView.setText(jxcData.getSpecialPrice());
            }
            
            jxcDescView.setText(jxcData.commodityDescription.replace("##", "\n"));
        }
        
        // The bundle gets a price only; there is no description view for it.
        CommodityDataInfo combinedData =
        commodities.get("2000381007,2000481011");
        if (combinedData != null)
        {
            if (combinedData.isNormalPrice())
            {
                combinedPriceView.setText(combinedData.getNormalPrice());
            }
            else
            {
                combinedPriceView.setText(combinedData.getSpecialPrice());
            }
            
        }
    }
    
    private void showVipStatus()
    {
        // Without membership data the screen closes.
        if (vipInfo == null)
        {
            finish();
        }
        else
        {
            // A member sees the renew label and an end date formatted as yyyy-MM-dd. A non-member
            // sees the open label, and the date view is set INVISIBLE, which keeps its space in
            // the layout.
            if (vipInfo.isRSTVip())
            {
                rstButton.setText("续费");
                rstExpireView.setText("有效期至  "
                                      + TimeFormatUtil.formatTimestamp(vipInfo.rst_end_date, "yyyy-MM-dd"));
                rstExpireView.setVisibility(View.VISIBLE);
            }
            else
            {
                rstButton.setText("开通");
                rstExpireView.setVisibility(View.INVISIBLE);
            }
            
            if (vipInfo.isJXCVip())
            {
                jxcButton.setText("续费");
                jxcExpireView.setVisibility(View.VISIBLE);
                
                // A trial member gets a different date prefix from a paid member; both use
                // jxc_end_date.
                if (vipInfo.isJXCTemVip())
                {
                    jxcExpireView.setText("试用期至  "
                                          + TimeFormatUtil.formatTimestamp(vipInfo.jxc_end_date,
                                                                           "yyyy-MM-dd"));
                }
                else
                {
                    jxcExpireView.setText("有效期至  "
                                          + TimeFormatUtil.formatTimestamp(vipInfo.jxc_end_date,
                                                                           "yyyy-MM-dd"));
                }
            }
            else
            {
                jxcButton.setText("开通");
                jxcExpireView.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    private void initClickListeners()
    {
        // Each button gets its own listener object, with this activity passed in.
        findViewById(R.id.rst_btn).setOnClickListener(new VipPayCommodity1Listener(this));
        findViewById(R.id.jxc_btn).setOnClickListener(new VipPayCommodity2Listener(this));
        findViewById(R.id.both_btn).setOnClickListener(new VipPayBothListener(this));
        findViewById(R.id.vip_back).setOnClickListener(new VipFinishListener(this));
                
        // The two link views get separate listener objects, one per product.
        rstLinkView.setOnClickListener(new VipPanelToggleOneListener(this));
        jxcLinkView.setOnClickListener(new VipPanelToggleTwoListener(this));
    }
    
    private void initViews()
    {
        rstPriceView = (TextView)findViewById(R.id.rst_price);
        rstButton = (TextView)findViewById(R.id.rst_btn);
        rstExpireView = (TextView)findViewById(R.id.rst_vip_date);
        rstLinkView = (TextView)findViewById(R.id.rst_link);
        rstDescView = (TextView)findViewById(R.id.rst_desc);
        
        jxcPriceView = (TextView)findViewById(R.id.jxc_price);
        jxcButton = (TextView)findViewById(R.id.jxc_btn);
        jxcExpireView = (TextView)findViewById(R.id.jxc_vip_date);
        jxcLinkView = (TextView)findViewById(R.id.jxc_link); 
        jxcDescView = (TextView)findViewById(R.id.jxc_desc);
        
        combinedPriceView = (TextView)findViewById(R.id.both_price);
        combinedButton = (TextView)findViewById(R.id.both_btn);
        
    }
    
    @Subscribe
    public void onEventMainThread(VipDataWrapper vipData)
    {
        // Replaces the stored data with the event's and reruns showVipStatus, which closes the
        // screen if the new data is null.
        vipInfo = vipData.vipData;
        showVipStatus();
    }
}
