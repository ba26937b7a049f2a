package ir.dravoto.seraj_mas;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds database paths under the app's data directory and copies the bundled seraj.db asset
 * there.
 */
public class DatabaseCopier {
	String databaseDir = "databases";
	String dbPrefix = "dbseraj";
	String dataPath = Environment.getDataDirectory().toString()
			+ "/data/ir.dravoto.seraj_mas";

	Context context;
	OutputStream output;
	InputStream input;

	 
	public DatabaseCopier(Context context) {
		this.context = context;
	}

	/**
	 * For example, number 2 gives .../data/ir.dravoto.seraj_mas/databases/dbseraj2.
	 */
	public String getDbPath(int number) {
		return dataPath + "/" + databaseDir + "/" + dbPrefix + number;
	}

	public void copyDatabases() {
		// check if folder exist
		File folder = new File(dataPath + "/" + databaseDir);
		if (!folder.exists()) {
			folder.mkdir();
		}
		for (int i = 1; i < 2; i++) {
			File f = new File(dataPath + "/" + databaseDir + "/" + dbPrefix + i);
			boolean isExist = f.exists();
			try {
				// An existing file is never overwritten, so changes made to the copy survive later
				// calls. IO errors are logged, and a part-written copy is removed so a later call
				// copies again.
				if (!isExist) {
					if (i == 1) {
						input = context.getAssets().open("seraj.db");
					} else {
						input = context.getAssets().open("seraj.db");
					}
					output = new FileOutputStream(f);
					copyStream(input, output);
				}
			} catch (IOException e) {
				Log.v("error", e.toString());
				f.delete();
			}
		}
	}
	

	/**
	 * Copies 1024 bytes at a time until read returns no bytes, then closes both streams, also
	 * when a read or write fails.
	 */
	public void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		try {
			while ((bytesRead = input.read(buffer)) > 0) {
				output.write(buffer, 0, bytesRead);
			}
		} finally {
			input.close();
			output.close();
		}
	}

}
