/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the account
 * endpoints. Registration (by phone with an SMS code, or by email and password), login with phone
 * or email and password (or as a tracker, by its IMEI), binding a phone to it, codes sent to a phone or mailbox (into Platform.outbox, which the device-
 * side entry shows), the captcha that guards the SMS code, password reset and change, profile (its avatar picture
 * kept and served back),
 * push binding and logout. Passwords are kept as the MD5 the app sends.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Code;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.imageio.ImageIO;

final class AccountApi {
    static final int CODE_SECONDS = 60;
    private static final long CODE_LIFETIME_MS = 5 * 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("GET", "toClient/captcha", c -> captcha(p));
        server.on("POST", "toClient/user/sendSmsMsgNonLogin.do", c -> {
            String answer = p.captchas.remove(c.opt("captchaKey", ""));
            if (answer == null || !answer.equalsIgnoreCase(c.opt("captchaCode", ""))) {
                throw new Refusal(50310, "Wrong picture code, please try again");
            }
            return sendCode(p, c.need("phone"), c.optInt("function", 1));
        });
        server.on("POST", "toClient/user/sendSmsMsgV2.do", c -> sendCode(p, c.need("phone"), c.optInt("function", 1)));
        server.on("POST", "toClient/user/common/sendVerificationCode.do",
                c -> sendCode(p, c.need("recipient"), c.optInt("function", 1)));
        server.on("POST", "toClient/user/registerAndLogin.do", c -> {
            String phone = c.need("phone");
            redeem(p, c, phone);
            Account account = p.byLogin(phone);
            if (account == null) {
                account = create(p);
                account.phone = phone;
            }
            return login(p, account);
        });
        server.on("POST", "toClient/user/emailRegisterAndLogin.do", c -> {
            String email = c.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(50105, "Invalid email address");
            if (p.byLogin(email) != null) throw new Refusal(50104, "This email is already registered");
            Account account = create(p);
            account.email = email;
            account.passwordMd5 = md5(c.need("newPassword"));
            return login(p, account);
        });
        server.on("POST", "toClient/user/v2/login.do", c -> {
            String name = c.need("name");
            Account account = p.byLogin(name);
            // A reported tracker's IMEI logs in as that device, with the password its account set, else the IMEI's last six digits.
            Platform.Tracker tracker = account == null ? p.trackers.get(name) : null;
            if (account == null && tracker == null) throw new Refusal(50100, "This account does not exist");
            Account own = tracker != null ? accountOf(p, name) : null;
            String expected = tracker == null ? account.passwordMd5 : own != null && own.passwordMd5 != null ? own.passwordMd5 : md5(name.substring(name.length() - 6));
            if (expected == null || !expected.equals(md5(c.need("password")))) {
                throw new Refusal(50101, "Wrong account or password");
            }
            return login(p, account != null ? account : deviceAccount(p, tracker));
        });
        server.on("POST", "toClient/userCarBound/bindPhone.do", c -> {
            Account account = c.account();
            String phone = c.need("phoneNumber");
            Account holder = p.byLogin(phone);
            if (holder != null && holder != account) throw new Refusal(50106, "This phone number is already bound");
            redeem(p, c, phone);
            account.phone = phone;
            return obj("setPasswordFlag", account.passwordMd5 != null ? "1" : "0",
                    "token", login(p, account).get("token").getAsString(), "circleId", account.homeCircleId);
        });
        server.on("POST", "toClient/user/forgetPwd.do", c -> {
            String recipient = c.opt("phone") != null ? c.need("phone") : c.need("email");
            redeem(p, c, recipient);
            Account account = p.byLogin(recipient);
            if (account == null) throw new Refusal(50100, "This account does not exist");
            account.passwordMd5 = md5(c.need("newPassword"));
            return null;
        });
        // The app keeps the answer as its logged-in user (HomeFragment, MineFragment), the token with it.
        server.on("GET", "toClient/user/getUserInfo.do", c -> user(c.account(), c.token));
        server.on("POST", "toClient/user/updatePsw.do", c -> {
            Account account = c.account();
            // A tracker's account starts with the IMEI's last six digits.
            String old = account.passwordMd5 != null || account.imei == null ? account.passwordMd5 : md5(account.imei.substring(account.imei.length() - 6));
            if (old == null || !old.equals(md5(c.need("oldPassword")))) {
                throw new Refusal(50102, "The old password is wrong");
            }
            account.passwordMd5 = md5(c.need("newPassword"));
            return null;
        });
        server.on("POST", "toClient/jointLogin/setPassword.do", c -> {
            c.account().passwordMd5 = md5(c.need("password"));
            return new JsonObject();
        });
        server.on("POST", "toClient/jointLogin/bind-email.do", c -> {
            Account account = c.account();
            String email = c.need("email");
            Account holder = p.byLogin(email);
            if (holder != null && holder != account) throw new Refusal(50104, "This email is already registered");
            redeem(p, c, email);
            account.email = email;
            account.emailVerified = true;
            if (c.opt("password") != null) account.passwordMd5 = md5(c.need("password"));
            return null;
        });
        server.on("GET", "toClient/jointLogin/verifyPhoneNumber.do",
                c -> obj("checkExist", p.byLogin(c.need("phoneNumber")) != null ? "1" : "0"));
        server.on("POST", "toClient/user/updateUserInfo.do", c -> {
            // The avatar's upload carries its token as a form part rather than the header.
            if (c.account == null) c.account = p.accounts.get(p.tokens.get(c.opt("token", "")));
            Account account = c.account();
            account.nickName = c.opt("name", account.nickName);
            account.birthday = c.opt("birthday", account.birthday);
            account.gender = c.opt("gender", account.gender);
            byte[] picture = c.files.get("file");
            if (picture == null) return null;
            // A new avatar is kept under a new image id, answered as data and served by image/getImage.do.
            account.imageURL = p.nextId();
            p.images.put(account.imageURL, picture);
            return account.imageURL;
        });
        server.on("GET", "image/getImage.do", c -> {
            byte[] picture = p.images.get(c.need("imageId"));
            if (picture == null) throw new Refusal(40400, "No such image");
            return picture;
        });
        server.on("POST", "toClient/user/updateTimeZone", c -> {
            c.account().timeZone = c.need("timeZoneId");
            return null;
        });
        server.on("POST", "toClient/userManage/updateLastLoginTime.do", c -> {
            c.account();
            return null;
        });
        server.on("POST", "toClient/user/updateUserFlag.do", c -> {
            c.account().newUser = false;
            return new JsonObject();
        });
        server.on("POST", "toClient/message/appPushBound.do", c -> {
            c.account().pushClientId = c.need("clientId");
            return null;
        });
        server.on("POST", "toClient/message/appPushUnBound.do", c -> {
            c.account().pushClientId = null;
            return null;
        });
        server.on("POST", "toClient/user/exitClearInfo.do", c -> {
            c.account();
            p.tokens.remove(c.token);
            return null;
        });
        server.on("POST", "toClient/user/logout.do", c -> {
            Account account = c.account();
            String recipient = c.opt("phone") != null ? c.need("phone") : c.need("email");
            if (!recipient.equals(account.phone) && !recipient.equalsIgnoreCase(String.valueOf(account.email))) {
                throw new Refusal(50311, "Wrong or expired verification code");
            }
            redeem(p, c, recipient);
            p.accounts.remove(account.userId);
            p.tokens.values().removeIf(account.userId::equals);
            for (Platform.Circle circle : p.circlesOf(account)) circle.members.remove(account.userId);
            return null;
        });
    }

    /** The User bean as the app reads it (a tracker's account by the IMEI it logs in with); the token only on a login. */
    static JsonObject user(Account a, String token) {
        JsonObject user = obj("userId", a.userId, "userName", a.imei != null ? a.imei : a.phone != null ? a.phone : a.email,
                "name", a.nickName != null ? a.nickName : a.phone != null ? a.phone : a.email,
                "isNewUser", a.newUser ? 1 : 0, "isBoundPhone", a.phone != null ? 1 : 0,
                "isVerified", a.emailVerified ? 1 : 0, "setPasswordFlag", a.passwordMd5 != null ? "1" : "0",
                "registerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.registerTime)));
        if (a.imei != null) user.addProperty("userType", 5);
        if (a.phone != null) user.addProperty("linkPhone", a.phone);
        if (a.email != null) user.addProperty("email", a.email);
        if (a.homeCircleId != null) user.addProperty("circleId", a.homeCircleId);
        if (a.imageURL != null) user.addProperty("imageURL", a.imageURL);
        if (a.birthday != null) user.addProperty("birthday", a.birthday);
        if (a.gender != null) user.addProperty("gender", a.gender);
        if (token != null) user.addProperty("token", token);
        return user;
    }

    private static JsonObject login(Platform p, Account account) {
        String token = Platform.secret();
        p.tokens.put(token, account.userId);
        return user(account, token);
    }

    /** The account a tracker's IMEI has logged in as, if it has. */
    private static Account accountOf(Platform p, String imei) {
        for (Account account : p.accounts.values()) if (imei.equals(account.imei)) return account;
        return null;
    }

    /** The account a tracker logs in as: made on its first login, owning the tracker if no one does. */
    private static Account deviceAccount(Platform p, Platform.Tracker tracker) {
        Account account = accountOf(p, tracker.imei);
        if (account != null) return account;
        account = create(p);
        account.imei = tracker.imei;
        if (tracker.ownerId == null) {
            tracker.ownerId = account.userId;
            p.circles.get(account.homeCircleId).deviceIds.add(tracker.deviceId);
        }
        return account;
    }

    /** A new account, with the home circle every account starts with. */
    private static Account create(Platform p) {
        Account account = new Account();
        account.userId = p.nextId();
        account.registerTime = System.currentTimeMillis();
        p.accounts.put(account.userId, account);
        account.homeCircleId = CircleApi.create(p, account, "Home", null).circleId;
        return account;
    }

    private static JsonObject sendCode(Platform p, String recipient, int function) {
        Code code = new Code();
        code.uuid = Platform.secret();
        code.recipient = recipient;
        code.function = function;
        code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        code.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        p.codes.put(code.uuid, code);
        Platform.Sent sent = new Platform.Sent();
        sent.to = recipient;
        sent.text = code.code;
        p.outbox.add(sent);
        return obj("uuid", code.uuid, "timeToLive", CODE_SECONDS);
    }

    /** Takes the code the request carries for recipient; a wrong, used or expired code is refused. */
    static void redeem(Platform p, Call c, String recipient) {
        String typed = c.need("verificationCode");
        Code code = c.opt("uuid") != null ? p.codes.get(c.opt("uuid")) : null;
        if (code == null) {
            for (Code sent : p.codes.values()) if (sent.recipient.equals(recipient) && sent.code.equals(typed)) code = sent;
        }
        if (code == null || !code.recipient.equals(recipient) || !code.code.equals(typed)
                || code.expires < System.currentTimeMillis()) {
            throw new Refusal(50311, "Wrong or expired verification code");
        }
        p.codes.remove(code.uuid);
    }

    /** The platform keeps MD5s: the app sends one (32 hex digits); anything else is hashed here. */
    static String md5(String password) {
        if (password.matches("[0-9a-fA-F]{32}")) return password.toUpperCase();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Four digits drawn as seven-segment figures on a PNG, with the key that redeems them. */
    private static JsonObject captcha(Platform p) {
        String text = String.format("%04d", RANDOM.nextInt(10_000));
        String key = Platform.secret();
        p.captchas.put(key, text);
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] bars = {{2, 0, 10, 2}, {12, 2, 2, 10}, {12, 14, 2, 10}, {2, 24, 10, 2}, {0, 14, 2, 10}, {0, 2, 2, 10}, {2, 12, 10, 2}};
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < 4; i++) {
            int mask = segments[text.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask & (1 << s)) == 0) continue;
                int[] bar = bars[s];
                for (int x = 0; x < bar[2]; x++) for (int y = 0; y < bar[3]; y++) {
                    image.setRGB(10 + i * 22 + bar[0] + x, 7 + bar[1] + y, 0x1A3D8F);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return obj("captchaKey", key, "image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }
}
