// Stand-in for the B4A RandomAccessFile library (not the original): object files. WriteObject
// stores, at the position, the object's length and its bytes (deflated when compressed): strings,
// numbers, booleans, arrays and objects of the project's types with their public fields.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public void Close() throws IOException {
		file.close();
	}

	public void WriteObject(Object object, boolean compress, long position) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(compress ? new DeflaterOutputStream(bytes) : bytes);
		write(out, object);
		out.close();
		file.seek(position);
		file.writeBoolean(compress);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
		CurrentPosition = file.getFilePointer();
	}

	public Object ReadObject(long position) throws Exception {
		file.seek(position);
		boolean compressed = file.readBoolean();
		byte[] b = new byte[file.readInt()];
		file.readFully(b);
		CurrentPosition = file.getFilePointer();
		ByteArrayInputStream bytes = new ByteArrayInputStream(b);
		return read(new DataInputStream(compressed ? new InflaterInputStream(bytes) : bytes));
	}

	private static void write(DataOutputStream out, Object o) throws Exception {
		if (o == null)
			out.writeByte(0);
		else if (o instanceof String) {
			out.writeByte(1);
			byte[] b = ((String) o).getBytes("UTF-8");
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof Boolean) {
			out.writeByte(2);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Number) {
			// In this stub, every number is stored as a double and read back as a Double, so an
			// int 3 written here comes back as 3.0. B4A's RandomAccessFile gives back the type
			// that was written.
			out.writeByte(3);
			out.writeDouble(((Number) o).doubleValue());
		} else if (o.getClass().isArray()) {
			out.writeByte(4);
			out.writeUTF(o.getClass().getComponentType().getName());
			out.writeInt(Array.getLength(o));
			for (int i = 0; i < Array.getLength(o); i++)
				write(out, Array.get(o, i));
		} else {
			out.writeByte(5);
			out.writeUTF(o.getClass().getName());
			for (Field f : o.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					write(out, f.get(o));
		}
	}

	private static Object read(DataInputStream in) throws Exception {
		switch (in.readByte()) {
		case 0:
			return null;
		case 1:
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return new String(b, "UTF-8");
		case 2:
			return in.readBoolean();
		case 3:
			return in.readDouble();
		case 4:
			Object array = Array.newInstance(type(in.readUTF()), in.readInt());
			for (int i = 0; i < Array.getLength(array); i++)
				Array.set(array, i, read(in));
			return array;
		default:
			Object o = type(in.readUTF()).getDeclaredConstructor().newInstance();
			for (Field f : o.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					f.set(o, read(in));
			return o;
		}
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		return Class.forName(name, false, RandomAccessFile.class.getClassLoader());
	}
}
