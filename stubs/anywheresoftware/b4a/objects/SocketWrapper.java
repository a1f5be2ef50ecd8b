// Stand-in for the B4A runtime's network library (not the original): a server socket and the
// device's address.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket socket;

		public boolean IsInitialized() {
			return socket != null;
		}

		public void Initialize(BA ba, int port, String eventName) throws IOException {
			socket = new ServerSocket(port);
		}

		public void Close() throws IOException {
			socket.close();
		}

		/** The first address of a network interface that is up, 127.0.0.1 when there is none. */
		public String GetMyIP() throws IOException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				if (ni.isUp() && !ni.isLoopback())
					for (InetAddress a : Collections.list(ni.getInetAddresses()))
						if (a instanceof Inet4Address)
							return a.getHostAddress();
			return "127.0.0.1";
		}
	}
}
