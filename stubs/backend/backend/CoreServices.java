// Stand-in for the app's backend: the first module of services, the city list, SMS codes and the
// customer and rider logins (NoSign.GetCity, NoSign.SendSmsCode, NoSign.UserLogin,
// NoSign.RiderLogin), and the check of a rider's signed request (checkRiderSign): each rider login
// gives the rider a new ri_secret, so a phone that still signs with the old one is refused.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valvanor.JDBoltDelivery.user.model.CityConstants;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

class CoreServices {
    private static final SecureRandom random = new SecureRandom();

    static void register() {
        // The same info as the city list built into the app.
        JsonElement cities = new JsonParser().parse(new CityConstants().cityJson)
                .getAsJsonObject().getAsJsonObject("data").get("info");
        Backend.on("NoSign.GetCity", p -> cities);
        Backend.on("NoSign.SendSmsCode", CoreServices::sendSmsCode);
        Backend.on("NoSign.UserLogin", CoreServices::userLogin);
        Backend.on("NoSign.RiderLogin", CoreServices::riderLogin);
    }

    /** A fresh 4-digit code for the phone; CodeBean carries it as "code". */
    private static Object sendSmsCode(Map<String, String> p) throws Backend.Refusal {
        String phone = p.get("phone");
        if (phone == null || phone.isEmpty()) {
            throw new Backend.Refusal("请输入手机号");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        Store.smsCodes.put(phone, code);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("code", code);
        return info;
    }

    /** Refuses a code other than the last one sent to the phone. */
    static void checkSmsCode(Map<String, String> p) throws Backend.Refusal {
        String code = Store.smsCodes.get(p.get("phone"));
        if (code == null || !code.equals(p.get("code"))) {
            throw new Backend.Refusal("验证码错误");
        }
    }

    /** The customer with this phone, made on first login; info as UserBean carries it. */
    private static Object userLogin(Map<String, String> p) throws Backend.Refusal {
        checkSmsCode(p);
        String phone = p.get("phone");
        Map<String, Object> user = find(Store.users, "u_phone", phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            String id = Store.newId();
            user.put("u_id", id);
            user.put("c_id", p.getOrDefault("c_id", ""));
            user.put("u_phone", phone);
            user.put("u_nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.put("u_head_pic", "");
            user.put("ul_id", "1");
            user.put("u_credit", "100");
            user.put("u_money", "0");
            user.put("u_secret", secret());
            Store.users.put(id, user);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", user);
        info.put("city_coupon", new ArrayList<>());
        info.put("register_coupons", new ArrayList<>());
        return info;
    }

    /** The rider with this phone, made on first login with ri_status "1"; info as RiderBean carries it. */
    private static Object riderLogin(Map<String, String> p) throws Backend.Refusal {
        checkSmsCode(p);
        String phone = p.get("phone");
        Map<String, Object> rider = find(Store.riders, "ri_phone", phone);
        if (rider == null) {
            rider = new LinkedHashMap<>();
            String id = Store.newId();
            rider.put("ri_id", id);
            rider.put("ri_name", "");
            rider.put("ri_phone", phone);
            rider.put("ri_head_pic", "");
            rider.put("c_id", p.getOrDefault("c_id", ""));
            // 1: START_CERTIFY in RiderCertificatinActivity, certification not started
            rider.put("ri_status", "1");
            rider.put("ri_start_stop_time", "");
            rider.put("ri_end_stop_time", "");
            rider.put("ri_stop_content", "");
            Store.riders.put(id, rider);
        }
        rider.put("ri_secret", secret());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rider", rider);
        return info;
    }

    /**
     * Refuses with 签名错误 a rider's signed request (ri_id of a rider, and sign) whose sign is not the one
     * RiderSignUtil.makeSignString makes: the other parameters (service and timestamp among them) as
     * key and value in key order, then the rider's ri_secret, MD5 in upper-case hex.
     */
    static void checkRiderSign(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = Store.riders.get(p.get("ri_id"));
        if (rider == null || p.get("sign") == null) {
            return;
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(p).entrySet()) {
            if (!param.getKey().equals("sign")) {
                signed.append(param.getKey()).append(param.getValue());
            }
        }
        signed.append(rider.get("ri_secret"));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            if (!String.format("%032X", new BigInteger(1, digest)).equals(p.get("sign"))) {
                throw new Backend.Refusal("签名错误");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first record whose field equals value, or null. */
    static Map<String, Object> find(Map<String, Map<String, Object>> records, String field, String value) {
        for (Map<String, Object> record : records.values()) {
            if (value != null && value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    private static String secret() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }
}
