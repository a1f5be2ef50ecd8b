// Stand-in for the B4A runtime's File keyword (not the original): the app's external files folder
// (DirDefaultExternal) and its assets (DirAssets); maps and lists are kept as text files.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static boolean Exists(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName.toLowerCase(BA.cul));
		return new java.io.File(dir, fileName).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul)) : new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	/**
	 * This stub closes neither stream. B4A's Copy2 closes the input stream once it has copied
	 * everything.
	 */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null;)
				list.Add(line);
		} finally {
			r.close();
		}
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), "UTF-8");
		try {
			for (int i = 0; i < list.getSize(); i++)
				w.write(list.Get(i) + "\n");
		} finally {
			w.close();
		}
	}

	/** One key=value line an entry; values come back as strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map map = new Map();
		map.Initialize();
		List lines = ReadList(dir, fileName);
		for (int i = 0; i < lines.getSize(); i++) {
			String line = (String) lines.Get(i);
			// B4A's WriteMap and ReadMap use the Java properties format, with escapes and without
			// a kept order. This stub uses raw key=value lines in insertion order instead. As a
			// result, a line "a=b=c" gives key "a" and value "b=c", a line break inside a value
			// splits it into two lines, and a line with no '=' after its first character is
			// dropped.
			int eq = line.indexOf('=');
			if (eq > 0)
				map.Put(line.substring(0, eq), line.substring(eq + 1));
		}
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		List lines = new List();
		lines.Initialize();
		for (int i = 0; i < map.getSize(); i++)
			lines.Add(map.GetKeyAt(i) + "=" + map.GetValueAt(i));
		WriteList(dir, fileName, lines);
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
