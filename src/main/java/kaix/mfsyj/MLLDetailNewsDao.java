package kaix.mfsyj;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Looks up and deletes rows in the MLLNews table by the biaoti column.
 */
public class  MLLDetailNewsDao {

    private MLLNewsDBHelper helper;
    public MLLDetailNewsDao(Context context){
        helper = new MLLNewsDBHelper(context);
        // Opening the database here creates or upgrades the schema when the DAO is built, not on
        // first use.
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }
    //删除

    public void del(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        // Values are bound through placeholders rather than concatenated. Each call closes the
        // shared database.
        db.execSQL("delete from MLLNews where biaoti = ?",new Object[]{biaoti});
        db.close();
    }

    public Boolean findCollection(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from MLLNews where biaoti = ?",new String[]{biaoti});
        // Only presence is checked; duplicate rows still count as found.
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
}
