/*
 * Creates and upgrades a local SQLite database named MLLNews.db through SQLiteOpenHelper.
 * SQLiteOpenHelper calls onCreate the first time the database is opened and onUpgrade when the
 * stored version is lower than VERSION. Both tables store every column as varchar(100). The two
 * create statements share the column-name constants, so their common columns keep the same names.
 */
package kaix.mfsyj;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps two tables, MLLNews (with a biaoti column as well) and history, with id as primary key.
 */
public class MLLNewsDBHelper extends SQLiteOpenHelper {

	private static final int VERSION = 4;  //假如有改动只要在这里调高版本号即可
	private static final String DBNAME = "MLLNews.db";
	private static final String TBL_DETAILNEWS = "MLLNews";
	private static final String TBL_DETAILHISTORY = "history";
	private static final String TBL_DETAILNEWS_COLUMN_DOCID = "id";
	private static final String TBL_DETAILNEWS_COLUMN_THREEFENLEI = "threefenlei";
	private static final String TBL_DETAILNEWS_COLUMN_TUPIAN = "tupian";
	private static final String TBL_DETAILNEWS_COLUMN_CONTENT = "content";
	private static final String TBL_DETAILNEWS_COLUMN_YINPIN = "yinpin";
	private static final String TBL_DETAILNEWS_COLUMN_POSITION = "position";
	private static final String TBL_DETAILNEWS_COLUMN_BIAOTI = "biaoti";

	public MLLNewsDBHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		sb.append(TBL_DETAILNEWS);
		sb.append("(");
		// id is the primary key, so a plain insert of a second row with the same id fails unless
		// the caller uses a replace or other conflict strategy.
		sb.append(TBL_DETAILNEWS_COLUMN_DOCID + " varchar(100) primary key ,");
		sb.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI + " varchar(100) ,");
		sb.append(TBL_DETAILNEWS_COLUMN_TUPIAN + " varchar(100) ,");
		sb.append(TBL_DETAILNEWS_COLUMN_CONTENT + " varchar(100) ,");
		sb.append(TBL_DETAILNEWS_COLUMN_YINPIN + " varchar(100) ,");
		sb.append(TBL_DETAILNEWS_COLUMN_POSITION + " varchar(100) ,");
		sb.append(TBL_DETAILNEWS_COLUMN_BIAOTI + " varchar(100)");
		sb.append(")");
		db.execSQL(sb.toString());

		StringBuffer sb1 = new StringBuffer();
		sb1.append("create table if not exists ");
		sb1.append(TBL_DETAILHISTORY);
		sb1.append("(");
		sb1.append(TBL_DETAILNEWS_COLUMN_DOCID + " varchar(100) primary key ,");
		sb1.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI + " varchar(100) ,");
		sb1.append(TBL_DETAILNEWS_COLUMN_TUPIAN + " varchar(100) ,");
		sb1.append(TBL_DETAILNEWS_COLUMN_CONTENT + " varchar(100) ,");
		sb1.append(TBL_DETAILNEWS_COLUMN_YINPIN + " varchar(100) ,");
		sb1.append(TBL_DETAILNEWS_COLUMN_POSITION + " varchar(100)");
		sb1.append(")");
		db.execSQL(sb1.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only MLLNews is dropped; onCreate then rebuilds it empty, while the if not exists clause
		// leaves history and its rows in place, so history rows survive a version bump but MLLNews
		// rows do not.
		String sql2 = "drop table if exists " + TBL_DETAILNEWS;    //删除表
		db.execSQL(sql2);
		onCreate(db);
	}
}
