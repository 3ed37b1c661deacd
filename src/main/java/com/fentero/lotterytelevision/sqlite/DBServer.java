/*
 * Reads and writes the tables defined by DBHelper: it inserts lottery types, trends, relations and
 * function settings, counts rows, and looks up settings by lottery id and trend number. Each call
 * gets its own database from the shared helper, and most close it before returning. Settings are
 * reached through a chain of links: relation.trend_id points to the trend, trend.lottery_id points
 * to the lottery, and relation.function_id points to the function row. So a relation row must
 * exist for a trend before that trend's settings can be read or updated.
 */
package com.fentero.lotterytelevision.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentero.lotterytelevision.bean.LotteryTypeBean;
import com.fentero.lotterytelevision.bean.RelationBean;
import com.fentero.lotterytelevision.bean.SetUpBean;
import com.fentero.lotterytelevision.bean.TrendBean;
import com.fentero.lotterytelevision.util.AcacheString;

public class DBServer {

	/**
	 * Shared helper; every method opens its database through it instead of keeping one open
	 * between calls.
	 */
	private DBHelper dbHelper;
	private Context context;

	public DBServer(Context context) {
		this.context = context;
		dbHelper = new DBHelper(context);
	}

	/**
	 * 设置彩票种类
	 * 
	 * @param lotteryType
	 */
	public void setLotteryType(LotteryTypeBean lotteryType) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Nothing makes lottery_id unique, so inserting the same type twice adds a second row;
		// isLotteryExists can be checked first.
		values.put(AcacheString.LOTTERY_ID, lotteryType.getLotteryTypeId());
		values.put(AcacheString.LOTTERY_NAME, lotteryType.getLotteryTypeName());
		db.insert(AcacheString.LOTTERY_TABLE, null, values);
		db.close();
	}

	/**
	 * 获得当前彩票数量
	 * 
	 * @return
	 */
	public int getLotteryTypeCount() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db
				.rawQuery("select count(*) from " + AcacheString.LOTTERY_TABLE,
						null);
		// count(*) always returns exactly one row, so moveToFirst lands on it without a check; an
		// empty table gives 0.
		cursor.moveToFirst();
		db.close();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * 设置彩票走势图
	 * 
	 * @param trend
	 */
	public void setTrend(TrendBean trend) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AcacheString.TREND_ID, trend.getTrendId());
		values.put(AcacheString.LOTTERY_ID, trend.getLotteryTypeId());
		values.put(AcacheString.TREND_NUMBER, trend.getTrendNumber());
		db.insert(AcacheString.TREND_TABLE, null, values);
		db.close();
	}

	/**
	 * 获得该彩票种类所拥有的走势图数量
	 * 
	 * @param lotteryId
	 * @return
	 */
	public int getTrendCountByLotteryTypeId(String lotteryId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from "
				+ AcacheString.TREND_TABLE + " where "
				+ AcacheString.LOTTERY_ID + " = ?",
				new String[] { String.valueOf(lotteryId) });
		cursor.moveToFirst();
		db.close();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * 将彩票关系设置到数据库里
	 * 
	 * @param relation
	 */
	public void setRelation(RelationBean relation) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AcacheString.RELATION_ID, relation.getRelationId());
		values.put(AcacheString.TREND_ID, relation.getTrendId());
		values.put(AcacheString.FUNCTION_ID, relation.getFunctionId());
		db.insert(AcacheString.RELATION_TABLE, null, values);
		db.close();
	}

	/**
	 * 判断彩票是否存在于数据库中
	 * 
	 * @param lotteryTypeId
	 * @return
	 */
	public boolean isLotteryExists(String lotteryTypeId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Counts matching rows in the lotteryType table; true for one or more, so duplicate ids
		// still read as existing.
		Cursor cursor = db.rawQuery("select count(*) from lotteryType where "
				+ AcacheString.LOTTERY_ID + " = ?",
				new String[] { lotteryTypeId });
		cursor.moveToFirst();
		db.close();
		int count = cursor.getInt(0);
		cursor.close();
		return count > 0;
	}

	/**
	 * 设置彩票功能
	 * 
	 * @param setUp
	 */
	public void setFunction(SetUpBean setUp) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The order here must match the column list in the insert below, because the seven values
		// are bound to the ? placeholders by position.
		Object[] val = new Object[] { setUp.getFunctionId(), setUp.getColor(),
				setUp.getContinueMissing(), setUp.getMissingStatistics(),
				setUp.getAutomaticCarousel(), setUp.getCarouselInterval(),
				setUp.getMissingShow() };
		db.execSQL("insert into " + AcacheString.FUNCTION_TABLE + "("
				+ AcacheString.FUNCTION_ID + "," + AcacheString.COLOR + ","
				+ AcacheString.CONTINUE_MISSING + ","
				+ AcacheString.MISSING_STATISTICS + ","
				+ AcacheString.AUTOMATIC_CAROUSEL + ","
				+ AcacheString.CAROUSEL_INTERVAL + ","
				+ AcacheString.MISSING_SHOW + ") values(?,?,?,?,?,?,?)", val);
		db.close();
	}
	
	/**
	 * 更新彩票的设置
	 */
	public void upDateFunction(SetUpBean value,String lotteryTypeId,int trendNumber){
		// Both ids start empty; if no trend or relation row matches, the update below runs with an
		// empty function id.
		String trendId="",functionId="";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// trendNumber is an int appended to the SQL while the lottery id is bound as a parameter;
		// if several trends match, the loop keeps the last one's id.
		Cursor cursor1 = db.rawQuery("select trend_id from trend where lottery_id = ? and trend_number = "+trendNumber, new String[]{String.valueOf(lotteryTypeId)});
		while(cursor1.moveToNext()){
			trendId = cursor1.getString(0);
		}
		cursor1.close();
		// The same last-row-wins rule applies to the function id linked to that trend through the
		// relation table.
		Cursor cursor2 = db.rawQuery("select function_id from relation where trend_id = ?",new String[]{String.valueOf(trendId)});
		while(cursor2.moveToNext()){
			functionId = cursor2.getString(0);
		}
		cursor2.close();
		ContentValues values = new ContentValues();
		// function_id is written back with the value it is matched on, so the row keeps its link
		// to the relation while the other six columns are overwritten.
		values.put(AcacheString.FUNCTION_ID, functionId);
		values.put(AcacheString.COLOR, value.getColor());
		values.put(AcacheString.CONTINUE_MISSING, value.getContinueMissing());
		values.put(AcacheString.MISSING_STATISTICS, value.getMissingStatistics());
		values.put(AcacheString.AUTOMATIC_CAROUSEL, value.getAutomaticCarousel());
		values.put(AcacheString.CAROUSEL_INTERVAL, value.getCarouselInterval());
		values.put(AcacheString.MISSING_SHOW, value.getMissingShow());
		db.update(AcacheString.FUNCTION_TABLE, values, "function_id=?", new String[]{functionId});
		db.close();
	}

	/**
	 * 获取彩票的设置
	 * 
	 * @param lotteryTypeId
	 * @return
	 */
	public SetUpBean getFunction(String lotteryTypeId,int trend_number) {
		// Fields stay at SetUpBean's defaults when the join finds no row; with several matches the
		// last row's values win.
		SetUpBean bean = new SetUpBean();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The column order in this select fixes indexes 0 to 5 read in the loop below.
		Cursor cursor = db
				.rawQuery(
						"select "
								+ AcacheString.COLOR
								+ ","
								+ AcacheString.CONTINUE_MISSING
								+ ","
								+ AcacheString.MISSING_STATISTICS
								+ ","
								+ AcacheString.AUTOMATIC_CAROUSEL
								+ ","
								+ AcacheString.CAROUSEL_INTERVAL
								+ ","
								+ AcacheString.MISSING_SHOW
								+ " from lotteryType l, relation r, function f, trend t where r.trend_id = t.trend_id and t.lottery_id = l.lottery_id"
								+ " and r.function_id = f.function_id and t.lottery_id = ?"
								+ " and t.trend_number = " + trend_number,
						new String[] { String.valueOf(lotteryTypeId) });
		while (cursor.moveToNext()) {
			bean.setColor(cursor.getInt(0));
			bean.setContinueMissing(cursor.getInt(1));
			bean.setMissingStatistics(cursor.getInt(2));
			bean.setAutomaticCarousel(cursor.getInt(3));
			bean.setCarouselInterval(cursor.getInt(4));
			bean.setMissingShow(cursor.getString(5));
		}
		cursor.close();
		return bean;
	}
}
