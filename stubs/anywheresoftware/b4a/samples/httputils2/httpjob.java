// Stand-in for the HttpUtils2 library's HttpJob (not the original): downloads a link on a
// background thread and raises JobDone(job) on the target module on the main thread. When the
// system property playtube.server is set (e.g. http://localhost:8123), every download goes to
// that server instead of the link's own host, keeping the link's path and query.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	private BA target;
	private byte[] data;

	public String _initialize(BA ba, String name, Object target) {
		this._jobname = name;
		this.target = BA.moduleBA(target);
		return "";
	}

	public static String serverFor(String link) {
		String server = System.getProperty("playtube.server");
		return server == null ? link : server + link.replaceFirst("^[a-z]+://[^/]+", "");
	}

	public String _download(final String link) {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(serverFor(link)).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					if (c.getResponseCode() != 200)
						throw new java.io.IOException("HTTP " + c.getResponseCode() + " for " + link);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					InputStream in = c.getInputStream();
					File.Copy2(in, out);
					in.close();
					data = out.toByteArray();
					_success = true;
				} catch (Exception e) {
					BA.LogInfo(e.toString());
					_success = false;
				}
				BA.handler.post(new Runnable() {
					public void run() {
						target.raiseEvent(httpjob.this, "jobdone", httpjob.this);
					}
				});
			}
		}.start();
		return "";
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new ByteArrayInputStream(data));
		return in;
	}

	public String _release() {
		data = null;
		return "";
	}
}
