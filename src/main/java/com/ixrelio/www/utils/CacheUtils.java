/*
 * Static helpers for ActiveAndroid tables and for wiping web and image caches. saveAll makes a
 * table mirror a given list. loadAll reads a whole table and hands it to a ListResultHandler
 * inside a Message. clearWebCache clears Glide's disk cache, two WebView databases and two cache
 * directories, removing the directories through deleteRecursively.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.os.Message;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dortevo.framework.util.AppLog;

public final class CacheUtils {

	/**
	 * Saves each model, inserting or updating it, and collects the ids that save() returns. It
	 * then deletes every row whose Id is not among them, so the table ends up holding exactly the
	 * list. A null or empty list deletes all rows.
	 */
	public static synchronized <T extends Model> void saveAll(
			Class<T> classType, List<T> list) {
		if (list != null && list.size() != 0) {
			StringBuffer ids = new StringBuffer();
			for (T t : list) {
				ids.append(t.save());
				ids.append(",");
			}

			// Drops the trailing comma, so ids "3,7," become "3,7" inside the not in(...) clause.
			CharSequence idList = ids.subSequence(0, ids.length() - 1);
			Delete delete = new Delete();
			delete.from(classType).where(
					"Id not in(" + idList + ")").execute();
		} else {
			new Delete().from(classType).execute();
		}
	}

	/**
	 * Runs the query on the calling thread in ascending Id order, then sends the list to the
	 * handler, so onResult runs on the handler's thread.
	 */
	public static synchronized <T extends Model> void loadAll(
			Class<T> classType, final ListResultHandler<T> handler) {

		Message msg = handler.obtainMessage();
		List<T> json = new ArrayList<T>();
		Select s = new Select();

		From from = s.from(classType);
		List<T> list = from.orderBy("Id ASC").execute();
		for (T t : list) {
			json.add(t);
		}
		msg.obj = json;
		handler.sendMessage(msg);
	}

	public static void clearWebCache(Context context) {
		Glide.get(context).clearDiskCache();
		// Errors from deleting the databases are ignored so that the cache directories are still
		// removed.
		try {
			context.deleteDatabase("webview.db");
			context.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
		}

		File appCacheDir = new File(context.getFilesDir().getAbsolutePath()
				+ "/webcache");
		AppLog.d("CacheUtils","appCacheDir path="
				+ appCacheDir.getAbsolutePath());

		File webviewCacheDir = new File(context.getCacheDir()
				.getAbsolutePath() + "/webviewCache");
		AppLog.d("CacheUtils","webviewCacheDir path="
				+ webviewCacheDir.getAbsolutePath());

		// 删除webview 缓存目录
		if (webviewCacheDir.exists()) {
			deleteRecursively(webviewCacheDir);
		}
		// 删除webview 缓存 缓存目录
		if (appCacheDir.exists()) {
			deleteRecursively(appCacheDir);
		}
	}

	/**
	 * Deletes a plain file directly; for a directory, its children are deleted depth-first before
	 * the directory itself, because a non-empty directory cannot be deleted.
	 */
	public static void deleteRecursively(File file) {
		AppLog.d("CacheUtils","delete file path=" + file.getAbsolutePath());
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
			file.delete();
		} else {
			AppLog.d("CacheUtils","delete file no exists " + file.getAbsolutePath());
		}
	}
}
