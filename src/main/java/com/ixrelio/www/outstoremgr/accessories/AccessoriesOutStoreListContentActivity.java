/*
 * Screen that only displays the accessories list-content layout and adds no behavior beyond its
 * parent's onCreate.
 */
package com.ixrelio.www.outstoremgr.accessories;

import android.os.Bundle;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class AccessoriesOutStoreListContentActivity extends BasicActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_create_accessories_list_content);
  }
}
