package muda.com.emotionalwallpapers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings store. Row 1 holds degissinmi ("evet" turns the changes on), period (the label of
 * the chosen interval) and resimler (the chosen file names joined by "***").
 */
public class DataBase extends SQLiteOpenHelper {

    public DataBase(Context context) {
        super(context, "ayarlar", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ayarlar (id INTEGER PRIMARY KEY, degissinmi TEXT, period TEXT, resimler TEXT)");

        // Row 1 starts with the changes off, every 5 minutes and no picture chosen.
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("degissinmi", "hayir");
        values.put("period", "Change Wallpaper Every 5 Minutes");
        values.put("resimler", "");
        db.insert("ayarlar", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the row with this id as column name to value, empty when there is none.
     */
    public Map<String, String> bilgilerial(int id) {
        Map<String, String> map = new HashMap<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM ayarlar WHERE id = ?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                map.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        cursor.close();
        return map;
    }
}
