/*
 * Stand-in for the B4A runtime's File: the assets folder is named by getDirAssets(), any other folder is
 * a path on the device.
 */
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, fileName), append));
	}

	public static class OutputStreamWrapper {
		private final OutputStream out;

		OutputStreamWrapper(OutputStream out) {
			this.out = out;
		}

		public OutputStream getObject() {
			return out;
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) throws IOException {
			writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
		}

		public void Write(String text) throws IOException {
			writer.write(text);
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
