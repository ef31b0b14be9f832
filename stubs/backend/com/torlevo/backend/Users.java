/*
 * Part of the back-end stand-in (see BackendServer): the user behind a bearer token. The sign-in
 * stand-in's token is base64("user:" + e-mail); its user is the stored "users" object with that mail
 * (any letter case). Nothing here creates users: only the login methods do.
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Users {

    private static final String PREFIX = "user:";

    private Users() {
    }

    /** The token the sign-in stand-in issues for this mail (handy for tests calling the server). */
    public static String tokenFor(String mail) {
        return Base64.getEncoder().encodeToString((PREFIX + mail).getBytes(StandardCharsets.UTF_8));
    }

    /** The mail a token stands for; null when there is no token or it is not one of ours. */
    public static String mailOf(String token) {
        try {
            String text = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
            return text.startsWith(PREFIX) && text.length() > PREFIX.length() ? text.substring(PREFIX.length()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JsonObject byMail(BackendServer s, String mail) {
        if (mail == null) {
            return null;
        }
        for (JsonObject user : s.all("users")) {
            if (mail.equalsIgnoreCase(Handlers.str(user, "mail"))) {
                return user;
            }
        }
        return null;
    }

    public static JsonObject byToken(BackendServer s, String token) {
        return token == null ? null : byMail(s, mailOf(token));
    }

    public static boolean isAdmin(JsonObject user) {
        return user != null && Handlers.flag(user, "isSysAdmin");
    }

    /** The user as answered: without the password. */
    public static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** The name others see. */
    public static String displayName(JsonObject user) {
        for (String field : new String[]{"fullName", "nickName", "mail"}) {
            if (Handlers.str(user, field) != null) {
                return Handlers.str(user, field);
            }
        }
        return "";
    }
}
