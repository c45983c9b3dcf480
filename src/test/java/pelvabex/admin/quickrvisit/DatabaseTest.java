/*
 * Checks that a bulk painter load through DBHelperPro closes its sync-detail row. A one-record
 * painter file is written under the app directory, two sync-detail rows are opened for the Painter
 * table, the load runs, and a single query reads back the status, whether both timestamps are set,
 * and the loaded painter's name.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvabex.admin.quickrvisit.utils.DBHelperPro;

@RunWith(AppTestRunner.class)
public class DatabaseTest {

	/** The painter load, called as the Sync screen calls it, closes the row its download opened. */
	@Test
	public void painterLoadFinishesItsDownloadRow() throws Exception {
		AppFlow.dashboard();
		String file = AppFlow.APP_DIR + "/PelvabexSFA/Painter.txt";
		FileWriter out = new FileWriter(file);
		out.write("('P1','','D','','','','','','','','','Ravi','99','','','','','','','','','','','','A')");
		out.close();
		DBHelperPro pro = new DBHelperPro();
		pro.addToDEtailsOfSync("Manual", "Painter", "t1", "P", 1);
		pro.addToDEtailsOfSync("Manual", "Painter", "t2", "P", 2);
		pro.adInventoryBulkPro(file, "http://host/Painter.gz", "Manual", "PainterRegistration");
		SQLiteDatabase db = pro.getReadableDatabase();
		// Each `<> ''` comparison comes back from SQLite as 1 or 0. A finished row with both
		// timestamps set therefore reads "C 1 1 Ravi", and the subquery takes the name from the
		// record the load inserted.
		Cursor row = db.rawQuery("SELECT status, syncstarted <> '', syncend <> '', (SELECT PainterName FROM PainterRegistration) FROM detailsofsync", null);
		row.moveToFirst();
		assertEquals("C 1 1 Ravi", row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getString(3));
		row.close();
		db.close();
	}
}
