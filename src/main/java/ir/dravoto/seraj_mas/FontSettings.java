/*
 * Turns stored font numbers into Typeface objects. It also reads the saved font, color and size
 * from table S1 in the SQLite database named at construction. loadTypeface keeps the last loaded
 * face in a field, while the default methods return a fixed asset font and size 26.
 */
package ir.dravoto.seraj_mas;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;

public class FontSettings {
    private Context context;
    private String dbName;
    private Typeface typeface;
    public FontSettings(Context context) {
        this.context = context;
    }
    public FontSettings(Context context,String dbName) {
        this.context = context;
        this.dbName = dbName;
    }
    public Typeface loadTypeface(int fontId){
        // 1 selects the system sans serif face, and 2 to 6 load font1 to font5 from the assets.
        // Any other number returns the face this object last loaded, or null before the first
        // load.
        switch (fontId){
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/font1.ttf");
                break;
            case 3:
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/font2.ttf");
                break;
            case 4:
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/font3.ttf");
                break;
            case 5:
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/font4.ttf");
                break;
            case 6:
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/font5.ttf");
                break;
        }
        return typeface;
    }
    // returns {font, color, size}
    public int[] loadSettings(){
        int[] fontSettings = new int[3];

        SQLiteDatabase database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Cursor cursor1 = database.rawQuery("SELECT size,color,foont FROM S1;" , null);

        // Each row overwrites the array, so the last row wins; an empty table leaves all three
        // values at 0.
        while (cursor1.moveToNext()) {
            fontSettings[0] = cursor1.getInt(cursor1.getColumnIndex("foont"));

            fontSettings[1] = cursor1.getInt(cursor1.getColumnIndex("color"));

            fontSettings[2] = cursor1.getInt(cursor1.getColumnIndex("size"));
        }

        cursor1.close();
        database.close();

        return fontSettings;
    }
    public Typeface getDefaultTypeface(){
        return Typeface.createFromAsset(context.getAssets() , "fonts/Entezar.TTF");
    }
    public int getDefaultSize(){
        return 26;
    }

}
