/*
 * Each method opens its own database through MLLNewsDBHelper, runs one SQL statement with bound
 * arguments and closes the database again, so no handle is kept between calls. add writes an
 * MLLtingshulist, findCollection reports whether a row exists for a biaoti value, del removes such
 * rows and findAll maps every row back into a list.
 */
package kaix.mfsyj;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * Adds, lists, looks up and deletes rows in the MLLNews table by the biaoti column.
 */
public class  MLLDetailNewsDao {

    private MLLNewsDBHelper helper;
    public MLLDetailNewsDao(Context context){
        helper = new MLLNewsDBHelper(context);
        // Opens the database once at construction without keeping the returned handles.
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }
    //删除

    public void del(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        db.execSQL("delete from MLLNews where biaoti = ?",new Object[]{biaoti});
        db.close();
    }

    public Boolean findCollection(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from MLLNews where biaoti = ?",new String[]{biaoti});
        // Any match count above zero counts as found.
        if(c.getCount()>0)
        {
            c.close();
            db.close();
            return true;
        }
        else {
            c.close();
            db.close();
            return false;
        }
    }

    //收藏
    public void add(MLLtingshulist album){
        SQLiteDatabase db = helper.getWritableDatabase();
        // getThreefenlei() fills id, threefenlei and biaoti alike, so findCollection and del must
        // be given that value to match a stored album.
        db.execSQL("insert or replace into MLLNews(id,threefenlei,tupian,content,yinpin,biaoti) values(?,?,?,?,?,?)",
                new Object[]{album.getThreefenlei(), album.getThreefenlei(), album.getTupian(), album.getContent(), album.getYinpin(), album.getThreefenlei()});
        db.close();
    }

    public List<MLLtingshulist> findAll(){
        List<MLLtingshulist> list = new ArrayList<MLLtingshulist>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select threefenlei,tupian,content,yinpin from MLLNews", null);
        while (c.moveToNext()) {
            // The first two arguments are empty strings, and the columns threefenlei, tupian,
            // content and yinpin fill the remaining four in that order. With no ORDER BY the row
            // order is unspecified, and an empty table gives an empty list.
            list.add(new MLLtingshulist("", "", c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        db.close();
        return list;
    }
}
