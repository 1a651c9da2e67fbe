/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): what the platform
 * keeps, in memory. Accounts, the codes it sent and the captchas it drew, circles, trackers bound
 * by IMEI with what they reported, commands, fences, contacts, messages and orders. Every answer of
 * the stand-in is read from here. Fields are public so that a test can look at (or, for a paid
 * service, set) the state directly.
 */
package com.valrevan.gps.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Platform {
    private final AtomicLong ids = new AtomicLong(1000);

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final Map<String, Code> codes = new LinkedHashMap<>();
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** What the platform sent to phones and mailboxes (verification codes), oldest first. */
    public final List<Sent> outbox = new ArrayList<>();
    public final Map<String, Circle> circles = new LinkedHashMap<>();
    /** Trackers by IMEI: known once they have reported to the platform. */
    public final Map<String, Tracker> trackers = new LinkedHashMap<>();
    public final Map<String, Command> commands = new LinkedHashMap<>();
    public final Map<String, Fence> fences = new LinkedHashMap<>();
    public final Map<String, Contact> contacts = new LinkedHashMap<>();
    public final List<Alarm> alarms = new ArrayList<>();
    /** Notices to accounts: friend requests and their answers (NoticeApi), oldest first. */
    public final List<Notice> notices = new ArrayList<>();
    /** The platform's campaign popups, as given (PopupApi), oldest first. */
    public final List<com.google.gson.JsonObject> popups = new ArrayList<>();
    /** The SIM-card change banner (imageUrl, clickUrl), as the platform's side gave it (DeviceApi); null for none. */
    public com.google.gson.JsonObject changeCardBanner;
    /** Feedback accounts sent, oldest first (MineApi). */
    public final List<com.google.gson.JsonObject> feedback = new ArrayList<>();
    /** The alarm switches set for a tracker, by deviceId, then alarm type (AlarmSettingApi). */
    public final Map<String, Map<Integer, AlarmSwitch>> alarmSwitches = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Auto-renewing subscriptions, by subscriptionId (PackageApi); the platform never makes one (a test may). */
    public final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    /** The packages on sale (PackageApi), and the pay types the platform offers. */
    public final List<Pack> packages = new ArrayList<>();
    public final List<Integer> payments = new ArrayList<>();
    /** The accounts already asked to rate the app after a purchase (ServiceApi). */
    public final java.util.Set<String> ratingAsked = new java.util.LinkedHashSet<>();
    /** Recordings trackers uploaded (VoiceApi), by voiceId, oldest first. */
    public final Map<String, Recording> recordings = new LinkedHashMap<>();
    /** The low-battery reminders an account turned on for its friends' phones, as "userId friendId type" (DeviceApi). */
    public final java.util.Set<String> friendAlarms = new java.util.LinkedHashSet<>();
    /** How many camera channels a model (machineType) has; a model not listed has one (VideoApi). */
    public final Map<Integer, Integer> cameraChannels = new LinkedHashMap<>();
    /** Group trips of circles (TravelApi), by activityId. */
    public final Map<String, Trip> trips = new LinkedHashMap<>();
    /** Emergency help requests (HelpApi), by helpId, oldest first. */
    public final Map<String, Help> helps = new LinkedHashMap<>();
    /** The identity types a circle may have (CircleApi), each as the app reads it (IdentityBean): typeId, name and its identities. */
    public final List<JsonObject> identityTypes = new ArrayList<>();
    /** Pictures accounts uploaded (their avatars, AccountApi), by image id. */
    public final Map<String, byte[]> images = new LinkedHashMap<>();

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String secret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Account byLogin(String name) {
        for (Account account : accounts.values()) {
            if (name.equals(account.phone) || name.equalsIgnoreCase(String.valueOf(account.email))) return account;
        }
        return null;
    }

    public Tracker trackerById(String deviceId) {
        for (Tracker tracker : trackers.values()) if (tracker.deviceId.equals(deviceId)) return tracker;
        return null;
    }

    public List<Circle> circlesOf(Account account) {
        List<Circle> list = new ArrayList<>();
        for (Circle circle : circles.values()) if (circle.members.containsKey(account.userId)) list.add(circle);
        return list;
    }

    public static final class Account {
        public String userId, phone, email, nickName, passwordMd5, imageURL, birthday, gender;
        public String homeCircleId;
        public long registerTime;
        public boolean emailVerified, newUser = true;
        public String pushClientId;
        /** The IMEI of the tracker that a device login (userType 5) stands for; null for a person's account. */
        public String imei;
        public String timeZone;
        /** The phone's last uploaded position, as its owner's member card shows it. */
        public Position position;
        /** The location permission its phone sent with its last position (0 none, 1 while in use, 2 always); null before any. */
        public Integer posPermission;
        public final List<Position> track = new ArrayList<>();
        /** The days (yyyy-MM-dd) the account checked in on. */
        public final List<String> signDays = new ArrayList<>();
        /** When it last checked in, and the message its check-in contact gets (MessageApi). */
        public long lastSign;
        /** The friend slots the account bought; the platform never sells them here (a test may set them). */
        public int friendSlots;
        /** Its live-location share (FriendApi): id, length in seconds and when it ends; null id when none was made. */
        public String shareId;
        public long shareDuration, shareUntil;
        public String signMessage;
        /** The alarm kinds (types) it turned off as notifications; and whether shared trackers' alarms reach it. */
        public final List<Integer> mutedAlarmTypes = new ArrayList<>();
        public boolean sharedDeviceAlarms = true;
        /** The dealer the account was sold through (MineApi's parent user), as the app reads it; none unless set. */
        public com.google.gson.JsonObject dealer;
        /** The names it gave its friends (friend/updateNickName), by their userId. */
        public final Map<String, String> friendNames = new LinkedHashMap<>();
    }

    /** A verification code sent to a phone or mailbox, redeemed once by its uuid. */
    public static final class Code {
        public String uuid, recipient, code;
        public int function;
        public long expires;
    }

    public static final class Sent {
        public String to, text;
    }

    public static final class Circle {
        public String circleId, circleName, identityTypeId, ownerId, inviteCode;
        public long createTime;
        /** Until when its invite code is valid (CircleApi.INVITE_DAYS from when it was made). */
        public long inviteUntil;
        /** userId to role: 0 creator, 1 member, 2 admin. */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        public final List<String> deviceIds = new ArrayList<>();
        public final List<String> topIds = new ArrayList<>();
        /** Each member's identity in the circle (an identityId of the circle's type) and the remark on it, by userId. */
        public final Map<String, String> identities = new LinkedHashMap<>(), remarks = new LinkedHashMap<>();
    }

    public static final class Tracker {
        public String deviceId, imei, machineName, nickName, ownerId, carNO, simNO, iccid, activeTime;
        public int machineType, sceneType = 2;
        /** 1 when its service is paid; the platform never sets it (a test may). */
        public int serviceStatus = 2;
        public long paidUntil;
        public int online;
        public Position position;
        public final List<Position> track = new ArrayList<>();
        /** Its voice package is paid; the platform never sets it (a test may). */
        public boolean voicePackage;
        /** Its recording mode for common (0) and HD (1) voice, as it last reported it; 0 none. */
        public final int[] voiceState = new int[2];
        /** The circles its owner shared it into (DeviceApi); its map icon (carType). */
        public final List<String> sharedCircles = new ArrayList<>();
        public int carType;
        /** The vehicle profile (CarInfo) its owner saved, as sent; null until saved. */
        public JsonObject carInfo;
        /** A Bluetooth tag's MAC (BluetoothApi; its IMEI key too), and its find-phone and disconnect-alarm switches. */
        public String mac;
        public int searchPhoneSwitch, disconnectAlarm;
        /** Armed (1) or disarmed (0), as the last arm or disarm command it answered left it. */
        public int defenceStatus;
        /** A pet tracker's pet profile (PetApi), as saved; null until first asked for. */
        public JsonObject petInfo;
        /** A pet tracker's power-saving home WiFi zones (PetApi), as saved, each with its id. */
        public final List<JsonObject> wifiZones = new ArrayList<>();
        /** A pet tracker's activity and sleep samples (PetApi) as it reported them, and its daily activity goal in minutes. */
        public final List<JsonObject> petSamples = new ArrayList<>();
        public int activeTarget;
        /** The circle members (userIds) whom its alarm notifications are sent to, as checked on its notifications page. */
        public final java.util.Set<String> notifiedMembers = new java.util.LinkedHashSet<>();
    }

    public static final class Position {
        public double lat, lon;
        public int speed, dir, pointType, battery = -1, voltage = -1;
        public long time;
        public String address;
    }

    public static final class Command {
        public String serNO, deviceId, userId, paramName, paramValue, paramKv, reply;
        public int controlType;
        /** 1 waiting for the tracker, 3 failed, 4 tracker offline, 10 answered. */
        public int resCode = 1;
        public long sent, answered;
    }

    /** A fence (location reminder) as the app saved it: its fields kept as sent. */
    public static final class Fence {
        public String fenceId, ownerId, circleId;
        public JsonObject fields;
        public int enable = 1;
    }

    public static final class Contact {
        public String id, ownerId, deviceId, name, contactInformation;
        public int businessType;
    }

    /** An alarm a tracker raised, one for each account that sees the tracker. */
    public static final class Alarm {
        public String id, userId, deviceId, remark, address, fenceId;
        public int alarmType, speed;
        public long time;
        public boolean read;
        public double lat, lon;
    }

    /**
     * A notice to an account. A friend request is one to the invited account (itemType 5, answered
     * through prohibitMsgStatus: 1 refused, 2 blocked, 3 accepted) and one to the inviter (itemType
     * 3, inviteStatus 0 waiting, 3 accepted).
     */
    public static final class Notice {
        public String id, userId, msgType, title, content, initiatorId, bizId;
        public int category, itemType, readed, inviteStatus, prohibitMsgStatus;
        public long time;
    }

    /** One alarm switch of a tracker, with its threshold value. */
    public static final class AlarmSwitch {
        public int type;
        public boolean isOpen;
        public String value;
    }

    /** A recording a tracker uploaded: the clip, its voice quality and what the app did with it. */
    public static final class Recording {
        public String voiceId, deviceId;
        public int voiceQuality, duration, vocals;
        public long time;
        public boolean read, deleted;
        public byte[] audio;
    }

    /**
     * A package on sale: its kind (type, as the app asks for it) and price, a text of whole units; a renewing one
     * (renewType 1) renews each term (year), null for one bought once.
     */
    public static final class Pack {
        public String packId, packName, packContent, type, price, term;
        public int renewType;
    }

    /**
     * A group trip of a circle: its name, planned start and route (points as the app sent them,
     * each with an id and its sequence); status 0 planned, 1 under way, 2 ended.
     */
    public static final class Trip {
        public String activityId, circleId, creatorId, name;
        public long planStartTime, createTime, actualStartTime, actualEndTime;
        public int status, mapType;
        public final List<JsonObject> points = new ArrayList<>();
    }

    /**
     * An emergency help request an account raised, from where it was, to its friends; ended once
     * overHelp is called. The friends that looked at it (view) and set out to it (navigate), by time.
     */
    public static final class Help {
        public String helpId, userId, address;
        public long time, endTime;
        public final Map<String, Long> viewed = new LinkedHashMap<>(), navigated = new LinkedHashMap<>();
    }

    /**
     * An account's auto-renewing subscription of a tracker's package (its agreement, subscriptionId, and the
     * subscription it renews, subscribeId), renewed next at nextTime. It starts only with a paid renewing order, so
     * the platform never makes one. Its last deduction failed (deductionFailed 1); a retried deduction stays pending
     * (bizStatus 1, renewing), as no payment is taken here; a cancelled one lapses at nextTime.
     */
    public static final class Subscription {
        public String subscriptionId, subscribeId, userId, deviceId, packId;
        public int payType, deductionFailed, bizStatus;
        public boolean cancelled;
        public long nextTime;
    }

    public static final class Order {
        public String busTradeNo, userId, deviceId, packId, amount, imei, packageName;
        public int payType, sceneType;
        public long createTime;
    }
}
