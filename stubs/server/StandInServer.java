// Stand-in for the servers the app talks to (portal, image/cloud host, exhibition device, ad and AI hosts).
// Plain JDK: java stubs/server/StandInServer.java [mainPort [port ...]]. Listens on 127.0.0.1 only.
// Keeps what the app sends in memory (seeded from seed.json) and answers in the envelope each caller reads.
// The activation (licence) endpoints always refuse.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class StandInServer {
    static final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    static final Map<String, String> IDS = new HashMap<>();
    static final Map<String, String[]> routes = new HashMap<>();
    static final List<OutputStream> sockets = new ArrayList<>();
    static final String[] CODE = {"/clidevs", "/devlibks", "/app/", "/plate", "/advertisement", "/select-", "/list-", "/one-push", "/complete-set"};
    static Path files;
    static String seedText = "";
    static long seq = 1000;
    static Map<String, Object> portalUser;

    // "VERB path op kind shape argKeys filters sets"; VERB: G get, W any other, P post, U put, * any; '-' = none.
    static final String[] ROUTES = {
        "* /clidevs/login plogin accounts O",
        "* /clidevs/account/info account accounts O",
        "G /clidevs/case_scene/list list scenes LT - client_statu_progress",
        "G #d/info/* get scenes O case_scene_id",
        "W #d/info add scenes O - - statu=0,client_statu_progress=0,read_count=0",
        "W #d/info/* upd scenes O case_scene_id",
        "* #d/infos del scenes E",
        "W #d/info/*/suspend put suspends E case_scene_id",
        "G #d/info/*/suspend get suspends O case_scene_id",
        "* #d/info/*/read/* upd scenes E case_scene_id - read_count=0",
        "* #d/restart/* put restarts E case_scene_id",
        "G #d/demand/* get demands O case_scene_id",
        "* #d/demand/* put demands O case_scene_id",
        "G #d/wall/list list walls LT - case_scene_id",
        "P #d/wall/info/* add walls O case_scene_id",
        "* #d/wall/info/* upd walls O case_scene_wall_id",
        "* #d/wall/infos del walls E",
        "* #d/audit/area_manager/* put audits E case_scene_id - statu=1",
        "* #d/audit/done/* put audits E case_scene_id - statu=1",
        "G #d/audit/info/* get audits O case_scene_id",
        "P #d/contribute add contributes O",
        "G #d/contribute/list list contributes LT - case_scene_id",
        "G #d/contribute/last/* last contributes O case_scene_id case_scene_id",
        "* #d/contribute/statu/* review contributes E case_scene_id case_scene_id",
        "G /clidevs/cfg/auditors list auditors LT - ~content:nick_name",
        "G /clidevs/cfg/commoditys list products LT - is_need",
        "G /clidevs/cfg/wall_effects list wallEffects LT",
        "G /clidevs/cfg/wall_effect/pictures list wallEffectPictures LT - wall_effect_id",
        "G /clidevs/cfg/wall_textures list wallTextures A",
        "* /clidevs/uf/pics upload - LT",
        "* /clidevs/uf/vdos upload - LT",
        "* /clidevs/uf/des_docs upload - LT",
        "* /clidevs/ufs unlink - E",
        "* /devlibks/activation refuse - E",
        "* /devlibks/version/info ok versionReports E",
        "* /devlibks/updateapp/checking one appUpdate O",
        "* #c/sys/security/login xlogin xxUsers O",
        "* #c/sys/user/userListByCondition list xxUsers R - orgId",
        "* #c/sys/user/findServerBuyInfoByUserId/* get serverBuy O userId",
        "* #c/demoPlan/queryDemoPlan list plans R - orgId",
        "* #c/demoPlan/queryDemoPlanById/* get plans O",
        "* #c/demoPlan/addDemoPlan add plans O",
        "* #c/demoPlan/updateDemoPlan upd plans O",
        "* #c/demoPlan/deleteDemoPlan del plans E",
        "* #c/demoPlan/queryModule/* list modules A planId planId",
        "* #c/demoPlan/queryModuleById/* get modules O",
        "* #c/demoPlan/addModule add modules E",
        "* #c/demoPlan/updateModule upd modules E",
        "* #c/demoPlan/updateModules updall modules E",
        "* #c/demoPlan/deleteModule/* del modules E id",
        "* #c/demoPlanCustom/queryDemoPlanCustom/* get0 customs O planId",
        "* #c/demoPlanCustom/replaceDemoPlanCustom put customs E",
        "* #c/demoPlanCustom/queryBackgroundHouse list backgrounds A",
        "* #c/util/uploadFiles upload - A",
        "* #c/demoOrgInfo/queryTopDemoOrgInfo/* get orgIntros O orgId",
        "* #c/demoOrgHistory/queryOrgHistory/* list orgHistory A orgId orgId",
        "* #c/demoOrgInfo/queryPullDownDemoOrg/* list demoOrgs A orgId orgId",
        "* #c/demoOrgInfo/queryDemoOrgStruc/* get orgStrucs O orgId",
        "* #c/demoPersonStruc/queryDemoPersonStruc/* list personStrucs A orgId orgId",
        "* #c/demoStatistics/queryDemoStatistics list statistics A - orgId,type",
        "* #c/demoStatistics/queryTopStatistics list topStatistics A - orgId,type",
        "* #c/demoOrgHonor/queryOrgHonorType list honorTypes A - orgId",
        "* #c/demoOrgHonor/queryOrgHonor list honors R - orgId,typeIds",
        "* #c/demoOrgHonor/getOrgHonorSurvey survey honors S - orgId,typeIds",
        "* #c/demoActivityType/queryDownActivityType/* list activityTypes A orgId orgId",
        "* #c/demoActivity/queryActivity list activities R - orgId",
        "* #c/demoActivity/queryActivityById/* get activities O",
        "* #c/demoMatter/queryMatterType list matterTypes A - orgId",
        "* #c/demoMatter/queryMatter list matters R - orgId,typeIds,~title",
        "* #c/demoMatter/queryMatterById/* get matters O",
        "* #c/demoMatterTask/queryMatterTask list matterTasks R - orgId,matterId",
        "* #c/demoPhotoAlbum/queryDemoPhotoAlbum list albums R - orgId",
        "* #c/demoPhotoAlbum/queryDemoPhoto list photos R - albumId",
        "* #c/demoPhotoAlbum/countDefaultPhotoNum/* quota photos O orgId",
        "* #c/demoPhotoAlbum/addDemoPhotoFromIpad photos photos E",
        "* #c/demoPhotoAlbum/pdfToImg pdf albums O",
        "* #c/demoPhotoAlbum/updateDemoPhotoAlbum upd albums E",
        "* #c/demoOper oper displays E",
        "* #w/findCalendarPlan list remindDates A - year,month,userId:userIds",
        "* #w/addPlan addWork workPlans E",
        "* #w/updatePlan upd workPlans E",
        "* #w/findPlanDetailById/* get workPlans O",
        "* #w/findWorkPlanListByCondition list workPlans R - year,companyOrgId,completeFlag,~keyword:title,userId",
        "* #w/findWorkMonthInfoByPlanId/* list workMonths A workPlanId workPlanId",
        "* #w/deletePlanByIds del workPlans E",
        "* #w/findRemindInfoList list remindDates R - workTypeId,year,userId:userIds,~keyword:title",
        "* #w/updateRemindDateRecordStr upd remindDates E",
        "* #w/findWorkMonthDateDetails/* get remindDates O workMonthDateId",
        "* #w/updateRemindDateInfo upd remindDates E - - remindFlag=1",
        "* #w/registerPerformance upd workMonths E workMonthId - completeFlag=1",
        "* #w/findMonthCompleteInfo/* get workMonths O",
        "* #w/findTodayRemindInfo/* today remindDates O userId userId:userIds",
        "* #m/commodity/findAllPlateVO list plates A",
        "* #m/commodity/findCommodityVOByPlate/* list commodities A plateId plateId",
        "* #m/commodity/findRedMallCommodityVOById/* get commodities O",
        "* #m/ship/address/findAllShipAddressVOByUserId/* list addresses A userId userId",
        "* #m/ship/address/addShipAddress add addresses E",
        "* #m/ship/address/updateShipAddress upd addresses E",
        "* #m/ship/address/delete del addresses E",
        "* #m/shop/trolley/findCommodityVOByUserId/* list cart A userId userId",
        "* #m/shop/trolley/addShopTrolley cartAdd cart E",
        "* #m/shop/trolley/delete del cart E",
        "* #m/shop/trolley/updateCommodityNum cartNum cart E shopTrolleyId",
        "* #m/invoice/findAllInvoiceByUserId/* list invoices A userId userId",
        "* #m/invoice/addInvoice add invoices E",
        "* #m/invoice/updateInvoice upd invoices E",
        "* #m/order/precreate order orders O",
        "* #m/order/findOrderVOsByUserId/*/* list orders A userId,orderStatus userId,orderStatus",
        "* #m/order/findRedMallOrderVOById/* get orders O",
        "* #m/order/findTrafficInfoByOrderId/* list traffic A orderId orderId",
        "* #m/order/processOrder upd orders E orderId - orderStatus=4",
        "* #m/order/cancelOrder/* upd orders E - - orderStatus=7",
        "* #m/order/refreshOrder/* get orders O",
        "* #m/order/findQrCode list qrcodes A",
        "* #m/order/sendInvoiceToEmail upd orders E orderId",
        "* #r/case/findListByCondition list cases R - spaceId:spaceIds,industryId:industryIds",
        "* #r/case/findDetailsById/* get caseDetails O",
        "* #r/plate/findListByCondition list designPlates R",
        "* #r/industry/findIndustryVOSByPlateId/* list industries A plateId plateId",
        "* #r/space/findListByCondition list spaces R",
        "* #r/function/findFunctionByIndustryIds list functions A - industryIds:industryId",
        "* #r/tagType/findTypeAndIncludeTagInfo list tagTypes A",
        "* #r/picture/findListByCondition list pictures R - industryId,functionId:functionIdsStr",
        "* #r/picture/downWaterImgById/* pic pictures O",
        "* #r/wall/saveOneWallForApp save designWalls $id wallId",
        "* #r/wall/saveSpaceWallForApp save designWalls $id wallId",
        "* #r/wall/findWallRecordList list designWalls R - userNo",
        "* #r/wall/findWallDetailsByWallId/* get designWalls O",
        "* #c/partyBuild/paintScreenTag/paintScreenTagListByCondition list screenTags R - useType",
        "* #c/partyBuild/aiBackgroundMaterial/aiBackgroundMaterialListByCondition list aiMaterials R - useTypeNo,screenStyleNo,tagId",
        "* #c/partyBuild/anaInfo/findAllAnaInfo list anaInfo A",
        "* #c/partyBuild/meetingMaterialContent/findMeetingContentListByCondition list meetingContents R",
        "* /haixing/salesFileManager/findAllNodeInfo list salesFileNodes A",
        "* /haixing/salesFileManager/findListByCondition list salesFiles R - pId",
        "* /routePlate/findListByCondition list routePlates R - type,~keyword:plateName",
        "* /startHeartRoute/findListByConditionForApp list heartRoutes R - isHot,plateId:plateIds",
        "* /app/status one devInfo O",
        "* /personInfo/addPersonInfo add partyMembers E",
        "* /massesInfo/addMassesInfo add masses E",
        "* /massesInfo/updateMassesInfo upd masses E",
        "* /massesInfo/queryMassesInfoList list masses R - ~name",
        "* /massesInfo/deleteMassesInfo del masses E",
        "* /visitedLog/addVisitLog add visitors E",
        "* /sys/org/findUniqueOrgDJJ one orgInfo O",
        "* /select-now-sys-system-algebraic one algebraic O",
        "* /list-group list devGroups A",
        "* /list-sys-device-group list devGroups A",
        "* /list-switch-topic list switches A - groupId",
        "* /list-complete-set-switch list switches A - openStatus,deviceGroupId",
        "* /one-push-switch-topic upd switches E - - openStatus=1",
        "* /complete-set-switch/* upd switches E - - openStatus=1",
        "* /plate list choiceness B - productCode",
        "* /advertisement/* get ads O",
        "* /party_mchs/photo echo - E",
        "* /intel/u2net u2net - E",
    };

    public static void main(String[] a) throws Exception {
        List<Integer> ports = new ArrayList<>();
        for (String s : a) ports.add(Integer.parseInt(s));
        if (ports.isEmpty()) ports.addAll(List.of(8081, 10125, 8889, 8093, 8087, 8189, 8080, 8700, 11108, 9878));
        Path seed = Paths.get(System.getProperty("seed", "stubs/server/seed.json"));
        seedText = Files.readString(seed);
        Map<String, Object> s = (Map<String, Object>) new Json(seedText).value();
        ((Map<String, Object>) s.remove("_ids")).forEach((k, v) -> IDS.put(k, (String) v));
        s.forEach((k, v) -> db.put(k, new ArrayList<>((List<Map<String, Object>>) v)));
        files = Files.createTempDirectory("standin-files");
        for (String r : ROUTES) {
            String[] t = (r.replace("#d/", "/clidevs/case_scene/").replace("#c/", "/consumer/").replace("#w/", "/consumer/workPlan/")
                .replace("#m/", "/consumer/red/mall/").replace("#r/", "/consumer/resource/") + " - - - -").split(" ");
            routes.put(t[0] + " " + t[1], Arrays.copyOfRange(t, 2, 8));
        }
        HttpServer inner = null;
        for (int i = 0; i < ports.size(); i++) {
            try {
                HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", i == 0 ? 0 : ports.get(i)), 50);
                h.createContext("/", StandInServer::handle);
                h.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
                h.start();
                if (i == 0) inner = h;
            } catch (IOException e) {
                System.err.println("port " + ports.get(i) + ": " + e.getMessage());
            }
        }
        int innerPort = inner.getAddress().getPort();
        ServerSocket front = new ServerSocket(ports.get(0), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("stand-in server on 127.0.0.1 ports " + ports + " (websocket on " + ports.get(0) + "), files in " + files);
        while (true) {
            Socket c = front.accept();
            new Thread(() -> front(c, innerPort)).start();
        }
    }

    // Main port: a websocket upgrade is answered here; anything else is piped to the HTTP server.
    static void front(Socket c, int innerPort) {
        try (c) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, n = 0;
            while (n < 4 && (b = in.read()) >= 0) {
                head.write(b);
                n = (b == '\r' || b == '\n') ? n + 1 : 0;
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            // Only a header line reading "upgrade: websocket" is looked for; the Connection header
            // and Sec-WebSocket-Version: 13 that RFC 6455 also requires of an opening handshake
            // are not checked.
            if (h.toLowerCase().contains("upgrade: websocket")) {
                websocket(c, h);
                return;
            }
            try (Socket s = new Socket("127.0.0.1", innerPort)) {
                s.getOutputStream().write(head.toByteArray());
                Thread up = new Thread(() -> {
                    try {
                        in.transferTo(s.getOutputStream());
                        s.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                up.start();
                s.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    // RFC 6455: handshake, then text frames. The app's frames are RSA-encrypted and opaque here: the first one
    // is its register request, the later ones ask for the case-scene counts. Scene changes are pushed to all.
    static void websocket(Socket c, String head) throws IOException {
        String key = "";
        for (String l : head.split("\r\n")) if (l.toLowerCase().startsWith("sec-websocket-key:")) key = l.substring(18).trim();
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        OutputStream out = c.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
            + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        DataInputStream in = new DataInputStream(c.getInputStream());
        int frames = 0;
        synchronized (sockets) { sockets.add(out); }
        try {
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long len = b1 & 127;
                if (len == 126) len = in.readUnsignedShort(); else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], data = new byte[(int) len];
                // RFC 6455 has a server fail the connection when a client frame comes unmasked;
                // here an unmasked frame is accepted and its payload read as is.
                if ((b1 & 128) != 0) in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
                // The RSV bits and unknown opcodes are not checked here, whereas RFC 6455 fails
                // the connection when a reserved bit is set without an extension or an undefined
                // opcode arrives.
                int op = b0 & 15;
                if (op == 8) { frame(out, 0x88, data); break; }
                if (op == 9) frame(out, 0x8A, data);
                // Continuation and binary frames are skipped and the FIN bit is never read, so a
                // text message split over several frames gets one answer, after its first
                // fragment, where RFC 6455 joins the fragments into one message first.
                if (op != 1) continue;
                String reply;
                synchronized (db) {
                    reply = frames++ == 0 ? "{\"code\":0,\"uri\":\"register\",\"msg\":\"\"}" : counts("history");
                }
                frame(out, 0x81, reply.getBytes(StandardCharsets.UTF_8));
            }
        } catch (EOFException ignored) {
        } finally {
            synchronized (sockets) { sockets.remove(out); }
        }
    }

    static void frame(OutputStream out, int b0, byte[] p) throws IOException {
        synchronized (out) {
            out.write(b0);
            if (p.length < 126) out.write(p.length);
            else { out.write(126); out.write(p.length >> 8); out.write(p.length & 255); }
            out.write(p);
            out.flush();
        }
    }

    static String counts(String kind) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"0", "1", "2", "3", "4", "5"}) {
            int progress = 0, unread = 0;
            for (Map<String, Object> s : k("scenes"))
                if (str(s.get("client_statu_progress")).equals(k)) {
                    progress++;
                    if (!str(s.get("read_count")).matches("0?")) unread++;
                }
            d.put(k, map("client_progress_count", progress, "client_read_count", unread));
        }
        return Json.write(map("code", 0, "uri", kind + "/case_scene/statu/count", "data", d));
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), verb = x.getRequestMethod();
            Map<String, Object> p = new LinkedHashMap<>();
            List<Map<String, Object>> up = new ArrayList<>();
            form(x.getRequestURI().getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, up);
            else if (type.contains("urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
            else if (new String(body, StandardCharsets.UTF_8).trim().matches("(?s)[\\[{].*")) {
                Object j = new Json(new String(body, StandardCharsets.UTF_8)).value();
                if (j instanceof Map) p.putAll((Map<String, Object>) j); else p.put("_array", j);
            }
            List<Object> args = new ArrayList<>();
            StringBuilder norm = new StringBuilder();
            for (String seg : path.split("/")) {
                if (seg.isEmpty()) continue;
                boolean num = seg.matches("-?\\d+");
                if (num) args.add(Long.valueOf(seg));
                norm.append('/').append(num ? "*" : seg);
            }
            String[] r = null;
            String n = norm.toString(), v = verb.equals("GET") ? "G" : "W", exact = verb.equals("POST") ? "P" : verb.equals("PUT") ? "U" : v;
            while (r == null && !n.isEmpty()) {
                r = routes.getOrDefault(exact + " " + n, routes.getOrDefault(v + " " + n, routes.get("* " + n)));
                if (r == null) n = n.substring(0, n.lastIndexOf('/'));
            }
            if (r == null) { file(x, path); return; }
            boolean code = false;
            for (String c : CODE) code |= path.startsWith(c);
            Object out;
            synchronized (db) {
                out = op(x, r, p, args, up);
            }
            if (out == RAW) return;
            Map<String, Object> env = new LinkedHashMap<>();
            if (out instanceof Fail) {
                if (!code) env.put("success", false);
                env.put("code", code ? "1" : "400");
                env.put("msg", ((Fail) out).msg);
                env.put("data", null);
            } else {
                if (!code) env.put("success", true);
                env.put("code", code ? "0" : "");
                env.put("msg", "");
                env.put("data", out);
            }
            send(x, 200, "application/json; charset=utf-8", Json.write(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    static final Object RAW = new Object();
    static final Set<String> PORTAL = Set.of("scenes", "walls", "suspends", "demands", "audits", "restarts", "contributes");

    static class Fail {
        final String msg;
        Fail(String m) { msg = m; }
    }

    static Object op(HttpExchange x, String[] r, Map<String, Object> p, List<Object> args, List<Map<String, Object>> up) throws IOException {
        String op = r[0], kind = r[1], shape = r[2];
        String[] keys = r[3].equals("-") ? new String[0] : r[3].split(","), sets = r[5].equals("-") ? new String[0] : r[5].split(",");
        for (int i = 0; i < args.size() && i < keys.length; i++) p.put(keys[i], args.get(i));
        if (!args.isEmpty() && keys.length == 0) p.putIfAbsent(id(kind), args.get(0));
        String idf = id(kind), key = keys.length > 0 ? keys[0] : idf;
        List<Map<String, Object>> all = k(kind);
        Map<String, Object> u = portalUser;
        switch (op) {
            case "refuse":
                return new Fail("This device cannot be activated here: activation is refused.");
            case "plogin":
            case "xlogin": {
                boolean portal = op.equals("plogin");
                String name = str(p.get(portal ? "user_name" : "userNo")), pwd = str(p.get(portal ? "pwd" : "password"));
                for (Map<String, Object> m : all)
                    if (name.equals(str(m.get(portal ? "account" : "userNo"))) && pwd.equals(str(m.get(portal ? "pwd" : "password")))) {
                        String token = UUID.randomUUID().toString().replace("-", "");
                        m.put("token", token);
                        if (portal) portalUser = m; else m.put("JSESSIONID", token);
                        return m;
                    }
                return new Fail("Wrong account or password");
            }
            case "account":
                return u == null ? new Fail("Not logged in") : u;
            case "one":
                return all.isEmpty() ? new LinkedHashMap<>() : all.get(0);
            case "list":
            case "survey":
            case "last":
            case "today": {
                List<Map<String, Object>> l = filter(all, p, r[4]);
                if (op.equals("today")) {
                    LocalDate d = LocalDate.now();
                    l.removeIf(m -> !(str(m.get("year")) + "-" + str(m.get("month")) + "-" + str(m.get("date"))).equals(d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth()));
                    return l.size();
                }
                if (op.equals("survey")) return "Honours on record: " + l.size();
                if (op.equals("last")) return l.isEmpty() ? new Fail("No design yet") : l.get(l.size() - 1);
                if ("desc".equals(p.get("sortString")) || "1".equals(str(p.get("order_id")))) Collections.reverse(l);
                int total = l.size();
                Object size = first(p, "size", "pageSize", "rows"), page = first(p, "page", "pageNum", "pageNo", "pageIndex");
                if (size != null) {
                    int sz = Math.max(1, (int) num(size)), from = Math.min(total, (Math.max(1, (int) num(page == null ? 1 : page)) - 1) * sz);
                    l = l.subList(from, Math.min(total, from + sz));
                }
                return shape.equals("A") ? l : shape.equals("LT") ? map("list", l, "total", total)
                    : map(shape.equals("B") ? "bodyList" : "rows", l, "total", total);
            }
            case "review": { // the customer's answer to the survey's latest design
                List<Map<String, Object>> l = filter(all, p, r[4]);
                if (l.isEmpty()) return new Fail("No design yet");
                Map<String, Object> m = l.get(l.size() - 1);
                p.forEach((f, val) -> { if (!f.equals(key)) m.put(f, val); });
                m.put("updated_time", now());
                return null;
            }
            case "get":
            case "get0": {
                Map<String, Object> m = find(all, idf, p.get(key));
                if (m == null && op.equals("get0")) return map(idf, p.get(key));
                if (m != null && kind.equals("workPlans")) m.put("monthVOList", filter(k("workMonths"), map("workPlanId", m.get("id")), "workPlanId"));
                return m == null ? new Fail("Not found") : m;
            }
            case "add":
            case "save":
            case "put":
            case "upd":
            case "updall":
            case "cartNum": {
                List<Object> rows = p.get("_array") instanceof List ? (List<Object>) p.get("_array") : List.of(p);
                Map<String, Object> m = null;
                for (Object o : rows) {
                    Map<String, Object> q = (Map<String, Object>) o;
                    m = op.equals("add") ? null : find(all, idf, q.get(op.equals("updall") ? idf : key));
                    if (m == null && (op.equals("upd") || op.equals("updall") || op.equals("cartNum"))) return new Fail("Not found");
                    if (m == null) {
                        m = new LinkedHashMap<>();
                        m.put(idf, op.equals("put") ? q.get(key) : (Object) (++seq));
                        m.put(PORTAL.contains(kind) ? "created_time" : "createTime", now());
                        all.add(m);
                    }
                    if (op.equals("cartNum")) m.put("commodityNum", (long) num(m.get("commodityNum")) + (long) num(q.get("commodityNum")));
                    else for (Map.Entry<String, Object> e : q.entrySet())
                        if (!e.getKey().equals(idf) && !e.getKey().startsWith("_")) m.put(e.getKey(), e.getValue());
                    for (Map<String, Object> f : up) m.put(kind.equals("visitors") ? "imgPath" : "faceImgPath", f.get("uri"));
                    for (String s : sets) m.put(s.split("=")[0], Long.parseLong(s.split("=")[1]));
                    m.put(PORTAL.contains(kind) ? "updated_time" : "updateTime", now());
                    if (kind.equals("workPlans")) m.put("workTypeNm", str(Objects.requireNonNullElse(find(k("activityTypes"), "id", m.get("workTypeId")), Map.of()).get("name")));
                    if (kind.equals("workPlans") && q.get("months") instanceof List) { // an edited plan keeps the months it was sent
                        Object pid = m.get("id"), year = m.get("year");
                        List<String> mos = new ArrayList<>();
                        for (Object mo : (List<Object>) q.get("months")) mos.add(str(mo));
                        k("workMonths").removeIf(wm -> str(wm.get("workPlanId")).equals(str(pid)) && !mos.contains(str(wm.get("month"))));
                        for (String mo : mos) if (filter(k("workMonths"), map("workPlanId", pid, "month", mo), "workPlanId,month").isEmpty())
                            k("workMonths").add(map("id", ++seq, "workPlanId", pid, "month", Long.valueOf(mo), "year", year, "completeFlag", 0, "dateStr", ""));
                    }
                    if (kind.equals("walls")) for (String f : new String[]{"wall_effect_picture_ids", "wall_uri_objs", "video_uri_objs", "size_uri_objs"}) m.putIfAbsent(f, new ArrayList<>());
                    if (kind.equals("walls")) m.putIfAbsent("size_content", "");
                    if (kind.equals("designWalls")) design(m);
                    if (kind.equals("addresses") && num(m.get("defaultStatus")) == 1)
                        for (Map<String, Object> a : all) if (a != m && str(a.get("userId")).equals(str(m.get("userId")))) a.put("defaultStatus", 0);
                }
                if (kind.equals("scenes")) push();
                return shape.equals("E") ? null : shape.startsWith("$") ? str(m.get(shape.substring(1))) : m;
            }
            case "del": {
                List<Object> ids = new ArrayList<>();
                if (p.get(key) != null && keys.length > 0) ids.add(p.get(key));
                for (Object o : p.values()) if (o instanceof List) ids.addAll((List<Object>) o);
                Set<String> s = new HashSet<>();
                for (Object o : ids) s.add(str(o));
                all.removeIf(m -> s.contains(str(m.get(idf))));
                if (kind.equals("scenes")) push();
                return null;
            }
            case "ok":
                all.add(p);
                return null;
            case "upload": {
                if (up.isEmpty()) return new Fail("No file");
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> f : up)
                    if (shape.equals("A")) l.add(f.get("uri"));
                    else if (f.get("field").equals("list_pic") && !l.isEmpty()) ((Map<String, Object>) l.get(l.size() - 1)).put("uri_thumbnail", f.get("uri"));
                    else l.add(map("file_name", f.get("file_name"), "uri", f.get("uri"), "uri_thumbnail", f.get("uri")));
                return shape.equals("A") ? l : map("list", l, "total", l.size());
            }
            case "unlink":
                for (Object o : (List<Object>) p.getOrDefault("uris", List.of())) {
                    String name = Paths.get(str(o)).getFileName().toString();
                    Files.deleteIfExists(files.resolve(name));
                }
                return null;
            case "quota": {
                Map<String, Object> def = defaultAlbum(p.get("orgId"));
                return 100 - filter(all, map("albumId", def.get("id")), "albumId").size();
            }
            case "photos":
            case "pdf": {
                if (up.isEmpty()) return new Fail("No file");
                Map<String, Object> album = op.equals("pdf") ? new LinkedHashMap<>() : defaultAlbum(p.get("orgId"));
                if (op.equals("pdf")) {
                    album.put("id", ++seq);
                    album.put("name", str(up.get(0).get("file_name")).replaceAll("\\.pdf$", ""));
                    album.put("orgId", p.get("orgId"));
                    album.put("deleteFlag", 0);
                    k("albums").add(album);
                }
                if (op.equals("photos") && 100 - filter(k("photos"), map("albumId", album.get("id")), "albumId").size() < up.size())
                    return new Fail("The default album is full");
                for (Map<String, Object> f : up)
                    k("photos").add(map("id", ++seq, "albumId", album.get("id"), "orgId", p.get("orgId"), "imgPath", f.get("uri"), "takeTime", now(), "remarks", f.get("file_name")));
                return op.equals("pdf") ? album : null;
            }
            case "oper": {
                String token = str(p.get("token")), which = x.getRequestURI().getPath().replaceAll(".*/", "");
                Map<String, Object> d = find(all, "token", token);
                if (token.isEmpty()) return new Fail("No display token");
                if (which.equals("operStart")) {
                    if (d == null) all.add(d = new LinkedHashMap<>());
                    d.putAll(p);
                    return null;
                }
                if (d == null) return new Fail("The display is not connected");
                if (which.equals("operNext") || which.equals("brokenLink")) all.remove(d);
                else d.putAll(p);
                d.put("last", which);
                return null;
            }
            case "addWork": {
                Map<String, Object> w = new LinkedHashMap<>(p);
                w.put("id", ++seq);
                w.put("completeFlag", 1); // the app's status filter: 1 not done, 2 done
                w.put("isSelf", 1); // the plan list answers only the asking user's plans (userId filter)
                w.put("createTime", now());
                w.put("workTypeNm", str(Objects.requireNonNullElse(find(k("activityTypes"), "id", p.get("workTypeId")), Map.of()).get("name")));
                w.put("userNm", str(Objects.requireNonNullElse(find(k("xxUsers"), "userId", p.get("userId")), Map.of()).get("userNm")));
                all.add(w);
                List<Object> dates = (List<Object>) p.getOrDefault("dates", List.of(1));
                for (Object mo : (List<Object>) p.getOrDefault("months", List.of())) {
                    long monthId = ++seq;
                    k("workMonths").add(map("id", monthId, "workPlanId", w.get("id"), "month", mo, "year", p.get("year"), "completeFlag", 0, "dateStr", ""));
                    for (Object d : dates) {
                        Map<String, Object> rd = new LinkedHashMap<>(w);
                        rd.putAll(map("id", ++seq, "workMonthDateId", seq, "workMonthId", monthId, "workPlanId", w.get("id"), "month", mo, "date", d, "recordStr", "0", "userIds", p.getOrDefault("userIds", List.of(p.get("userId")))));
                        k("remindDates").add(rd);
                    }
                }
                return null;
            }
            case "cartAdd": {
                Map<String, Object> c = find(k("commodities"), "id", p.get("commodityId"));
                if (c == null) return new Fail("No such product");
                for (Map<String, Object> m : all)
                    if (str(m.get("userId")).equals(str(p.get("userId"))) && str(m.get("commodityId")).equals(str(p.get("commodityId")))) {
                        m.put("commodityNum", (long) num(m.get("commodityNum")) + (long) num(p.get("commodityNum")));
                        return null;
                    }
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.putAll(p);
                m.put("id", ++seq);
                m.put("status", 1);
                m.put("createTime", now());
                all.add(m);
                return null;
            }
            case "order": {
                List<Map<String, Object>> lines = new ArrayList<>();
                double total = 0;
                for (Object o : (List<Object>) p.getOrDefault("shopTrolleyIds", List.of())) {
                    Map<String, Object> c = find(k("cart"), "id", o);
                    if (c == null) return new Fail("Cart item " + o + " not found");
                    k("cart").remove(c);
                    Map<String, Object> l = new LinkedHashMap<>(c);
                    l.put("id", ++seq);
                    lines.add(l);
                    total += num(c.get("commodityPrice")) * num(c.get("commodityNum"));
                }
                if (lines.isEmpty()) return new Fail("No items");
                Map<String, Object> a = find(k("addresses"), "id", p.get("shipAddressId"));
                Map<String, Object> o = new LinkedHashMap<>(p);
                o.put("id", ++seq);
                for (Map<String, Object> l : lines) l.put("orderId", seq);
                o.putAll(map("orderNum", "SO" + seq, "outTradeNo", "T" + seq, "totalAmount", Math.round(total * 100) / 100.0,
                    "qrCode", "pay:" + seq, "timeoutExpress", p.getOrDefault("timeoutExpress", 30L), "orderStatus", 0, "tradeStatus", 1, "shopListVOs", lines, "createTime", now(), "subject", lines.get(0).get("commodityName")));
                if (a != null) o.putAll(map("consignee", a.get("consignee"), "consigneePhone", a.get("consigneePhone"), "consigneeAddress", str(a.get("inventorCity")) + " " + str(a.get("detailedAddress"))));
                o.put("invoiceConfigVO", find(k("invoices"), "id", p.get("invoiceId")));
                all.add(o);
                return o;
            }
            case "pic": {
                Map<String, Object> m = find(all, "id", p.get("id"));
                if (m == null) return new Fail("Not found");
                byte[] b = stored(str(m.get("imgUri")));
                if (b == null) return new Fail("Image file missing");
                x.getResponseHeaders().add("Content-Disposition", "attachment; filename=" + URLEncoder.encode(Paths.get(str(m.get("imgUri"))).getFileName().toString(), StandardCharsets.UTF_8));
                send(x, 200, "image/png", b);
                return RAW;
            }
            case "echo":
                if (up.isEmpty()) return new Fail("No file");
                send(x, 200, "image/jpeg", Files.readAllBytes(files.resolve(str(up.get(0).get("uri")).substring(6))));
                return RAW;
            case "u2net":
                send(x, 200, "application/json", Json.write(map("result", p.get("image2"))).getBytes(StandardCharsets.UTF_8));
                return RAW;
        }
        return new Fail("Unknown operation");
    }

    // A saved design as the cloud gives it back: type 1 (one wall, its pictures) or 2 (areas with their pictures).
    static void design(Map<String, Object> m) {
        boolean one = m.get("wallAreaVOS") == null;
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Object o : one ? List.of() : (List<Object>) m.get("wallAreaVOS")) {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
            a.putAll(map("id", ++seq, "wallId", m.get("id"), "pictureVOS", pictures(a.get("pictureIds")),
                "functionIdsStr", String.join(",", ids(a.get("functionIds"))), "pictureIdsStr", String.join(",", ids(a.get("pictureIds")))));
            areas.add(a);
        }
        m.putAll(map("type", one ? 1 : 2, "oneWallPictures", one ? pictures(m.get("pictureIds")) : List.of(), "multipleWallArea", areas,
            "industryNm", str(Objects.requireNonNullElse(find(k("industries"), "id", m.get("industryId")), Map.of()).get("industryNm"))));
    }

    static List<String> ids(Object v) {
        List<String> l = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) l.add(str(o));
        else if (v != null && !str(v).isEmpty()) l.addAll(Arrays.asList(str(v).split(",")));
        return l;
    }

    static List<Map<String, Object>> pictures(Object v) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String id : ids(v)) {
            Map<String, Object> p = find(k("pictures"), "id", id);
            if (p != null) l.add(p);
        }
        return l;
    }

    static Map<String, Object> defaultAlbum(Object orgId) {
        for (Map<String, Object> a : k("albums"))
            if (num(a.get("deleteFlag")) == 1 && str(a.get("orgId")).equals(str(orgId))) return a;
        Map<String, Object> a = map("id", ++seq, "name", "Default album", "orgId", orgId, "deleteFlag", 1);
        k("albums").add(a);
        return a;
    }

    static void push() {
        byte[] msg = counts("sync").getBytes(StandardCharsets.UTF_8);
        synchronized (sockets) {
            for (OutputStream o : sockets) try { frame(o, 0x81, msg); } catch (IOException ignored) { }
        }
    }

    // Filters "a" (param a = field a), "a:b" (param a = field b), "~a:b" (field b contains param a). A list or a
    // comma list in the param matches any of its values; an absent, empty or -1 param does not filter.
    static List<Map<String, Object>> filter(List<Map<String, Object>> all, Map<String, Object> p, String spec) {
        List<Map<String, Object>> l = new ArrayList<>(all == null ? List.of() : all);
        if (spec.equals("-")) return l;
        for (String f : spec.split(",")) {
            boolean like = f.startsWith("~");
            String[] ab = f.replace("~", "").split(":");
            String field = ab.length > 1 ? ab[1] : ab[0];
            Object v = p.get(ab[0]);
            if (v == null || str(v).isEmpty() || str(v).equals("-1")) continue;
            List<String> want = new ArrayList<>();
            if (v instanceof List) for (Object o : (List<Object>) v) want.add(str(o)); else want.addAll(Arrays.asList(str(v).split(",")));
            l.removeIf(m -> {
                Object have = m.get(field);
                if (like) return !str(have).contains(str(v));
                if (have instanceof List) { for (Object o : (List<Object>) have) if (want.contains(str(o))) return false; return true; }
                for (String s : str(have).replaceAll("[\\[\\]\" ]", "").split(",")) if (want.contains(s)) return false;
                return true;
            });
        }
        return l;
    }

    static Map<String, Object> find(List<Map<String, Object>> all, String f, Object v) {
        if (all != null && v != null) for (Map<String, Object> m : all) if (str(m.get(f)).equals(str(v))) return m;
        return null;
    }

    static List<Map<String, Object>> k(String kind) { return db.computeIfAbsent(kind, n -> new ArrayList<>()); }

    static String id(String kind) { return IDS.getOrDefault(kind, "id"); }

    static Object first(Map<String, Object> p, String... ks) {
        for (String k : ks) if (p.get(k) != null) return p.get(k);
        return null;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) return String.valueOf(((Number) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try { return Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
    }

    static void form(String q, Map<String, Object> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            // A pair with no '=' or with an empty name is dropped, whereas the URL-encoded form
            // format reads "a" as the name a with an empty value and keeps "=x" under an empty
            // name.
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // multipart/form-data: text parts go to the params, file parts are stored and listed in up.
    static void multipart(byte[] b, String boundary, Map<String, Object> p, List<Map<String, Object>> up) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(b, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(), start);
            String h = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, next - 2);
            String name = attr(h, "name"), fn = attr(h, "filename");
            if (fn == null) p.put(name, new String(data, StandardCharsets.UTF_8));
            else {
                String stored = (++seq) + "_" + fn.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(files.resolve(stored), data);
                up.add(map("field", name, "file_name", fn, "uri", "files/" + stored));
            }
            at = next;
        }
    }

    static String attr(String h, String a) {
        // Only quoted parameter values are matched, so a name or filename sent unquoted, as RFC
        // 7578 allows, reads here as absent, and an encoded filename* parameter is never read.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(h);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = from; i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void file(HttpExchange x, String path) throws IOException {
        byte[] b = path.startsWith("/files/") ? stored(path) : null;
        if (b != null) {
            String ct = URLConnection.guessContentTypeFromName(path);
            send(x, 200, ct == null ? "application/octet-stream" : ct, b);
        } else if (path.equals("/") || path.isEmpty())
            send(x, 200, "text/html; charset=utf-8", "<html><body><h3>Device web pages (stand-in)</h3></body></html>".getBytes(StandardCharsets.UTF_8));
        else send(x, 404, "text/plain", "not found".getBytes());
    }

    // A stored file; one named by the seed data and never uploaded is a plain red square if it is a picture,
    // else a line of text naming it.
    static byte[] stored(String uri) throws IOException {
        String name = Paths.get(uri).getFileName().toString();
        Path f = files.resolve(name);
        if (Files.isRegularFile(f)) return Files.readAllBytes(f);
        if (!name.matches(".*\\.(png|jpg)")) return seedText.contains("files/" + name + "\"") ? ("Stand-in file " + name + "\n").getBytes(StandardCharsets.UTF_8) : null;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, 0xC62828);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    // Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. Keys pwd and password
    // are never written out.
    static class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = (String) value();
                    ws();
                    // The character after a key is stepped over without being checked, so any
                    // single character stands where JSON requires a colon; likewise any character
                    // other than a comma ends the object, where JSON requires a closing brace.
                    i++;
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                // As with objects, whatever character follows an element ends the array unless it
                // is a comma, so JSON's closing-bracket check is not made.
                do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\') {
                        d = s.charAt(++i);
                        if (d == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; continue; }
                        // An escape JSON does not define, such as a backslash before x, is kept as
                        // the bare letter instead of being refused as JSON requires.
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d;
                    }
                    b.append(d);
                }
                i++;
                return b.toString();
            }
            int st = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(st, i);
            if (t.equals("null")) return null;
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            // Double.valueOf also takes forms JSON does not, such as NaN, Infinity or a trailing d
            // or f, so those parse here; an integer too large for a long throws
            // NumberFormatException, where JSON allows any length of digits.
            return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (e.getKey().equals("pwd") || e.getKey().equals("password")) continue;
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) { if (k > 0) b.append(','); write(((List<?>) o).get(k), b); }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray())
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 32) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                b.append('"');
            } else b.append(o instanceof Number ? str(o) : String.valueOf(o));
        }
    }
}
