/*
 * Holds one searched stone name as an ActiveAndroid row in the StonePromptGoodsSearchHistory
 * table. The no-argument constructor lets the library build instances when it reads rows, and the
 * other constructor sets the name directly.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * history of searched stone name
 *
 */

@Table(name = "StonePromptGoodsSearchHistory")
public class StonePromptGoodsSearchHistory extends StoneModel{
	@Column
	private String stoneName;
	
	public StonePromptGoodsSearchHistory() {
	}
	
	public StonePromptGoodsSearchHistory(String stoneName){
		this.stoneName = stoneName;
	}
	
	public String getStoneName() {
		return stoneName;
	}

	public void setStoneName(String stoneName) {
		this.stoneName = stoneName;
	}

	@Override
	public String toString() {
		return "StonePromptGoodsSearchHistory [stoneName=" + stoneName + "]";
	}

}
