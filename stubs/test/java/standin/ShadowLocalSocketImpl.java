// Stand-in for the host's local sockets (android.net.LocalServerSocket and LocalSocket, bound by name in the
// abstract namespace, which Robolectric can't open): a Robolectric shadow of the LocalSocketImpl under both that
// carries the bytes over a JDK Unix-domain socket, a file named as the socket in a folder of this run. A name that
// is bound already can't be bound again; a name that nothing binds can't be connected to. On for every run
// (src/test/resources/robolectric.properties); compiled with the tests.
package standin;

import android.net.LocalSocketAddress;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "android.net.LocalSocketImpl")
public class ShadowLocalSocketImpl {
    private static final Path FOLDER = folder();
    private ServerSocketChannel server;
    private SocketChannel channel;

    private static Path folder() {
        try {
            final Path folder = Files.createTempDirectory("localsockets");
            folder.toFile().deleteOnExit();
            return folder;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The namespace is ignored, unlike Android: a relative name becomes a file in FOLDER.
     */
    private static UnixDomainSocketAddress address(LocalSocketAddress name) {
        return UnixDomainSocketAddress.of(FOLDER.resolve(name.getName()));
    }

    @Implementation
    public void create(int sockType) {
    }

    @Implementation
    public void bind(LocalSocketAddress name) throws IOException {
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(address(name));
    }

    @Implementation
    protected void listen(int backlog) {
    }

    @Implementation
    protected void accept(@ClassName("android.net.LocalSocketImpl") Object accepted) throws IOException {
        final SocketChannel client = server.accept();
        ((ShadowLocalSocketImpl) Shadow.extract(accepted)).channel = client;
    }

    @Implementation
    protected void connect(LocalSocketAddress name, int timeout) throws IOException {
        channel = SocketChannel.open(address(name));
    }

    @Implementation
    protected InputStream getInputStream() {
        return Channels.newInputStream(channel);
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return Channels.newOutputStream(channel);
    }

    @Implementation
    public void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
        if (server != null) {
            final UnixDomainSocketAddress bound = (UnixDomainSocketAddress) server.getLocalAddress();
            server.close();
            // Deleting the file frees the name, as Android's abstract names end with their socket.
            Files.deleteIfExists(bound.getPath());
        }
    }
}
