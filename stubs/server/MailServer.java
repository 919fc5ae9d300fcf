/*
 * Stand-in for the mail server that the feedback screen sends to (com.fenlafen.utils.EmailUtil): a
 * small SMTP receiver on 127.0.0.1, on its own free port, which StubServer publishes as the system
 * property "wall.smtp" (host:port). It takes each mail (HELO/EHLO, MAIL FROM, RCPT TO, DATA, RSET,
 * NOOP, QUIT), keeps it, and prints one line on standard error: to whom, the subject, the text.
 */
package server;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

public final class MailServer {

    static final String PROPERTY = "wall.smtp";

    /** One mail as received: the envelope's sender and recipients, the subject and the text. */
    public static final class Mail {
        public final String from;
        public final List<String> to;
        public final String subject;
        public final String text;

        Mail(String from, List<String> to, String subject, String text) {
            this.from = from;
            this.to = to;
            this.subject = subject;
            this.text = text;
        }
    }

    private static final List<Mail> RECEIVED = new CopyOnWriteArrayList<>();
    private static ServerSocket serverSocket;

    private MailServer() {
    }

    /** Starts the receiver once and returns its host:port. */
    static synchronized String start() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket s = serverSocket.accept();
                        Thread t = new Thread(() -> serve(s), "mail-server");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "mail-server-accept");
            accept.setDaemon(true);
            accept.start();
        }
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    /** The mails received so far, oldest first. */
    public static List<Mail> received() {
        return RECEIVED;
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            reply(out, "220 127.0.0.1 SMTP stand-in");
            String from = null;
            List<String> to = new ArrayList<>();
            for (String line; (line = in.readLine()) != null; ) {
                // EHLO gets one plain 250 line that names no extensions. A client that needs AUTH
                // or STARTTLS therefore cannot use them here, and those verbs, like any verb
                // outside this switch, fall to the 502 default.
                String verb = line.length() < 4 ? line.toUpperCase() : line.substring(0, 4).toUpperCase();
                switch (verb) {
                    case "HELO":
                    case "EHLO":
                    case "NOOP":
                        reply(out, "250 OK");
                        break;
                    case "MAIL":
                        from = address(line);
                        to = new ArrayList<>();
                        reply(out, "250 OK");
                        break;
                    case "RCPT":
                        if (from == null) {
                            reply(out, "503 MAIL first");
                        } else {
                            to.add(address(line));
                            reply(out, "250 OK");
                        }
                        break;
                    case "DATA":
                        if (to.isEmpty()) {
                            reply(out, "503 RCPT first");
                            break;
                        }
                        reply(out, "354 End data with <CR><LF>.<CR><LF>");
                        StringBuilder data = new StringBuilder();
                        for (String d; (d = in.readLine()) != null && !d.equals("."); ) {
                            data.append(d.startsWith(".") ? d.substring(1) : d).append("\r\n");
                        }
                        keep(from, to, data.toString());
                        from = null;
                        to = new ArrayList<>();
                        reply(out, "250 OK");
                        break;
                    case "RSET":
                        from = null;
                        to = new ArrayList<>();
                        reply(out, "250 OK");
                        break;
                    case "QUIT":
                        reply(out, "221 Bye");
                        return;
                    default:
                        reply(out, "502 Command not implemented");
                }
            }
        } catch (Exception e) {
            System.err.println("mail server: " + e);
        }
    }

    private static void keep(String from, List<String> to, String data) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream(data.getBytes(StandardCharsets.ISO_8859_1)));
        Mail mail = new Mail(from, to, message.getSubject(), String.valueOf(message.getContent()).trim());
        RECEIVED.add(mail);
        System.err.println("mail to " + String.join(", ", to) + ": " + mail.subject + ": " + mail.text);
    }

    /** The address between the angle brackets of "MAIL FROM:<a>" or "RCPT TO:<a>". */
    private static String address(String line) {
        int open = line.indexOf('<');
        int close = line.indexOf('>', open + 1);
        return open < 0 || close < 0 ? line.substring(line.indexOf(':') + 1).trim() : line.substring(open + 1, close);
    }

    private static void reply(OutputStream out, String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
