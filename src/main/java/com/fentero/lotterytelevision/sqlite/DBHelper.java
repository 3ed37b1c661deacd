/*
 * Creates the app's SQLite schema: four tables, each keyed by an autoincrement id, holding display
 * settings, lottery types, trend charts per lottery, and relation rows that pair a trend id with a
 * function id. SQLiteOpenHelper calls onCreate only when the database file is first created, and
 * DBServer reads and writes these tables through this helper.
 */
package com.fentero.lotterytelevision.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentero.lotterytelevision.util.AcacheString;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		// Fixed file name and schema version 1; SQLiteOpenHelper calls onUpgrade only when this
		// number is raised above the version stored in an existing file.
		super(context, "lotteryTvTwo.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String functionSQL = "create table " + AcacheString.FUNCTION_TABLE
				+ "(" 
				+ AcacheString.ID + " integer primary key autoincrement,"
				+ AcacheString.FUNCTION_ID + " varchar(100)," 
				+ AcacheString.COLOR + " integer,"
				+ AcacheString.CONTINUE_MISSING + " integer,"
				+ AcacheString.MISSING_STATISTICS + " integer,"
				+ AcacheString.AUTOMATIC_CAROUSEL+" integer,"
				+ AcacheString.CAROUSEL_INTERVAL + " integer, "
				+ AcacheString.MISSING_SHOW + " varchar(100))";

		String lotterySQL = "create table " + AcacheString.LOTTERY_TABLE + "("
				+ AcacheString.ID + " integer primary key autoincrement,"
				+ AcacheString.LOTTERY_ID + " varchar(80), "
				+ AcacheString.LOTTERY_NAME +" varchar(80))";

		String trendSQL = "create table " + AcacheString.TREND_TABLE + "("
				+ AcacheString.ID+ " integer primary key autoincrement, "
				+ AcacheString.TREND_ID + " varchar(225),"
				+ AcacheString.LOTTERY_ID + " varchar(225),"
				+ AcacheString.TREND_NUMBER +" integer)";

		String relationSQL = "create table " + AcacheString.RELATION_TABLE + "("
				+ AcacheString.ID + " integer primary key autoincrement, "
				+ AcacheString.RELATION_ID + " varchar(80), "
				+ AcacheString.TREND_ID + " varchar(80), "
				+ AcacheString.FUNCTION_ID + " varchar(80))";

		// These are plain create table statements without if not exists, so they depend on
		// onCreate running only against a new, empty database.
		db.execSQL(functionSQL);
		db.execSQL(lotterySQL);
		db.execSQL(trendSQL);
		db.execSQL(relationSQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
