/*
 * Declares an empty activity on the shared base class, with no behaviour of its own.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.BasicActivity;

public class ChoosePieceByTie extends BasicActivity {

}
