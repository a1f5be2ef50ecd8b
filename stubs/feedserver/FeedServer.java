// Feed server stand-in (not the real feed service): a small HTTP server that builds the channels'
// upload feeds, profiles and images from a data folder, one plain file per channel, <code>.txt:
// its name on the first line, then one video a line: id, date (yyyy-MM-dd HH:mm, UTC), title and
// description, separated by tabs. Images are small solid-colour JPEGs made from the id.
// Run: java -cp target/classes feedserver.FeedServer <data folder> <port>
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves three kinds of GET path from one HTTP context bound to the loopback address and started
 * in the constructor, so getPort gives the real bound port even when 0 was asked for. handle picks
 * the first pattern that matches the whole path; any other path, or a channel code with no file,
 * gets a 404 with no body. Feed and profile need the channel file, while images are drawn from the
 * id's hash alone. The feed's image URL is fixed to localhost with no port, whereas the profile's
 * thumbnail URL uses the request's Host header.
 */
public class FeedServer implements HttpHandler {
	private static final Pattern UPLOADS = Pattern.compile("/feeds/api/users/([^/]+)/uploads");
	private static final Pattern PROFILE = Pattern.compile("/feeds/api/users/([^/]+)");
	private static final Pattern IMAGE = Pattern.compile("/(?:vi|thumb)/([^/]+)/[^/]+\\.jpg");
	private final File data;
	private final HttpServer server;

	public FeedServer(File data, int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		byte[] body = null;
		Matcher m;
		if ((m = UPLOADS.matcher(path)).matches())
			body = uploads(m.group(1));
		else if ((m = PROFILE.matcher(path)).matches())
			body = profile(m.group(1), "http://" + x.getRequestHeaders().getFirst("Host"));
		else if ((m = IMAGE.matcher(path)).matches())
			body = jpeg(m.group(1));
		x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			OutputStream out = x.getResponseBody();
			out.write(body);
			out.close();
		}
		x.close();
	}

	private List<String> channel(String code) throws IOException {
		File f = new File(data, code + ".txt");
		return f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : null;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private byte[] uploads(String code) throws IOException {
		List<String> lines = channel(code);
		if (lines == null)
			return null;
		String name = esc(lines.get(0));
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\" xmlns:yt=\"urn:feedserver:yt\">\n<channel>\n<title>Uploads by ")
				.append(name).append("</title>\n<image><url>http://localhost/thumb/").append(code).append("/0.jpg</url><title>")
				.append(name).append("</title></image>\n");
		try {
			SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH), out = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
			in.setTimeZone(TimeZone.getTimeZone("UTC"));
			out.setTimeZone(TimeZone.getTimeZone("UTC"));
			for (String line : lines.subList(1, lines.size())) {
				String[] v = line.split("\t", 4);
				if (v.length < 4)
					continue;
				sb.append("<item><title>").append(esc(v[2])).append("</title><link>http://localhost/watch?v=").append(v[0])
						.append("</link><author>").append(name).append("</author><pubDate>").append(out.format(in.parse(v[1])))
						.append("</pubDate><yt:videoid>").append(v[0]).append("</yt:videoid><description>").append(esc(v[3]))
						.append("</description></item>\n");
			}
		} catch (java.text.ParseException e) {
			throw new IOException(e);
		}
		return sb.append("</channel>\n</rss>\n").toString().getBytes(StandardCharsets.UTF_8);
	}

	private byte[] profile(String code, String host) throws IOException {
		if (channel(code) == null)
			return null;
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<entry xmlns:media=\"urn:feedserver:media\"><media:thumbnail url=\"" + host + "/thumb/"
				+ code + "/profile.jpg\" height=\"88\" width=\"88\"/></entry>\n").getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] jpeg(String id) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((id.hashCode() * 37 & 0xff) / 255f, 0.6f, 0.8f);
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		FeedServer s = new FeedServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Feed server on http://localhost:" + s.getPort() + "/ from " + args[0]);
	}
}
