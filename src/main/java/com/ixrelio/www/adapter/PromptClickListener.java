/*
 * Click handler that hands the row position it was created with to the adapter's onPromptClick
 * when the share icon is tapped.
 */
package com.ixrelio.www.adapter;

import android.view.View;

class PromptClickListener implements android.view.View.OnClickListener
{
    final int position;
    final PromptGoodsAdapter owner;

    PromptClickListener(PromptGoodsAdapter promptgoodsadapter, int i)
    {
        owner = promptgoodsadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        owner.onPromptClick(position);
    }
}
