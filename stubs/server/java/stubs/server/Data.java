// Stand-in for the company's server: its master tables, read from the TSV files in stubs/server/data
// ('#' comment lines, a header line with the column names in the app loader's order, then one row a line).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class Data {

	/** One table: its columns, its rows, and when it last changed (ms). */
	public static class Table {
		public final List<String> cols;
		public final List<String[]> rows = new ArrayList<String[]>();
		public long changed;

		Table(String[] cols, long changed) {
			this.cols = Arrays.asList(cols);
			this.changed = changed;
		}

		public int col(String name) {
			return cols.indexOf(name);
		}

		/** Rows whose column equals the value; a null column name keeps every row. */
		public List<String[]> where(String name, String value) {
			List<String[]> l = new ArrayList<String[]>();
			for (String[] r : rows)
				if (name == null || col(name) < 0 || r[col(name)].equals(value))
					l.add(r);
			return l;
		}

		public Map<String, Object> json(String[] row) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			for (int c = 0; c < cols.size(); c++)
				m.put(cols.get(c), row[c]);
			return m;
		}

		public synchronized void add(String[] row) {
			rows.add(row);
			changed = System.currentTimeMillis();
		}
	}

	final Map<String, Table> tables = new LinkedHashMap<String, Table>();
	final File dir;

	/** Reads every *.tsv of the folder; a missing folder gives no tables. */
	Data(File dir) throws Exception {
		this.dir = dir;
		long now = System.currentTimeMillis();
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (!f.getName().endsWith(".tsv"))
				continue;
			List<String> lines = new ArrayList<String>();
			for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
				if (!line.startsWith("#") && line.trim().length() > 0)
					lines.add(line);
			Table t = new Table(lines.get(0).split("\t"), now);
			for (String line : lines.subList(1, lines.size()))
				t.rows.add(Arrays.copyOf(line.split("\t", -1), t.cols.size()));
			tables.put(f.getName().replace(".tsv", ""), t);
		}
	}

	public Table get(String name) {
		return tables.get(name);
	}

	/** '@@'-separated chunks of SQL VALUES tuples, chunk rows a chunk (0: all in one). */
	public static String sqlValues(List<String[]> rows, int chunk) {
		StringBuilder b = new StringBuilder();
		for (int r = 0; r < rows.size(); r++) {
			if (r > 0)
				b.append(chunk > 0 && r % chunk == 0 ? "@@" : ",");
			b.append('(');
			for (int c = 0; c < rows.get(r).length; c++) {
				String v = rows.get(r)[c];
				b.append(c > 0 ? "," : "").append('\'').append(v == null ? "" : v.replace("'", "''")).append('\'');
			}
			b.append(')');
		}
		return b.toString();
	}

	public static byte[] gzip(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(bytes);
		gz.write(text.getBytes(StandardCharsets.UTF_8));
		gz.close();
		return bytes.toByteArray();
	}
}
