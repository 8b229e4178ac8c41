// Stand-in for the app's backend: the rider's certification (NoSign.Upload, Rider.SubmitInfo,
// Rider.Verify, Rider.VerifyRefuse, Rider.Study, Rider.FinishStudy, Rider.Test, Rider.FinishTest)
// and tool certification (Rider.GetSystemTool, Rider.GetToolMessage, Rider.SubmitTool).
// The rider record's ri_status moves with the steps, with the numbers of RiderCertificatinActivity:
// 1 start -> SubmitInfo -> 3 under review -> review() by a person: 4 passed, or 11 refused (with
// reasons) -> Study -> 5 studying -> FinishStudy -> 6 study done -> Test -> 7 testing -> FinishTest
// marked from the answers sent: passed -> 8 normal, failed -> stays 7. Status 2 is not used here:
// the data is taken under review as soon as it comes.
// Fields written on the rider record: ri_name, c_id, identity_code, identity_first_pic,
// identity_end_pic, hold_identity_pic, health_front_pic, ri_verify_time, refuse_verify_content,
// refuse_verify_time (epoch seconds); st_id, run_card, drive_card of the tool sent.
// Study and test material, the tools and the notices come from data_rider_cert.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CertificationServices {
    private static final String DATA = "data_rider_cert.json";

    static void register() {
        Backend.on("NoSign.Upload", p -> Collections.singletonMap("token", uploadToken()));
        Backend.on("Rider.SubmitInfo", CertificationServices::submitInfo);
        Backend.on("Rider.Verify", CertificationServices::verify);
        Backend.on("Rider.VerifyRefuse", CertificationServices::verifyRefuse);
        Backend.on("Rider.Study", CertificationServices::study);
        Backend.on("Rider.FinishStudy", CertificationServices::finishStudy);
        Backend.on("Rider.Test", CertificationServices::test);
        Backend.on("Rider.FinishTest", CertificationServices::finishTest);
        Backend.on("Rider.GetSystemTool", p -> Collections.singletonMap("tool", data().get("tools")));
        Backend.on("Rider.GetToolMessage", p -> {
            SharedServices.rider(p);
            return Collections.singletonMap("message", data().get("tool_message").getAsString());
        });
        Backend.on("Rider.SubmitTool", CertificationServices::submitTool);
    }

    /**
     * The review a person makes at the backend (called by tests and tries, not by the app): passes
     * the data of a rider under review (status 4), or refuses it with the reasons (status 11).
     */
    public static void review(String riderId, boolean pass, String reasons) {
        synchronized (Store.class) {
            Map<String, Object> rider = Store.riders.get(riderId);
            if (rider == null || !"3".equals(rider.get("ri_status"))) {
                throw new IllegalStateException("rider " + riderId + " is not under review");
            }
            if (pass) {
                rider.put("ri_status", "4");
            } else {
                rider.put("ri_status", "11");
                rider.put("refuse_verify_content", reasons);
                rider.put("refuse_verify_time", now());
            }
        }
    }

    /** A token the Qiniu SDK parses: access key, sign, URL-safe Base64 of the put policy. */
    private static String uploadToken() {
        String policy = "{\"scope\":\"bolt-rider\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "bolt:" + Store.newId() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** RiderSubmitResultInfo: the personal data and photo addresses of a rider at the start; rider 1. */
    private static Object submitInfo(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (!"1".equals(rider.get("ri_status")) && !"2".equals(rider.get("ri_status"))) {
            throw new Backend.Refusal("资料已提交，请勿重复提交");
        }
        for (String field : new String[]{"name", "phone", "identity_code", "c_id"}) {
            if (isEmpty(p.get(field))) {
                throw new Backend.Refusal("请填写完整的资料");
            }
        }
        for (String field : new String[]{"identity_first_pic", "identity_end_pic", "hold_identity_pic"}) {
            if (isEmpty(p.get(field))) {
                throw new Backend.Refusal("身份证正反面照片和手持身份证照片是必须上传的");
            }
        }
        rider.put("ri_name", p.get("name"));
        rider.put("c_id", p.get("c_id"));
        for (String field : new String[]{"identity_code", "identity_first_pic", "identity_end_pic", "hold_identity_pic",
                "health_front_pic"}) {
            rider.put(field, p.getOrDefault(field, ""));
        }
        rider.put("ri_verify_time", now());
        rider.put("ri_status", "3");
        return Collections.singletonMap("rider", 1);
    }

    /** RiderCertificationProgressBean: when the data was sent, and the review notice. */
    private static Object verify(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (isEmpty(rider.get("ri_verify_time"))) {
            throw new Backend.Refusal("尚未提交资料");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rider", Collections.singletonMap("ri_verify_time", rider.get("ri_verify_time")));
        info.put("verify", Collections.singletonMap("sc_content", data().get("verify_content").getAsString()));
        return info;
    }

    /** RefuseCertificationRusultInfo: the reasons and the time of the refusal. */
    private static Object verifyRefuse(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (!"11".equals(rider.get("ri_status"))) {
            throw new Backend.Refusal("资料未被拒绝");
        }
        Map<String, Object> refusal = new LinkedHashMap<>();
        refusal.put("refuse_verify_content", rider.get("refuse_verify_content"));
        refusal.put("refuse_verify_time", rider.get("refuse_verify_time"));
        return Collections.singletonMap("rider", refusal);
    }

    /** RiderStudyBean: the material; a rider whose data passed starts studying (4 -> 5). */
    private static Object study(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        int status = status(rider);
        if (status < 4 || status == 11) {
            throw new Backend.Refusal("请先通过资料审核");
        }
        if (status == 4) {
            rider.put("ri_status", "5");
        }
        return Collections.singletonMap("study", data().get("study"));
    }

    /** RiderFinishStudyResultInfo: study done (4 or 5 -> 6); study 1. */
    private static Object finishStudy(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        int status = status(rider);
        if (status < 4 || status == 11) {
            throw new Backend.Refusal("请先通过资料审核");
        }
        if (status < 6) {
            rider.put("ri_status", "6");
        }
        return Collections.singletonMap("study", 1);
    }

    /** RiderTestBean: the questions without their answers; the rider is testing (6 -> 7). */
    private static Object test(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (status(rider) != 6 && status(rider) != 7) {
            throw new Backend.Refusal("请先完成学习");
        }
        rider.put("ri_status", "7");
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement element : questions()) {
            JsonObject question = element.getAsJsonObject();
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("id", question.get("id").getAsInt());
            shown.put("question", question.get("question").getAsString());
            shown.put("options", question.get("options"));
            questions.add(shown);
        }
        return Collections.singletonMap("test", questions);
    }

    /**
     * RiderFinishTestResultInfo: marks the answers ("id:option" joined by ","), a hundred points
     * shared by the questions; at the pass score the rider is certified (7 -> 8).
     */
    private static Object finishTest(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        if (status(rider) != 7) {
            throw new Backend.Refusal("请先开始考试");
        }
        Map<Integer, Integer> chosen = new HashMap<>();
        String answer = p.getOrDefault("answer", "");
        for (String pair : answer.isEmpty() ? new String[0] : answer.split(",")) {
            String[] parts = pair.split(":");
            chosen.put(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        }
        JsonArray questions = questions();
        int right = 0;
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            if (Integer.valueOf(question.get("answer").getAsInt()).equals(chosen.get(question.get("id").getAsInt()))) {
                right++;
            }
        }
        int score = Math.round(100f * right / questions.size());
        int passScore = data().getAsJsonObject("test").get("pass_score").getAsInt();
        if (score >= passScore) {
            rider.put("ri_status", "8");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("test", score >= passScore ? 1 : 0);
        info.put("score", score);
        info.put("pass_score", passScore);
        return info;
    }

    /** RiderSubmitToolResultInfo: the tool st_id, with the licence photos a tool needs; tool "1". */
    private static Object submitTool(Map<String, String> p) throws Backend.Refusal {
        Map<String, Object> rider = SharedServices.rider(p);
        JsonObject tool = null;
        for (JsonElement element : data().getAsJsonArray("tools")) {
            if (element.getAsJsonObject().get("st_id").getAsString().equals(p.get("st_id"))) {
                tool = element.getAsJsonObject();
            }
        }
        if (tool == null) {
            throw new Backend.Refusal("请选择配送工具");
        }
        if (tool.get("st_is_validate").getAsInt() == 2 && (isEmpty(p.get("run_card")) || isEmpty(p.get("drive_card")))) {
            throw new Backend.Refusal("请上传行驶证和驾驶证照片");
        }
        rider.put("st_id", p.get("st_id"));
        rider.put("run_card", p.getOrDefault("run_card", ""));
        rider.put("drive_card", p.getOrDefault("drive_card", ""));
        return Collections.singletonMap("tool", "1");
    }

    private static JsonObject data() {
        return Store.data(DATA).getAsJsonObject();
    }

    private static JsonArray questions() {
        return data().getAsJsonObject("test").getAsJsonArray("questions");
    }

    private static int status(Map<String, Object> rider) {
        return Integer.parseInt(String.valueOf(rider.get("ri_status")));
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
