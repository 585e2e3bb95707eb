package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * A record a web page keeps on the device (addLocalMemory): what the page stored (content) for a
 * user and a page, and when. Gson reads and writes it with these field names; pages read their
 * records back newest first ("operatingTime desc").
 */
@Table(name = "HtmlDatabase")
public class HtmlDatabase extends StoneModel {
	@Column
	String operatingUser;
	@Column
	String sourcePage;
	@Column
	String content;
	@Column
	String operatingTime;

	public HtmlDatabase() {
	}

	/**
	 * A record with the same user, page and content is kept once: its time is updated; anything
	 * else is stored as a new record.
	 */
	public static void saveOrUpdate(HtmlDatabase database) {
		if (database == null) {
			return;
		}
		// a record without one of the three values cannot be matched; it is stored as it is
		if (database.operatingUser == null || database.sourcePage == null || database.content == null) {
			database.save();
			return;
		}
		HtmlDatabase stored = new Select().from(HtmlDatabase.class)
				.where("operatingUser=? and sourcePage=? and content=?",
						database.operatingUser, database.sourcePage, database.content)
				.executeSingle();
		if (stored == null) {
			database.save();
		} else {
			stored.operatingTime = database.operatingTime;
			stored.save();
		}
	}
}
