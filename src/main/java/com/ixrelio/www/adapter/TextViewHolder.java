/*
 * Holds a row's title view together with the MaterialNameAdapter that created it.
 */
package com.ixrelio.www.adapter;

import android.widget.TextView;

class TextViewHolder
{
    TextView titleView;
    final MaterialNameAdapter owner;

    TextViewHolder(MaterialNameAdapter materialnameadapter)
    {
        owner = materialnameadapter;
    }
}
