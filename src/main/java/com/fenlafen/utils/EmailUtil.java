/*
 * Sends one plain-text UTF-8 mail over SMTP, reading the server from the system property on each
 * call and falling back to a built-in host. A new Session is made per send, and Transport.send
 * connects, sends and closes while blocking the caller, so it cannot run on Android's main thread.
 */
package com.fenlafen.utils;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the feedback mails. The mail server is the setting "wall.smtp" (host or host:port).
 */
public class EmailUtil {
    private static final String FROM = "android-feedback@mail.example";

    /** Sends one plain text mail; throws when no mail server takes it. */
    public static void sendEmail(String to, String subject, String body) throws MessagingException {
        String server = System.getProperty("wall.smtp", "smtp.mail.example");
        Properties props = new Properties();
        // Splits at the last colon, so host:587 gives the host and port 587; with no colon the
        // port is 25.
        int colon = server.lastIndexOf(':');
        props.put("mail.smtp.host", colon < 0 ? server : server.substring(0, colon));
        props.put("mail.smtp.port", colon < 0 ? "25" : server.substring(colon + 1));
        // Connect and read each give up after 10 seconds, so an unreachable server fails with a
        // MessagingException instead of hanging.
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");
        Session session = Session.getInstance(props);
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(FROM));
        // A malformed address throws AddressException, a MessagingException, before anything is
        // sent.
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        // The charset lets non-ASCII subject and body text be encoded correctly.
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        Transport.send(message);
    }
}
