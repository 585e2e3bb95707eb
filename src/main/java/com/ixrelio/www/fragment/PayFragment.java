/*
 * Shows a payment screen whose pay type is read from the fragment arguments under the key TYPE, so
 * getArguments must not return null. The layout is inflated in onCreateView and its views are
 * looked up in onViewCreated. Only the pay button gets a listener, and refreshData does nothing.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;

public class PayFragment extends BasiceFragment {

    private String payType;
    private TextView totalView;
    private TextView priceView;
    private TextView discountView;
    private TextView payAmountView;
    private View payTypeLayout;
    private View payDetailLayout;
    private View payButtonLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Read before inflation; getString returns null when the TYPE key is absent.
        payType = getArguments().getString("TYPE");

        View rootView = inflater.inflate(R.layout.fragment_pay, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has returned the inflated root, so each lookup searches that
        // root.
        bindViews(view);
    }

    private void bindViews(View view) {
        totalView = (TextView) view.findViewById(R.id.total);
        priceView = (TextView) view.findViewById(R.id.price);
        discountView = (TextView) view.findViewById(R.id.discount);
        payAmountView = (TextView) view.findViewById(R.id.pay_amount);
        payTypeLayout = view.findViewById(R.id.pay_types);
        payDetailLayout = view.findViewById(R.id.pay_details);
        payButtonLayout = view.findViewById(R.id.submit_layout);
        view.findViewById(R.id.pay).setOnClickListener(new PayClickListener(this));
    }

    public void refreshData() {
    }

}
