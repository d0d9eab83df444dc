/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 at a
 * free port (JDK com.sun.net.httpserver). It answers main.php (api.MainApi, api.ProfileUpdateApi,
 * api.TrickReadApi: form or multipart POSTs told apart by the field "dk"), the banner path of
 * app.network.BannerApi, and the image and ringtone files that Glide and net.ellazo.RingtoneDownloader
 * fetch (files/NAME.png: a small solid PNG, files/NAME.wav: a short silent WAV). Answers use the
 * JSON keys of the app's models, computed from the request and the Store seeded from
 * stubs/server/data/console-server.json. Callers are known by the request headers the app sends
 * ("authorization" for a registered account, "tmp_c" for a temporary one); answers hand the
 * account back in the headers the app reads ("authorization" and "u_id", or "tmp_c").
 * Result codes (BaseResponse "dres"): 12 done, 11 wrong credential or unknown id, 3 not enough
 * diamonds, 4 not paid or locked, 14 already taken, 31 nothing to judge, 49/50 a code sent by
 * e-mail/to the phone, 52 a question to confirm, 100 unknown request.
 * Start: ConsoleServer.start() sets the system property console.baseUrl, which the native
 * stand-in hands to SecNat.getBaseUrl().
 */
package consoleserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static consoleserver.Store.holds;
import static consoleserver.Store.list;
import static consoleserver.Store.num;
import static consoleserver.Store.text;
import static consoleserver.Store.toggle;

public final class ConsoleServer {
    static final int OK = 12, WRONG = 11, NO_DIAMONDS = 3, NOT_PAID = 4, TAKEN = 14, NOTHING = 31, UNKNOWN = 100, CONFIRM = 52;
    static ConsoleServer running;

    public volatile Store store = new Store();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final HttpServer http;
    public final String baseUrl;
    final Random random = new Random();

    /**
     * Starts the server once per JVM and points the app at it (system property console.baseUrl).
     * Each later start begins again from the seed, so one test's posts don't reach the next.
     */
    public static synchronized ConsoleServer start() {
        if (running == null) {
            try {
                running = new ConsoleServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            running.store = new Store();
        }
        System.setProperty("console.baseUrl", running.baseUrl);
        return running;
    }

    ConsoleServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("console server at " + start().baseUrl);
        Thread.currentThread().join();
    }

    /** One request: its fields, uploaded files and the calling user. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject caller;

        Integer i(String key) {
            String v = f.get(key);
            try {
                return v == null || v.isEmpty() ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int i(String key, int fallback) {
            Integer v = i(key);
            return v == null ? fallback : v;
        }

        String s(String key) {
            return f.get(key);
        }
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                out = uploads.containsKey(name) ? uploads.get(name) : name.endsWith(".wav") ? silentWav() : png(name);
                type = name.endsWith(".wav") ? "audio/wav" : "image/png";
            } else if (path.endsWith("bannerReceive.php")) {
                out = json(banner(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
            } else if (path.endsWith("main.php")) {
                Req r = parse(ex, body);
                JsonObject answer;
                synchronized (store) {
                    answer = answer(r);
                }
                if (r.caller != null && text(r.caller, "_tkn") != null) {
                    ex.getResponseHeaders().add("authorization", text(r.caller, "_tkn"));
                    ex.getResponseHeaders().add("u_id", String.valueOf(num(r.caller, "u_id")));
                } else if (r.caller != null) {
                    ex.getResponseHeaders().add("tmp_c", text(r.caller, "_tmp"));
                }
                out = json(answer);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    Req parse(HttpExchange ex, byte[] body) {
        Req r = new Req();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (file.find()) r.files.put(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                else r.f.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        String temp = ex.getRequestHeaders().getFirst("tmp_c");
        r.caller = token != null ? store.findText("users", "_tkn", token) : store.findText("users", "_tmp", temp);
        return r;
    }

    // ---- answers by dk ----

    JsonObject answer(Req r) {
        String dk = String.valueOf(r.s("dk"));
        JsonObject me = r.caller;
        int myId = num(me, "u_id");
        switch (dk) {
            // accounts
            case "stu": return startUp(r);
            case "logu": {
                JsonObject u = byCredential(r.s("credent"));
                if (u == null || text(u, "_pd") == null || !text(u, "_pd").equals(r.s("pd"))) return code(WRONG);
                r.caller = u;
                return user(u);
            }
            case "regu": {
                String name = r.s("ue"), credential = r.s("credent");
                if (name == null || name.trim().isEmpty() || r.s("pd") == null) return code(WRONG);
                if (byCredential(name) != null || byCredential(credential) != null) return code(TAKEN);
                JsonObject u = me != null && text(me, "_tkn") == null ? me : store.add("users", "u_id", newUser());
                u.remove("_tmp");
                u.addProperty("un", name);
                if (credential != null) u.addProperty(credential.contains("@") ? "eml" : "phn_num", credential);
                u.addProperty("_pd", r.s("pd"));
                u.addProperty("_tkn", newToken());
                r.caller = u;
                return user(u);
            }
            case "goog_logu": {
                JsonObject u = store.findText("users", "eml", r.s("tkn"));
                if (u == null || text(u, "_tkn") == null) return code(WRONG);
                r.caller = u;
                return user(u);
            }
            case "req_rst_pswd": case "req_acc_verif": {
                JsonObject u = "req_acc_verif".equals(dk) && me != null ? me : byCredential(r.s("credent"));
                if (u == null) return code(WRONG);
                u.addProperty("_code", String.valueOf(10000 + random.nextInt(90000)));
                // the code goes by e-mail (49) or to the phone (50), and the app opens that form
                String to = "req_acc_verif".equals(dk) ? String.valueOf(r.s("credent")) : text(u, "eml");
                return code(to != null && to.contains("@") ? 49 : 50);
            }
            case "sbmt_acc_verif": {
                JsonObject u = me != null && text(me, "_code") != null ? me : byCredential(r.s("credent"));
                boolean right = u != null && text(u, "_code") != null && text(u, "_code").equals(r.s("tkn"));
                if (right) {
                    u.remove("_code");
                    u.addProperty(String.valueOf(r.s("credent")).contains("@") ? "eml_verif" : "phn_num_verif", 1);
                }
                JsonObject out = code(right ? OK : WRONG);
                out.addProperty("verif", right ? 1 : 0);
                return out;
            }
            case "sbmt_rst_pswd": {
                JsonObject u = byCredential(r.s("credent"));
                if (u == null || text(u, "_code") == null || !text(u, "_code").equals(r.s("tkn")) || r.s("pw") == null) return code(WRONG);
                u.remove("_code");
                u.addProperty("_pd", r.s("pw"));
                u.addProperty("_tkn", newToken());
                r.caller = u;
                return code(OK);
            }
            case "mdu": return modifyUser(r);
            case "ud": return user(store.find("users", "u_id", r.i("tdat")));
            case "chvad": return r.s("i") == null ? rewardedVideo(me) : user(store.find("users", "u_id", r.i("i")));
            case "chs_gf_av": {
                JsonObject av = store.find("avatars", "gf_av_id", r.i("gf_av_id"));
                if (av == null || me == null) return code(WRONG);
                me.addProperty("av_ul", text(av, "av_l_ul"));
                me.addProperty("av_l_ul", text(av, "av_l_ul"));
                return user(me);
            }
            case "gf_av_ls": return page(store.rows("avatars", null), r);
            case "usd": return selfData(r);
            case "sy_dt": return sync(r);
            case "snd_supp_msg": {
                if (me == null || r.s("mBd") == null) return code(WRONG);
                list(me, "_supp").add(r.s("mBd"));
                return sync(r);
            }
            case "credd": {
                JsonObject out = me != null && me.has("_bank") ? me.getAsJsonObject("_bank").deepCopy() : new JsonObject();
                out.addProperty("dres", me == null ? WRONG : OK);
                return out;
            }
            case "urq": {
                if (me == null || text(me, "_tkn") == null || r.s("cred_cart") == null) return code(WRONG);
                JsonObject bank = new JsonObject();
                for (String k : new String[]{"bank", "cred_cart", "real_nm"}) bank.addProperty(k, r.s(k));
                bank.addProperty("cred_cart_k", r.i("cred_cart_k", 0));
                me.add("_bank", bank);
                me.addProperty("_withdraw", r.s("tdatk"));
                return code(OK);
            }
            case "ban_user": case "warn_user": {
                JsonObject u = store.find("users", "u_id", r.i("u_id"));
                if (num(me, "_mod") != 1 || u == null) return code(WRONG);
                String act = dk.startsWith("ban") ? "ban" : "warn";
                JsonObject order = obj("act", act, "u_id", num(u, "u_id"), "typ", r.i("typ", 0), "dur", r.i("bn_dur", 1), "rm", r.s("to_rm_parts"));
                String question = "ban".equals(act) ? "Ban " + text(u, "un") + " for " + r.i("bn_dur", 1) + " days?" : "Warn " + text(u, "un") + "?";
                // the app asks the moderator to confirm only a question sent with code 52
                JsonObject asked = data(obj("cnt", question, "json", order.toString()));
                asked.addProperty("dres", CONFIRM);
                return asked;
            }
            case "smpl_raw_req": {
                JsonObject act = JsonParser.parseString(String.valueOf(r.s("json"))).getAsJsonObject();
                JsonObject u = store.find("users", "u_id", num(act, "u_id"));
                if (num(me, "_mod") != 1 || u == null) return code(WRONG);
                if ("ban".equals(text(act, "act"))) u.addProperty("_ban_until", now() + 86400L * num(act, "dur"));
                else if ("warn".equals(text(act, "act"))) u.addProperty("_warn", num(u, "_warn") + 1);
                else return code(WRONG);
                return code(OK);
            }
            case "usr_rprt": return report(store.find("users", "u_id", r.i("u_id")), myId);
            case "tpu": case "ls_rprt_usr": case "check_needed_warned_users": {
                String q = r.s("schkw");
                if (!"tpu".equals(dk) && num(me, "_mod") != 1) return code(WRONG);
                List<JsonObject> users = store.rows("users", u -> text(u, "_tkn") != null
                        && ("tpu".equals(dk) || num(u, dk.startsWith("ls") ? "_rprt" : "_warn") > 0)
                        && (q == null || text(u, "un").toLowerCase().contains(q.toLowerCase())));
                users.sort(Comparator.comparingInt(u -> -num(u, "sc")));
                return page(users.stream().map(this::user).collect(Collectors.toList()), r);
            }
            // games
            case "tpg": {
                Integer cat = r.i("tdat");
                List<JsonObject> games = store.rows("games", g -> cat == null || cat <= 0 || holds(g.getAsJsonArray("gnrId"), cat));
                games.sort(Comparator.comparingDouble(g -> -score(g)));
                return page(games.stream().map(this::game).collect(Collectors.toList()), r);
            }
            case "gl": {
                int console = r.i("tdat", 0), genre = r.i("gnrId", 0);
                String q = r.s("schkw");
                List<JsonObject> games = store.rows("games", g -> (console <= 0 || num(g, "con_id") == console)
                        && (genre <= 0 || holds(g.getAsJsonArray("gnrId"), genre))
                        && (q == null || text(g, "ga_n").toLowerCase().contains(q.toLowerCase())));
                games.sort(r.i("srt_typ", 0) == 101 ? Comparator.comparingDouble(g -> -score(g)) : Comparator.comparingInt(g -> -num(g, "ga_id")));
                return page(games.stream().map(this::game).collect(Collectors.toList()), r);
            }
            case "gdet": {
                JsonObject g = store.find("games", "ga_id", r.i("ga_id"));
                if (g == null) return code(WRONG);
                JsonObject out = game(g);
                List<JsonObject> comments = gameComments(c -> num(c, "ga_id") == num(g, "ga_id"), myId);
                out.add("cm_lst", array(comments.subList(0, Math.min(3, comments.size()))));
                comments.stream().filter(c -> num(c, "u_id") == myId && myId > 0).findFirst().ifPresent(c -> out.add("cm_sc", c));
                return out;
            }
            case "ga_inf_nw": {
                int title = r.i("ga_tit_id", 0);
                JsonArray consoles = new JsonArray();
                for (JsonObject g : store.rows("games", g -> num(g, "ga_tit_id") == title)) consoles.add(obj("ga_id", num(g, "ga_id"), "con_id", num(g, "con_id")));
                return consoles.size() == 0 ? code(WRONG) : data(obj("consoles", consoles));
            }
            case "ga_cm_lst": {
                int game = r.i("ga_id", 0);
                return page(gameComments(c -> num(c, "ga_id") == game, myId), r, "ga_cm_id", r.i("ga_cm_id"));
            }
            case "all_ga_cm": return num(me, "_mod") != 1 ? code(WRONG) : page(gameComments(c -> r.i("only_rprt") == null || num(c, "_rprt") > 0, myId), r);
            case "ga_sc": {
                JsonObject g = store.find("games", "ga_id", r.i("ga_id"));
                if (g == null || me == null) return code(WRONG);
                JsonObject c = store.rows("gameComments", x -> num(x, "ga_id") == num(g, "ga_id") && num(x, "u_id") == myId)
                        .stream().findFirst().orElse(null);
                if (c == null) {
                    c = store.add("gameComments", "ga_cm_id", obj("ga_id", num(g, "ga_id"), "u_id", myId));
                    me.addProperty("sc", num(me, "sc") + 5);
                }
                if (r.s("sc") != null) c.addProperty("sc", Float.parseFloat(r.s("sc")));
                if (r.s("comment") != null) c.addProperty("cm_tx", r.s("comment"));
                c.addProperty("da", now());
                JsonObject out = code(OK);
                out.addProperty("exp", num(me, "sc"));
                return out;
            }
            case "ga_cmnt_rprt": return report(store.find("gameComments", "ga_cm_id", r.i("ga_cm_id")), myId);
            case "rm_ga_cmnt": return removeComment("gameComments", store.find("gameComments", "ga_cm_id", r.i("id")), me);
            case "gafd": {
                JsonObject g = store.find("games", "ga_id", r.i("ga_id"));
                if (g == null) return code(WRONG);
                g.addProperty("_clicks", num(g, "_clicks") + 1);
                return code(OK);
            }
            case "top_games_cat": return page(store.rows("rankingCats", null), r);
            case "fvgl": {
                String q = r.s("schkw");
                List<JsonObject> titles = new ArrayList<>();
                for (JsonObject t : store.rows("titles", t -> q == null || text(t, "ga_n").toLowerCase().contains(q.toLowerCase()))) {
                    JsonObject out = t.deepCopy();
                    out.addProperty("chk", me != null && holds(list(me, "_fav"), num(t, "ga_tit_id")) ? 1 : 0);
                    titles.add(out);
                }
                return page(titles, r);
            }
            case "add_rm_fav_ga": {
                JsonObject t = store.find("titles", "ga_tit_id", r.i("ga_tit_id"));
                if (t == null || me == null) return code(WRONG);
                toggle(list(me, "_fav"), num(t, "ga_tit_id"), r.i("add", 1) == 1);
                return code(OK);
            }
            case "sav_man_fav_ga": {
                if (me == null) return code(WRONG);
                JsonArray fav = new JsonArray();
                Matcher m = Pattern.compile("\\d+").matcher(String.valueOf(r.s("ga_tit_id")));
                while (m.find()) if (store.find("titles", "ga_tit_id", Integer.valueOf(m.group())) != null) fav.add(Integer.valueOf(m.group()));
                me.add("_fav", fav);
                return code(OK);
            }
            case "wpp": {
                Integer title = r.i("ga_tit_id");
                return page(store.rows("wallpapers", w -> title == null || title <= 0 || num(w, "ga_tit_id") == title), r, "wp_id", r.i("wp_id"));
            }
            case "rt": {
                Integer title = r.i("ga_tit_id");
                return page(store.rows("ringtones", t -> title == null || title <= 0 || num(t, "ga_tit_id") == title), r, "rt_id", r.i("rt_id"));
            }
            case "hom_stu": return home(me);
            case "stkr_ls": return page(store.rows("stickers", null), r);
            // tricks
            case "tr": case "tr_ga_tit": {
                Integer of = r.i("tdat"), author = r.i("u_id");
                String q = r.s("schkw");
                List<JsonObject> found = tricks(t -> (num(t, "pu") == 1 || num(t, "u_id") == myId)
                        && (of == null || ("tr".equals(dk) ? num(t, "ga_id") : num(game(t), "ga_tit_id")) == of)
                        && (author == null || num(t, "u_id") == author)
                        && (q == null || (text(t, "tr_n") + " " + text(t, "s_tx")).toLowerCase().contains(q.toLowerCase())), me);
                JsonObject out = page(found, r);
                if ("tr".equals(dk) && r.i("nd_game", 0) == 1 && store.find("games", "ga_id", of) != null)
                    out.add("rel_date", obj("game", game(store.find("games", "ga_id", of))));
                return out;
            }
            case "all_tr": case "all_susp_tr": {
                if (num(me, "_mod") != 1) return code(WRONG);
                return page(tricks(t -> "all_tr".equals(dk) || num(t, "_rprt") > 0, me), r);
            }
            case "tdt": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                markSeen(me, r.i("not_id"));
                return trick(t, me);
            }
            case "trt": return mainContent(r);
            case "uf": return feedback(r);
            case "com": {
                int trick = r.i("trid", 0);
                return page(trickComments(c -> num(c, "_tr") == trick, myId), r, "uft_id", r.i("uft_id"));
            }
            case "all_tr_cm": return num(me, "_mod") != 1 ? code(WRONG) : page(trickComments(c -> r.i("only_rprt") == null || num(c, "_rprt") > 0, myId), r);
            case "tr_cmnt_rprt": return report(store.find("trickComments", "uft_id", r.i("uft_id")), myId);
            case "rm_tr_cmnt": return removeComment("trickComments", store.find("trickComments", "uft_id", r.i("id")), me);
            case "dnt_authr": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                JsonObject author = t == null ? null : store.find("users", "u_id", num(t, "u_id"));
                int amount = r.i("i", 0);
                if (author == null || me == null || amount <= 0 || author == me) return code(WRONG);
                if (num(me, "di") < amount) return code(NO_DIAMONDS);
                me.addProperty("di", num(me, "di") - amount);
                author.addProperty("di", num(author, "di") + amount);
                list(t, "_donations").add(obj("u_id", myId, "amnt", amount, "da", now()));
                return code(OK);
            }
            case "tr_dnt_ls": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                List<JsonObject> rows = new ArrayList<>();
                int total = 0;
                for (JsonElement e : list(t, "_donations")) {
                    JsonObject d = e.getAsJsonObject();
                    total += num(d, "amnt");
                    rows.add(obj("amnt", String.valueOf(num(d, "amnt")), "usr", user(store.find("users", "u_id", num(d, "u_id")))));
                }
                JsonObject out = page(rows, r);
                out.add("rel_date", obj("totl", String.valueOf(total)));
                return out;
            }
            case "tr_lik_ls": case "tr_vstr_ls": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                List<JsonObject> rows = new ArrayList<>();
                String key = "tr_lik_ls".equals(dk) ? "_likers" : "_visitors";
                for (JsonElement e : list(t, key)) {
                    JsonObject u = store.find("users", "u_id", e.getAsInt());
                    rows.add(obj("uft_id", rows.size() + 1, "u_id", num(u, "u_id"), "un", text(u, "un"), "av_ul", text(u, "av_ul"), "vip_plan_id", num(u, "vip_plan_id"),
                            "da", num(t.getAsJsonObject(key + "_da"), e.getAsString())));
                }
                JsonObject out = page(rows, r);
                int rest = Math.max(0, rows.size() - r.i("wmr", 0) - r.i("piece_sz", 20));
                out.add("rel_date", obj("mor_cnt", rest, "hs_mor", rest > 0));
                return out;
            }
            case "tr_bkmrk_ls": return me == null ? code(WRONG) : page(tricks(t -> holds(list(me, "_bkmrk"), num(t, "tr_id")), me), r);
            case "add_rm_tr_bkmrk": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null || me == null) return code(WRONG);
                String how = String.valueOf(r.s("tdat"));
                boolean on = "add".equals(how) || !"del".equals(how) && !holds(list(me, "_bkmrk"), num(t, "tr_id"));
                toggle(list(me, "_bkmrk"), num(t, "tr_id"), on);
                return code(OK);
            }
            case "tr_rel_ls": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                JsonObject out = page(tricks(x -> num(x, "pu") == 1 && num(x, "ga_id") == num(t, "ga_id") && x != t, me), r);
                out.add("rel_date", obj("game", game(store.find("games", "ga_id", num(t, "ga_id")))));
                return out;
            }
            case "nwtr": return newTrick(r);
            case "nw_tr_sim": {
                List<String> words = words(r.s("tr_n"));
                Integer game = r.i("ga_id");
                return page(tricks(t -> (game == null || num(t, "ga_id") == game) && num(t, "pu") == 1
                        && words(text(t, "tr_n")).stream().anyMatch(words::contains), me), r);
            }
            case "nw_tr_verif_embd_vid": {
                // a video's link ends with the video's code after /v/; a link with no code is refused
                String url = r.s("url");
                if (url != null && url.matches("https?://\\S+/v/\\w+")) return data(obj("dat", url));
                JsonObject out = code(UNKNOWN);
                out.addProperty("dcustres", "This link has no video code.");
                return out;
            }
            case "nwtrr": {
                // the trick form's games, for a new trick (no tr_id) or a stored one
                if (r.i("tr_id") != null && store.find("tricks", "tr_id", r.i("tr_id")) == null) return code(WRONG);
                JsonObject out = code(OK);
                out.add("games", array(store.rows("games", null).stream().map(this::game).collect(Collectors.toList())));
                // the form's rules and writing tips
                out.add("trick_rules", store.data.getAsJsonObject("trickForm").get("trick_rules"));
                out.add("trick_techs", store.data.getAsJsonObject("trickForm").get("trick_techs"));
                return out;
            }
            case "req_tr_unpub_moder": case "req_tr_unpub": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                boolean allowed = t != null && (dk.endsWith("moder") ? num(me, "_mod") == 1 : num(t, "u_id") == myId && myId > 0);
                if (!allowed) return code(WRONG);
                t.addProperty("pu", 0);
                if (r.s("cnt") != null) t.addProperty("_unpub_reason", r.s("cnt"));
                return code(OK);
            }
            case "tr_rprt": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                list(t, "_reports").add(obj("u_id", myId, "tjo_id", r.i("tjo_id", 0), "cnt", r.s("cnt")));
                t.addProperty("_rprt", num(t, "_rprt") + 1);
                return code(OK);
            }
            case "log_tr_deep_opn": case "log_tr_shr": case "log_tr_rdt_lik": case "log_tr_rdt_exit": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_id"));
                if (t == null) return code(WRONG);
                t.addProperty("_" + dk, num(t, "_" + dk) + 1);
                if (r.i("rd_tim") != null) t.addProperty("_read_sec", num(t, "_read_sec") + r.i("rd_tim"));
                return code(OK);
            }
            // trick judgment
            case "tr_jdg_main": {
                int right = 0, wrong = 0;
                for (JsonObject t : store.rows("tricks", t -> t.has("_votes") && t.getAsJsonObject("_votes").has(String.valueOf(myId)))) {
                    if (num(t, "pu") == 1 == "1".equals(text(t.getAsJsonObject("_votes"), String.valueOf(myId)))) right++;
                    else wrong++;
                }
                JsonObject out = obj("dres", OK, "sc", num(me, "sc"), "blu_crd", num(me, "_blu_crd"), "crct_jdg", right, "incrct_jdg", wrong);
                out.add("games", array(store.rows("titles", null)));
                out.add("tr_pub_hlp_pck", store.data.getAsJsonObject("helpPack"));
                return out;
            }
            case "tr_jdg_one": {
                // the pending tricks of the games of the chosen titles (a JSON list of title ids)
                JsonArray titles = JsonParser.parseString(String.valueOf(r.s("ga_tit_id"))).getAsJsonArray();
                JsonObject t = store.rows("tricks", x -> num(x, "pu") == 0 && num(x, "u_id") != myId
                        && holds(titles, num(store.find("games", "ga_id", num(x, "ga_id")), "ga_tit_id"))
                        && !(x.has("_votes") && x.getAsJsonObject("_votes").has(String.valueOf(myId)))).stream().findFirst().orElse(null);
                if (t == null) return code(NOTHING);
                JsonObject g = game(store.find("games", "ga_id", num(t, "ga_id")));
                JsonObject out = obj("dres", OK, "con_id", num(g, "con_id"), "cntdwn_dur", 10, "tr_jdg_dport_id", num(t, "tr_id"),
                        "tr_n", text(t, "tr_n"), "s_tx", text(t, "s_tx"), "ga_n", text(g, "ga_n"), "tmb_ul", text(g, "tmb_ul"),
                        "nfo_msg", "A judgment spends one of your " + num(me, "_blu_crd") + " blue credits.");
                out.add("options_lst", store.data.getAsJsonArray("judgeOptions"));
                out.add("m_tx", t.get("_m_tx"));
                List<JsonObject> similar = tricks(x -> num(x, "pu") == 1 && num(x, "ga_id") == num(t, "ga_id"), me);
                for (JsonObject s : similar) s.add("m_tx", store.find("tricks", "tr_id", num(s, "tr_id")).get("_m_tx"));
                out.add("similar_tricks", array(similar));
                return out;
            }
            case "snd_tr_jdg_vote": {
                JsonObject t = store.find("tricks", "tr_id", r.i("tr_jdg_dport_id"));
                if (t == null || me == null || num(t, "pu") != 0) return code(WRONG);
                if (!t.has("_votes")) t.add("_votes", new JsonObject());
                JsonObject votes = t.getAsJsonObject("_votes");
                if (votes.has(String.valueOf(myId))) return code(TAKEN);
                // a judgment spends one blue credit
                if (num(me, "_blu_crd") < 1) return code(WRONG);
                me.addProperty("_blu_crd", num(me, "_blu_crd") - 1);
                // the vote is the list of picked options ({"i": option id}); picking the first option approves
                int works = num(store.data.getAsJsonArray("judgeOptions").get(0).getAsJsonObject(), "i");
                boolean approves = false;
                for (JsonElement pick : JsonParser.parseString(String.valueOf(r.s("jdg_vote"))).getAsJsonArray()) approves |= num(pick.getAsJsonObject(), "i") == works;
                votes.addProperty(String.valueOf(myId), approves ? "1" : "0");
                long yes = votes.entrySet().stream().filter(v -> "1".equals(v.getValue().getAsString())).count();
                if (yes >= 2) t.addProperty("pu", 1);
                return code(OK);
            }
            case "tr_jdg_hlp_pck": {
                JsonObject out = store.data.getAsJsonObject("helpPack").deepCopy();
                out.addProperty("dres", OK);
                return out;
            }
            case "sn_tr_jdg_hlp_pck": {
                if (me == null) return code(WRONG);
                me.addProperty("_help_days", r.s("da"));
                return code(OK);
            }
            // FAQ
            case "faq_main": {
                List<JsonObject> questions = store.rows("faqs", null).stream().map(q -> obj("faq_id", num(q, "faq_id"), "ques", text(q, "ques"))).collect(Collectors.toList());
                return data(obj("quess", array(questions), "tags", store.data.getAsJsonArray("faqTags")));
            }
            case "filtr_faq": {
                String q = r.s("schkw");
                Integer tag = r.i("tag_id");
                List<JsonObject> questions = store.rows("faqs", x -> (tag == null || num(x, "_tag") == tag)
                        && (q == null || text(x, "ques").toLowerCase().contains(q.toLowerCase())))
                        .stream().map(x -> obj("faq_id", num(x, "faq_id"), "ques", text(x, "ques"))).collect(Collectors.toList());
                return data(array(questions));
            }
            case "faq_itm": {
                JsonObject q = store.find("faqs", "faq_id", r.i("faq_id"));
                return q == null ? code(WRONG) : data(q);
            }
            case "faq_usf_vot": {
                JsonObject q = store.find("faqs", "faq_id", r.i("faq_id"));
                if (q == null) return code(WRONG);
                if (!q.has("_votes")) q.add("_votes", new JsonObject());
                q.getAsJsonObject("_votes").addProperty(String.valueOf(myId), r.i("vot", 0));
                return code(OK);
            }
            case "req_nw_faq": {
                String q = r.s("ques");
                if (q == null || q.trim().isEmpty()) return code(WRONG);
                store.add("askedQuestions", "id", obj("u_id", myId, "ques", q));
                return code(OK);
            }
            // notifications
            case "sn_notif": {
                if (store.find("notifications", "not_id", r.i("not_id")) == null || me == null) return code(WRONG);
                markSeen(me, r.i("not_id"));
                return code(OK);
            }
            case "sn_all_notif": {
                if (me == null) return code(WRONG);
                for (JsonObject n : store.rows("notifications", null)) markSeen(me, num(n, "not_id"));
                return code(OK);
            }
            // VIP and purchases (never paid here)
            case "vip_pln_ls": {
                JsonObject out = obj("sess_id", myId);
                out.add("vip_plans", store.data.getAsJsonArray("vipPlans"));
                out.add("vip_feature_details", store.data.getAsJsonArray("vipFeatures"));
                return data(out);
            }
            case "verif_vip_cupn": {
                JsonObject coupon = store.findText("coupons", "cupn_cd", r.s("cupn_cd"));
                if (coupon == null) return code(WRONG);
                JsonArray plans = store.data.getAsJsonArray("vipPlans").deepCopy();
                for (JsonElement p : plans) for (JsonElement price : p.getAsJsonObject().getAsJsonArray("prc_ls")) {
                    JsonObject pr = price.getAsJsonObject();
                    pr.addProperty("prc", num(pr, "prc_orig") * (100 - num(coupon, "_off")) / 100);
                }
                return data(obj("vip_plans", plans, "nfo_msg", num(coupon, "_off") + "% off"));
            }
            case "purcc": {
                if (r.i("cond", 0) == 1) {
                    if (me == null || r.s("sku_id") == null) return code(WRONG);
                    JsonObject order = store.add("orders", "id", obj("u_id", myId, "sku_id", r.s("sku_id"), "paid", false));
                    return obj("dres", OK, "pur_cd", "order-" + num(order, "id"));
                }
                return notPaid(me);
            }
            case "ex_dp_lnk_pur": return notPaid(me);
            // ads
            case "all_ad": return data(obj("ad_inf", array(store.rows("ads", a -> num(a, "_reward") == 0))));
            case "rewrd_ad": return data(array(store.rows("ads", a -> num(a, "_reward") == 1)));
            case "log_ad_evnt": {
                JsonObject ad = store.find("ads", "order_id", r.i("order_id"));
                if (ad == null) return code(WRONG);
                ad.addProperty("_log" + r.i("log_typ", 0), num(ad, "_log" + r.i("log_typ", 0)) + 1);
                return code(OK);
            }
            default: {
                JsonObject out = code(UNKNOWN);
                out.addProperty("dcustres", "unknown request " + dk);
                return out;
            }
        }
    }

    JsonObject startUp(Req r) {
        if (r.caller == null) {
            JsonObject u = newUser();
            u.addProperty("un", "guest");
            u.addProperty("_tmp", "tmp-" + UUID.randomUUID());
            r.caller = store.add("users", "u_id", u);
        }
        JsonObject me = r.caller;
        JsonObject out = obj("dres", OK, "is_new_home", 1, "s_t", now(), "tmp_c", text(me, "_tkn") == null ? 1 : 0,
                "v_nam", "2.2.1", "ad_ext_lnk", num(store.data.getAsJsonObject("startConfig"), "ad_ext_lnk"), "bs_ul", baseUrl);
        out.add("ur", user(me));
        out.add("consoles", store.data.getAsJsonArray("consoles"));
        out.add("trick_judgment_option", store.data.getAsJsonArray("reportReasons"));
        out.add("socac", store.data.getAsJsonArray("socials"));
        JsonArray genres = new JsonArray();
        for (JsonObject c : store.rows("rankingCats", null)) genres.add(obj("i", num(c, "cat_id"), "l", text(c, "cat_n")));
        out.add("gnrl", genres);
        JsonArray ratings = new JsonArray();
        for (int i = 1; i <= 5; i++) ratings.add(obj("i", i, "l", i + " stars"));
        out.add("ratl", ratings);
        JsonArray permissions = new JsonArray();
        if (me.has("_perm")) permissions = me.getAsJsonArray("_perm");
        out.add("users_special_permissions", permissions);
        return out;
    }

    JsonObject modifyUser(Req r) {
        JsonObject me = r.caller;
        String action = String.valueOf(r.s("tdatk")), value = r.s("tdat");
        if (me == null || text(me, "_tkn") == null) return code(WRONG);
        if ("modify_avatar".equals(action)) {
            if (r.files.isEmpty()) return code(WRONG);
            String name = "up-" + (uploads.size() + 1) + ".png";
            uploads.put(name, r.files.values().iterator().next());
            me.addProperty("av_ul", "files/" + name);
            me.addProperty("av_l_ul", "files/" + name);
            return user(me);
        }
        if (value == null) return code(WRONG);
        switch (action) {
            case "modify_username":
                JsonObject other = store.findText("users", "un", value);
                if (other != null && other != me) return code(TAKEN);
                me.addProperty("un", value);
                break;
            case "modify_email": me.addProperty("eml", value); me.addProperty("eml_verif", 0); break;
            case "modify_phone_number": me.addProperty("phn_num", value); me.addProperty("phn_num_verif", 0); break;
            case "modify_password": me.addProperty("_pd", value); break;
            case "modify_account_color": me.addProperty("prof_clr", value); break;
            case "modify_social_accounts": me.add("soc_lnk", JsonParser.parseString(value)); break;
            default: return code(WRONG);
        }
        JsonObject out = code(OK);
        // a new e-mail or phone number is not verified yet; the other values need no verifying
        out.addProperty("verif", "modify_email".equals(action) ? num(me, "eml_verif")
                : "modify_phone_number".equals(action) ? num(me, "phn_num_verif") : 1);
        return out;
    }

    JsonObject selfData(Req r) {
        JsonObject me = r.caller;
        if (me == null) return code(WRONG);
        String what = String.valueOf(r.s("tdatk"));
        if ("self_detail".equals(what)) {
            JsonObject plan = obj("vip_plan_id", num(me, "vip_plan_id"));
            JsonObject p = store.find("vipPlans", "vip_plan_id", num(me, "vip_plan_id"));
            if (p != null) {
                plan.addProperty("plan_nm", text(p, "plan_nm"));
                JsonArray names = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("feat_id_ls")) names.add(text(store.find("vipFeatures", "feat_id", id.getAsInt()), "feat_nm"));
                plan.add("vip_feature_details", names);
                if (me.has("_vip_until")) plan.addProperty("remain", Math.max(0, num(me, "_vip_until") - now()));
            }
            return data(obj("usr_det", user(me), "usr_pln", plan));
        }
        JsonArray bought = list(me, "_bought");
        return page(tricks(t -> "bought_tricks".equals(what) ? holds(bought, num(t, "tr_id")) : num(t, "u_id") == num(me, "u_id"), me), r);
    }

    JsonObject sync(Req r) {
        JsonObject me = r.caller;
        if (me == null) return code(WRONG);
        int after = r.i("not_id", 0);
        JsonArray notifs = new JsonArray();
        for (JsonObject n : store.rows("notifications", n -> num(n, "not_id") > after && (!n.has("_to") || num(n, "_to") == num(me, "u_id")))) {
            JsonObject row = out(n);
            row.addProperty("seen", holds(list(me, "_seen"), num(n, "not_id")) ? 1 : 0);
            notifs.add(row);
        }
        JsonObject pending = store.rows("tricks", t -> num(t, "pu") == 0).stream().findFirst().orElse(null);
        JsonObject out = obj("dres", OK, "rnk", num(me, "rnk"), "sc", num(me, "sc"), "di", num(me, "di"), "s_t", now(),
                "vip_plan_id", num(me, "vip_plan_id"), "supp_enbl", 1);
        out.add("notifs", notifs);
        // the user's support messages after the newest the app holds (l_mId), ids by their order; sender 3 is the user
        JsonArray messages = new JsonArray();
        JsonArray supp = list(me, "_supp");
        for (int i = Math.max(0, r.i("l_mId", 0)); i < supp.size(); i++) messages.add(obj("mId", i + 1, "da", now(), "snd", 3, "mBd", supp.get(i).getAsString()));
        out.add("users_message", messages);
        out.add("tr_jdg", obj("lst_id", pending == null ? null : num(pending, "tr_id"), "dly_tm", 0, "shw_notif", pending == null ? 0 : 1));
        return out;
    }

    JsonObject mainContent(Req r) {
        JsonObject me = r.caller;
        JsonObject t = store.find("tricks", "tr_id", r.i("trid"));
        if (t == null) return code(WRONG);
        int myId = num(me, "u_id");
        boolean open = num(t, "di") == 0 || num(t, "u_id") == myId || num(me, "vip_plan_id") >= 2 || (me != null && holds(list(me, "_bought"), num(t, "tr_id")));
        if (!open) return obj("dres", NOT_PAID, "di", num(t, "di"));
        t.addProperty("seen", num(t, "seen") + 1);
        if (myId > 0 && !holds(list(t, "_visitors"), myId)) list(t, "_visitors").add(stamp(t, "_visitors", myId));
        JsonObject out = obj("dres", OK, "lik", list(t, "_likers").size(), "di", num(t, "di"));
        out.add("m_tx", t.get("_m_tx"));
        trickComments(c -> num(c, "_tr") == num(t, "tr_id") && num(c, "u_id") == myId && myId > 0, myId).stream()
                .findFirst().ifPresent(c -> out.addProperty("cm_tx", text(c, "cm_tx")));
        JsonArray amounts = new JsonArray();
        for (int a : new int[]{1, 5, 10}) amounts.add(obj("i", a, "l", a + " diamonds"));
        out.add("donate_det", obj("dsc", "Give diamonds to " + text(store.find("users", "u_id", num(t, "u_id")), "un"), "ls", amounts));
        out.add("unrel_data", obj("ad_inf", array(store.rows("ads", a -> num(a, "loc") == 2 && !adFree(me)))));
        return out;
    }

    /** A caller whose VIP plan has the "No ads" feature (1) is sent no ads. */
    boolean adFree(JsonObject me) {
        JsonObject plan = store.find("vipPlans", "vip_plan_id", num(me, "vip_plan_id"));
        return plan != null && holds(list(plan, "feat_id_ls"), 1);
    }

    JsonObject feedback(Req r) {
        JsonObject me = r.caller;
        JsonObject t = store.find("tricks", "tr_id", r.i("trid"));
        if (t == null || me == null) return code(WRONG);
        int myId = num(me, "u_id");
        String kind = String.valueOf(r.s("tdatk"));
        if ("lk".equals(kind)) {
            if (toggle(list(t, "_likers"), myId, "1".equals(r.s("tdat")))) stamp(t, "_likers", myId);
        } else if ("comment".equals(kind)) {
            String textValue = r.s("tdat");
            if (textValue == null || textValue.trim().isEmpty()) return code(WRONG);
            JsonObject c = store.find("trickComments", "uft_id", r.i("uft_id"));
            if (c == null || num(c, "u_id") != myId) {
                c = store.add("trickComments", "uft_id", obj("puft_id", r.i("puft_id", 0), "_tr", num(t, "tr_id"), "u_id", myId, "lik", 0));
                me.addProperty("sc", num(me, "sc") + 2);
            }
            c.addProperty("cm_tx", textValue);
            c.addProperty("da", now());
        } else {
            return code(WRONG);
        }
        JsonObject out = code(OK);
        out.addProperty("exp", num(me, "sc"));
        return out;
    }

    JsonObject newTrick(Req r) {
        JsonObject me = r.caller;
        if (me == null || text(me, "_tkn") == null || r.s("tr_n") == null) return code(WRONG);
        JsonObject game = store.find("games", "ga_id", r.i("ga_id"));
        Matcher named = Pattern.compile("(.*) con_(\\d+)").matcher(String.valueOf(r.s("ga_id")));
        if (game == null && named.matches()) {
            String name = named.group(1).trim();
            int console = Integer.parseInt(named.group(2));
            game = store.rows("games", g -> text(g, "ga_n").equalsIgnoreCase(name) && num(g, "con_id") == console).stream().findFirst().orElse(null);
            if (game == null) {
                JsonObject title = store.findText("titles", "ga_n", name);
                if (title == null) title = store.add("titles", "ga_tit_id", obj("ga_n", name, "tmb_ul", "files/tit-new.png"));
                game = store.add("games", "ga_id", obj("ga_n", name, "ga_tit_id", num(title, "ga_tit_id"), "con_id", console,
                        "tmb_ul", "files/ga-new.png", "scsh", new JsonArray(), "gnrId", new JsonArray()));
                game.addProperty("pga_id", num(game, "ga_id"));
            }
        }
        if (game == null) return code(WRONG);
        JsonObject t = store.find("tricks", "tr_id", r.i("trid"));
        if (t != null && num(t, "u_id") != num(me, "u_id")) return code(WRONG);
        if (t == null) {
            t = store.add("tricks", "tr_id", obj("pu", 0, "da", now(), "di", 0, "u_id", num(me, "u_id"), "seen", 0));
            me.addProperty("tr_c", num(me, "tr_c") + 1);
        }
        JsonArray items = r.s("m_tx") == null ? new JsonArray() : JsonParser.parseString(r.s("m_tx")).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if ("img".equals(text(item, "typ")) && r.files.containsKey(text(item, "cnt"))) {
                String name = "up-" + (uploads.size() + 1) + ".png";
                uploads.put(name, r.files.get(text(item, "cnt")));
                item.addProperty("cnt", "files/" + name);
            }
        }
        t.addProperty("tr_n", r.s("tr_n"));
        t.addProperty("s_tx", r.s("s_tx"));
        t.addProperty("di", r.i("di", 0));
        t.addProperty("ga_id", num(game, "ga_id"));
        t.addProperty("da_modf", now());
        t.add("_m_tx", items);
        return code(OK);
    }

    JsonObject notPaid(JsonObject me) {
        JsonObject out = code(NOT_PAID);
        if (me != null) out.add("ur", user(me));
        return out;
    }

    JsonObject home(JsonObject me) {
        JsonArray sections = new JsonArray();
        sections.add(section("bnr", "", store.rows("banners", null).stream()
                .map(b -> obj("spncnt", num(b, "spncnt"), "im_ul", text(b, "im_ul"))).collect(Collectors.toList())));
        List<JsonObject> fresh = tricks(t -> num(t, "pu") == 1, me);
        sections.add(section("tr", "New tricks", fresh.subList(0, Math.min(10, fresh.size()))));
        sections.add(section("ga", "Games", store.rows("titles", null)));
        List<JsonObject> users = store.rows("users", u -> text(u, "_tkn") != null);
        users.sort(Comparator.comparingInt(u -> -num(u, "sc")));
        sections.add(section("usr", "Top users", users.stream().map(this::user).collect(Collectors.toList())));
        JsonObject out = obj("mst_chos_ga", me != null && list(me, "_fav").size() > 0 ? 1 : 0, "u_code", text(me, "un"));
        out.add("pkgs", sections);
        return data(out);
    }

    JsonObject section(String type, String title, List<JsonObject> items) {
        JsonObject s = obj("typ", type, "tit", title, "anltc_cd", type);
        s.add("ls", obj("ls", array(items), "fst_i_idx", 0));
        return s;
    }

    JsonObject banner(JsonObject request) {
        List<JsonObject> banners = store.rows("banners", null);
        if (banners.isEmpty()) return obj("status", false);
        JsonObject b = banners.get(Math.abs(request.toString().hashCode()) % banners.size());
        JsonObject out = obj("status", true, "advertise_id", String.valueOf(num(b, "id")), "photo", text(b, "im_ul"),
                "photo_horizontal", text(b, "im_ul"), "title", text(b, "title"), "description", text(b, "description"), "url", text(b, "url"));
        out.add("data", new JsonArray());
        return out;
    }

    // ---- rows as the app reads them ----

    JsonObject user(JsonObject u) {
        if (u == null) return code(WRONG);
        JsonObject out = u.deepCopy();
        out.addProperty("dres", OK);
        JsonArray fav = new JsonArray();
        for (JsonElement id : list(u.deepCopy(), "_fav")) fav.add(store.find("titles", "ga_tit_id", id.getAsInt()));
        out.add("fav_games", obj("ga_used", new JsonArray(), "ga_manual", fav));
        if (!out.has("soc_lnk")) out.add("soc_lnk", new JsonArray());
        return out;
    }

    /**
     * A watched rewarded video (chvad without a user), as the ad network's callback reports it on
     * the real service: the rewarded ad's diamonds (_di) go to the watcher once per video, at most
     * _daily a day and one each _wait_min minutes (the app asks again as the ad shows and closes:
     * within the wait it hears the same reward); the answer carries the minutes to the next video
     * (adInt) and the videos left today (adInt2).
     */
    JsonObject rewardedVideo(JsonObject me) {
        JsonObject ad = store.rows("ads", a -> num(a, "_reward") == 1).stream().findFirst().orElse(null);
        if (me == null || ad == null) return code(WRONG);
        int day = (int) (now() / 86400);
        int watched = num(me, "_rwd_day") == day ? num(me, "_rwd_cnt") : 0;
        long next = num(me, "_rwd_at") + 60L * num(ad, "_wait_min");
        if (!me.has("_rwd_at") || now() >= next) {
            if (watched >= num(ad, "_daily")) return code(NOTHING);
            watched++;
            me.addProperty("_rwd_day", day);
            me.addProperty("_rwd_cnt", watched);
            me.addProperty("_rwd_at", now());
            me.addProperty("di", num(me, "di") + num(ad, "_di"));
            next = now() + 60L * num(ad, "_wait_min");
        }
        JsonObject out = user(me);
        out.addProperty("adInt", (next - now() + 59) / 60);
        out.addProperty("adInt2", num(ad, "_daily") - watched);
        return out;
    }

    double score(JsonObject game) {
        return gameComments(c -> num(c, "ga_id") == num(game, "ga_id") && c.has("sc"), 0).stream()
                .mapToDouble(c -> c.get("sc").getAsDouble()).average().orElse(0);
    }

    JsonObject game(JsonObject g) {
        if (g == null) return null;
        if (!g.has("ga_id") || g.has("tr_id")) g = store.find("games", "ga_id", num(g, "ga_id"));
        JsonObject out = g.deepCopy();
        JsonObject console = store.find("consoles", "con_id", num(g, "con_id"));
        out.addProperty("con_n", text(console, "con_n"));
        int id = num(g, "ga_id");
        List<JsonObject> rated = gameComments(c -> num(c, "ga_id") == id && c.has("sc"), 0);
        out.addProperty("sc", score(g));
        out.addProperty("rat1", score(g));
        out.addProperty("rat1l", rated.size());
        out.addProperty("dres", OK);
        if (out.has("btn_cnt")) out.addProperty("btn_val", String.valueOf(num(g, "_clicks")));
        return out;
    }

    List<JsonObject> tricks(java.util.function.Predicate<JsonObject> filter, JsonObject me) {
        List<JsonObject> found = store.rows("tricks", filter);
        found.sort(Comparator.comparingLong(t -> -t.get("da").getAsLong()));
        return found.stream().map(t -> trick(t, me)).collect(Collectors.toList());
    }

    JsonObject trick(JsonObject t, JsonObject me) {
        JsonObject out = t.deepCopy();
        JsonObject g = store.find("games", "ga_id", num(t, "ga_id"));
        JsonObject author = store.find("users", "u_id", num(t, "u_id"));
        out.addProperty("un", text(author, "un"));
        out.addProperty("ga_n", text(g, "ga_n"));
        out.addProperty("pga_id", num(g, "pga_id"));
        out.addProperty("ga_tit_id", num(g, "ga_tit_id"));
        out.addProperty("con_id", num(g, "con_id"));
        out.addProperty("con_n", text(store.find("consoles", "con_id", num(g, "con_id")), "con_n"));
        out.addProperty("tmb_ul", text(g, "tmb_ul"));
        out.addProperty("lik", list(t.deepCopy(), "_likers").size());
        out.addProperty("cm_c", store.rows("trickComments", c -> num(c, "_tr") == num(t, "tr_id")).size());
        out.addProperty("bkmrk", me != null && holds(list(me, "_bkmrk"), num(t, "tr_id")));
        out.addProperty("seen_bfr", me != null && holds(list(t.deepCopy(), "_visitors"), num(me, "u_id")));
        out.addProperty("dres", OK);
        return out;
    }

    List<JsonObject> gameComments(java.util.function.Predicate<JsonObject> filter, int myId) {
        return comments("gameComments", filter, myId);
    }

    List<JsonObject> trickComments(java.util.function.Predicate<JsonObject> filter, int myId) {
        return comments("trickComments", filter, myId);
    }

    List<JsonObject> comments(String table, java.util.function.Predicate<JsonObject> filter, int myId) {
        JsonObject me = store.find("users", "u_id", myId);
        List<JsonObject> found = store.rows(table, filter);
        found.sort(Comparator.comparingLong(c -> -c.get("da").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : found) {
            JsonObject u = store.find("users", "u_id", num(c, "u_id"));
            JsonObject row = c.deepCopy();
            row.addProperty("un", text(u, "un"));
            row.addProperty("av_ul", text(u, "av_ul"));
            row.addProperty("vip_plan_id", num(u, "vip_plan_id"));
            boolean removable = myId > 0 && (num(c, "u_id") == myId || num(me, "_mod") == 1);
            if ("gameComments".equals(table)) row.addProperty("has_rm", removable);
            else row.addProperty("has_rm", removable ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    JsonObject report(JsonObject row, int myId) {
        if (row == null || myId <= 0) return code(WRONG);
        row.addProperty("_rprt", num(row, "_rprt") + 1);
        return code(OK);
    }

    JsonObject removeComment(String table, JsonObject c, JsonObject me) {
        if (c == null || me == null || (num(c, "u_id") != num(me, "u_id") && num(me, "_mod") != 1)) return code(WRONG);
        store.remove(table, c);
        return code(OK);
    }

    void markSeen(JsonObject me, Integer notification) {
        if (me != null && notification != null && !holds(list(me, "_seen"), notification)) list(me, "_seen").add(notification);
    }

    JsonObject byCredential(String credential) {
        if (credential == null) return null;
        for (String key : new String[]{"un", "eml", "phn_num"}) {
            JsonObject u = store.findText("users", key, credential.trim());
            if (u != null) return u;
        }
        return null;
    }

    JsonObject newUser() {
        return obj("sc", 0, "di", 5, "mon_bl", 0, "tr_c", 0, "rnk", 0, "vip_plan_id", 0,
                "av_ul", "files/av-new.png", "av_l_ul", "files/av-new-l.png");
    }

    String newToken() {
        return "tkn-" + UUID.randomUUID();
    }

    // ---- JSON helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Keeps the time of a user's like or visit (key "_likers" or "_visitors") under key + "_da"; gives the user back. */
    static int stamp(JsonObject trick, String key, int userId) {
        if (!trick.has(key + "_da")) trick.add(key + "_da", new JsonObject());
        trick.getAsJsonObject(key + "_da").addProperty(String.valueOf(userId), now());
        return userId;
    }

    static JsonObject code(int code) {
        return obj("dres", code);
    }

    static JsonObject data(JsonElement data) {
        JsonObject out = code(OK);
        out.add("dat", data);
        return out;
    }

    /** One page: "wmr" is the offset of its first item, "piece_sz" its size; the list ads ride along. */
    JsonObject page(List<JsonObject> rows, Req r) {
        return page(rows, r, null, null);
    }

    /** Without "wmr", a first page may start at the row whose key holds anchor (a notification's item). */
    JsonObject page(List<JsonObject> rows, Req r, String key, Integer anchor) {
        int start = r.i("wmr", 0);
        for (int i = 0; r.i("wmr") == null && anchor != null && i < rows.size(); i++) if (num(rows.get(i), key) == anchor) start = i;
        int from = Math.max(0, Math.min(rows.size(), start));
        int to = Math.min(rows.size(), from + Math.max(1, r.i("piece_sz", 20)));
        JsonObject out = obj("dres", OK, "fst_i_idx", from);
        out.add("ls", array(rows.subList(from, to)));
        out.add("unrel_data", obj("ad_inf", array(store.rows("ads", a -> num(a, "loc") == 1 && !adFree(r.caller)))));
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A copy without the server's own keys, with file paths made absolute. */
    JsonElement outElement(JsonElement e) {
        if (e.isJsonObject()) return out(e.getAsJsonObject());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(outElement(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    JsonObject out(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), outElement(e.getValue()));
        }
        return copy;
    }

    byte[] json(JsonObject answer) {
        return new Gson().toJson(out(answer)).getBytes(StandardCharsets.UTF_8);
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : String.valueOf(text).toLowerCase().split("\\W+")) if (w.length() > 3) out.add(w);
        return out;
    }

    /** A 48x48 PNG of one colour, picked from the file name so that pictures tell apart. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.8f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Half a second of silence: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] silentWav() {
        int samples = 4000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }
}
