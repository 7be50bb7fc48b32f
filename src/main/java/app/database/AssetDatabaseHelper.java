/*
 * Keeps a SQLCipher-encrypted SQLite database, shipped in the app's assets, copied into the app's
 * database directory and held open in the public database field for the query methods.
 * Construction loads the native libraries, installs the asset copy when asked and when the file is
 * missing, and then opens it. openDatabase replaces an unversioned file with the asset copy once,
 * guarded by seedPending, while resetDatabase deletes, recopies and reopens the file. The query
 * methods run raw SQL on the open handle and map each row into a ContentItem list, so they need a
 * successful open first.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import app.model.ContentItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class AssetDatabaseHelper extends SQLiteOpenHelper
{
    public SQLiteDatabase database;
    /**
     * Starts true and is cleared by the first reset triggered from openDatabase; because
     * resetDatabase calls openDatabase again, this flag stops that cycle after one replacement.
     */
    public boolean seedPending = true;
    public final Context context;

    public AssetDatabaseHelper(Context context, Boolean checkDatabase)
    {
        super(context, "shiv.db", null, 1);

        this.context = context;

        // SQLCipher's native libraries are loaded before any of the open calls below.
        SQLiteDatabase.loadLibs(context);

        // checkDatabase is unboxed here, so it must be non-null; with false the file is opened
        // directly and created if absent.
        if (checkDatabase)
        {
            if (databaseExists())
            {
                System.out.println("Database exists");
                openDatabase();
            }
            else
            {
                System.out.println("Database doesn't exist");
                try
                {
                    installDatabase();
                    openDatabase();
                }
                catch (Exception e)
                {
                    System.out.println(e.toString());
                }
            }
        }
        else
        {
            openDatabase();
        }
    }

    /**
     * Reports only whether a file exists at the database path, not whether it holds a valid or
     * readable database.
     */
    public final boolean databaseExists()
    {
        boolean exists = false;
        try
        {
            exists = context.getDatabasePath("shiv.db").exists();
        }
        catch (SQLiteException exception)
        {
        }
        return exists;
    }

    /**
     * Copies the database from the local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     * */
    public final void copyDatabaseFromAssets() throws IOException
    {
        final String PATH = context.getDatabasePath("shiv.db").getPath();
        InputStream myInput = this.context.getAssets().open("shiv.db");
        OutputStream myOutput = new FileOutputStream(PATH);

        byte[] buffer = new byte[2024];
        int len;
        // read returns -1 at end of stream, which ends the loop, and each write uses only the len
        // bytes actually read.
        while ((len = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, len);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Creates an empty database on the system and rewrites it with your own
     * database.
     * */
    public void installDatabase() throws IOException
    {
        boolean dbExist = databaseExists();
        if (dbExist)
        {
            // Do nothing
        }
        else
        {
            this.getReadableDatabase("DB_PASSWORD_PLACEHOLDER");//This is needed to create empty database on the system
            try
            {
                // Both handles are closed before the copy so the empty file created above can be
                // overwritten by the asset bytes; this block locks on the helper just as close()
                // does.
                synchronized (this)
                {
                    // Close the database if it's open
                    if (this.database != null)
                    {
                        this.database.close();
                    }
                    super.close();
                }
                copyDatabaseFromAssets();
            }
            catch (IOException e)
            {
                throw new Error("Error copying database");
            }
        }
    }

    // Closes the database, even if it's currently open
    @Override
    public synchronized void close() throws SQLException
    {
        // Closes the handle from openDatabase first, then whatever handle the helper itself holds
        // from getReadableDatabase.
        if (this.database != null)
        {
            this.database.close();
        }
        super.close();
    }

    public void resetDatabase()
    {
        // Does nothing when no file exists; otherwise the handle is closed, the file deleted, and
        // the asset copied and reopened.
        File tempDatabase = context.getDatabasePath("shiv.db");
        boolean isExist = tempDatabase.exists();
        if (isExist)
        {
            // The open handle is closed before its file is deleted and replaced.
            if (database != null)
            {
                database.close();
            }
            tempDatabase.delete();

            // If the delete failed the file is still present, so no copy or reopen happens and
            // database stays closed.
            if (!databaseExists())
            {
                try
                {
                    copyDatabaseFromAssets();
                    openDatabase();
                }
                catch (IOException e)
                {
                    throw new Error("Error copying database");
                }
            }

            System.out.println("delete database file.");
        }
    }

    public List<ContentItem> getCategories()
    {
        List<ContentItem> list = new ArrayList<>();

        Cursor cursor;
        // Rows come back in Id order; each yields one item with category, image and thumb set and
        // its other fields null.
        String SQLQuery = "SELECT * FROM tblcategory order by Id ";

        cursor = database.rawQuery(SQLQuery, null);

        // moveToFirst is false on an empty result, so an empty list is returned.
        if (cursor.moveToFirst())
        {
            do
            {
                ContentItem item = new ContentItem();
                item.category = cursor.getString(cursor.getColumnIndex("Category"));
                item.image = cursor.getString(cursor.getColumnIndex("Image"));
                item.thumb = cursor.getString(cursor.getColumnIndex("Thumb"));
                list.add(item);
                int id = cursor.getInt(cursor.getColumnIndex("Id"));
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    public List<ContentItem> getHtmlByTopic(String Topic)
    {
        List<ContentItem> list = new ArrayList<>();

        Cursor cursor;
        // The topic is bound as a parameter; the inner join keeps only tblhtml rows whose Topic
        // matches some tblcategory Category and adds that category's Image and Thumb.
        String SQLQuery = "SELECT a.*,b.Image,b.Thumb FROM tblhtml a inner join tblcategory b on a.Topic =b.Category WHERE a.Topic = ?   order by a.Id";

        cursor = database.rawQuery(SQLQuery, new String[]{Topic});

        if (cursor.moveToFirst())
        {
            do
            {
                ContentItem item = new ContentItem();
                item.topic = cursor.getString(cursor.getColumnIndex("Topic"));
                // mantra is read from the mantradescription column here.
                item.mantra = cursor.getString(cursor.getColumnIndex("mantradescription"));
                item.category = cursor.getString(cursor.getColumnIndex("Category"));
                item.description = cursor.getString(cursor.getColumnIndex("Description"));
                item.image = cursor.getString(cursor.getColumnIndex("Image"));
                item.thumb = cursor.getString(cursor.getColumnIndex("Thumb"));
                list.add(item);
                int id = cursor.getInt(cursor.getColumnIndex("Id"));
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    public List<ContentItem> getPuranByTopic(String Topic)
    {
        List<ContentItem> list = new ArrayList<>();

        Cursor cursor;
        // Same join and binding as getHtmlByTopic, applied to tblpuran.
        String SQLQuery = "SELECT a.*,b.Image,b.Thumb FROM tblpuran a inner join tblcategory b on a.Topic =b.Category WHERE a.Topic = ? " +
                "order by a.Id";

        cursor = database.rawQuery(SQLQuery, new String[]{Topic});

        if (cursor.moveToFirst())
        {
            do
            {
                ContentItem item = new ContentItem();
                item.topic = cursor.getString(cursor.getColumnIndex("Topic"));
                // Here mantra and description both read the Description column.
                item.mantra = cursor.getString(cursor.getColumnIndex("Description"));
                item.category = cursor.getString(cursor.getColumnIndex("Category"));
                item.description = cursor.getString(cursor.getColumnIndex("Description"));
                item.image = cursor.getString(cursor.getColumnIndex("Image"));
                item.thumb = cursor.getString(cursor.getColumnIndex("Thumb"));
                list.add(item);
                int id = cursor.getInt(cursor.getColumnIndex("Id"));
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    public List<ContentItem> getRandomPuran()
    {
        List<ContentItem> list = new ArrayList<>();

        Cursor cursor;
        // Random ordering with LIMIT 1 gives a list of at most one item, empty when tblpuran has
        // no rows.
        String SQLQuery = "select * from tblpuran order by Random() LIMIT 1";

        cursor = database.rawQuery(SQLQuery, null);

        if (cursor.moveToFirst())
        {
            do
            {
                ContentItem item = new ContentItem();
                item.category = cursor.getString(cursor.getColumnIndex("Category"));
                item.description = cursor.getString(cursor.getColumnIndex("Description"));
                list.add(item);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    public boolean openDatabase() throws SQLException
    {
        // CREATE_IF_NECESSARY makes an empty file when none exists, and its version reads 0.
        // Example: a first open of a missing file gives version 0 with seedPending true, so
        // resetDatabase deletes it, copies the asset and calls openDatabase again, where
        // seedPending is now false and no second reset happens.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("shiv.db").getPath(), "DB_PASSWORD_PLACEHOLDER", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        int version = database.getVersion();
        // An unversioned database is replaced by the bundled copy, at most once
        if (version < 1 && seedPending)
        {
            seedPending = false;
            resetDatabase();
        }
        // True whenever opening did not throw, since database is then assigned, after a reset to
        // the reopened handle.
        return database != null;
    }

    /**
     * Left empty because the tables come from the copied asset file rather than from creation SQL.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    /**
     * Reached only through the helper's own getReadableDatabase path with version 1, not through
     * openDatabase, which opens the file directly; any upgrade discards the file for a fresh asset
     * copy.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (newVersion > oldVersion)
        {
            resetDatabase();
        }
    }
}
