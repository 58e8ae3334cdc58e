// Stand-in: shell of an Okio 2.x type (SocketAsyncTimeout) under the name the merged library code uses; only the members it names.
package streams;

import java.net.Socket;

public class SocketTimeout extends StreamTimeout {
    public SocketTimeout(Socket socket) {
    }
}
